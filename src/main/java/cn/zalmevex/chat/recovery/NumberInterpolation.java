/*
 * Renders a FreeMarker #{...} numeric interpolation. accept evaluates the expression to a number,
 * formats it with a locale-specific NumberFormat with grouping turned off, and writes the text to
 * the environment's output. The format is cached on the node and rebuilt under a lock only when
 * the environment's locale differs from the cached one. Each use of the shared format is
 * synchronized. The parameter methods expose the expression and the minimum and maximum fraction
 * digits as indexes 0 to 2, and format rebuilds the source text.
 */
package cn.zalmevex.chat.recovery;

import freemarker.core.Environment;
import freemarker.core.Expression;
import freemarker.template.TemplateException;
import freemarker.template.TemplateNumberModel;
import freemarker.template.utility.StringUtil;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

public final class NumberInterpolation extends AbstractFormatter {
    public static class CachedFormat {
        public final NumberFormat format;
        public final Locale locale;

        public CachedFormat(NumberFormat format, Locale locale) {
            this.format = format;
            this.locale = locale;
        }
    }

    public final Expression expression;

    /**
     * True only when the three-argument constructor set explicit digit bounds; otherwise accept
     * allows 0 to 50 fraction digits.
     */
    public final boolean hasFractionDigits;

    public final int minFractionDigits;

    public final int maxFractionDigits;

    /**
     * This is volatile so the double-checked lock in accept publishes a fully built CachedFormat.
     * Keeping the format and its locale in one object means a reader never pairs a format with the
     * wrong locale.
     */
    public volatile CachedFormat cachedFormat;

    public NumberInterpolation(Expression expression) {
        this.expression = expression;
        this.hasFractionDigits = false;
        this.minFractionDigits = 0;
        this.maxFractionDigits = 0;
    }

    public NumberInterpolation(Expression expression, int minFractionDigits, int maxFractionDigits) {
        this.expression = expression;
        this.hasFractionDigits = true;
        this.minFractionDigits = minFractionDigits;
        this.maxFractionDigits = maxFractionDigits;
    }

    @Override
    public void accept(Environment environment) throws TemplateException, IOException {
        // The cast requires the expression to yield a number model; any other model throws
        // ClassCastException.
        Number number = ((TemplateNumberModel) this.expression.getAsTemplateModel(environment)).getAsNumber();
        // The volatile field is read once into a local, so the check and the later formatting use
        // the same CachedFormat.
        CachedFormat cachedFormat = this.cachedFormat;
        // Rebuild the cached format whenever the environment's locale differs from the cached one
        if (cachedFormat == null || !cachedFormat.locale.equals(environment.getLocale()))
            synchronized (this) {
                // Re-read inside the lock, because another thread may have rebuilt the format
                // while this one waited.
                cachedFormat = this.cachedFormat;
                if (cachedFormat == null || !cachedFormat.locale.equals(environment.getLocale())) {
                    NumberFormat numberFormat = NumberFormat.getNumberInstance(environment.getLocale());
                    if (this.hasFractionDigits) {
                        numberFormat.setMinimumFractionDigits(this.minFractionDigits);
                        numberFormat.setMaximumFractionDigits(this.maxFractionDigits);
                    } else {
                        numberFormat.setMinimumFractionDigits(0);
                        // Without explicit bounds, up to 50 fraction digits are shown and trailing
                        // zeros are dropped, so 2.50 prints as 2.5 and 3.0 prints as 3.
                        numberFormat.setMaximumFractionDigits(50);
                    }
                    // With grouping off, 12345.6 prints as 12345.6 rather than 12,345.6 under an
                    // English locale.
                    numberFormat.setGroupingUsed(false);
                    cachedFormat = this.cachedFormat = new CachedFormat(numberFormat, environment.getLocale());
                }
            }
        String text;
        // NumberFormat keeps internal state while formatting, so concurrent renders that share the
        // cached instance lock on it.
        synchronized (cachedFormat.format) {
            text = cachedFormat.format.format(number);
        }
        environment.getOut().write(text);
    }

    @Override
    public Object getParameterValue(int index) {
        switch (index) {
            case 0:
                return this.expression;
            case 1:
                // Indexes 1 and 2 return the digit bounds even when hasFractionDigits is false, in
                // which case both are 0.
                return new Integer(this.minFractionDigits);
            case 2:
                return new Integer(this.maxFractionDigits);
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public ParameterRole getParameterRole(int index) {
        switch (index) {
            case 0:
                return ParameterRole.EXPRESSION;
            case 1:
                return ParameterRole.MIN_FRACTION_DIGITS;
            case 2:
                return ParameterRole.MAX_FRACTION_DIGITS;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getParameterCount() {
        // Matches indexes 0 to 2 accepted by getParameterValue and getParameterRole.
        return 3;
    }

    @Override
    public boolean isInterpolation() {
        return true;
    }

    @Override
    public boolean isOutput() {
        return true;
    }

    @Override
    public boolean isBlock() {
        return false;
    }

    @Override
    public String format(boolean canonical, boolean inStringLiteral) {
        // For example, expression x with bounds 1 and 3 formats as #{x ; m1M3}, and without bounds
        // it formats as #{x}.
        StringBuffer stringBuffer = new StringBuffer("#{");
        String str = this.expression.getSource();
        stringBuffer.append(inStringLiteral ? StringUtil.FTLStringLiteralEnc(str, '"') : str);
        if (this.hasFractionDigits) {
            stringBuffer.append(" ; ");
            stringBuffer.append("m");
            stringBuffer.append(this.minFractionDigits);
            stringBuffer.append("M");
            stringBuffer.append(this.maxFractionDigits);
        }
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    @Override
    public String getNodeTypeSymbol() {
        return "#{...}";
    }
}
