/*
 * Renders the #sep template directive. When run, it finds the loop state in context and emits its
 * nested block only when another item follows, so nothing is added after the last item. Outside
 * any iteration it fails with a template exception. It takes no parameters, so both parameter
 * accessors reject every index, and format builds its canonical text.
 */
package cn.zalmevex.chat.recovery;

import freemarker.core.Environment;
import freemarker.core._MiscTemplateException;
import freemarker.template.TemplateException;

import java.io.IOException;

public class ListSeparator extends FormatterBase {

    public ListSeparator(FormatterBase formatterBase) {
        initialize(formatterBase);
    }

    @Override
    public void accept(Environment environment)
            throws TemplateException, IOException {
        // Looks up the loop state from the environment; null means no iteration is in context,
        // which is the error case below.
        LoopContext.LoopState loopState = LoopContext.findLoopState(environment, null);
        if (loopState == null) {
            throw new _MiscTemplateException(environment, new Object[]{getNodeName(), " without iteraton in context"});
        }
        // The separator is only output when another item follows
        if (loopState.hasNext()) {
            environment.int__7(getNestedBlock());
        }
    }

    @Override
    public Object getValue(int i) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * With isRecursive true and a nested block, this yields <#sep>, then the block's canonical
     * text, then </#sep>; with false it yields just #sep.
     */
    @Override
    public String format(boolean isRecursive) {
        StringBuffer stringBuffer = new StringBuffer();
        if (isRecursive) {
            stringBuffer.append('<');
        }
        stringBuffer.append(getNodeName());
        if (isRecursive) {
            stringBuffer.append('>');
            if (getNestedBlock() != null)
                stringBuffer.append(getNestedBlock().getCanonical());
            stringBuffer.append("</");
            stringBuffer.append(getNodeName());
            stringBuffer.append('>');
        }
        return stringBuffer.toString();
    }

    @Override
    public ParameterRole getParameterRole(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public String getNodeName() {
        return "#sep";
    }

    @Override
    public int getParameterCount() {
        return 0;
    }

    @Override
    public boolean isNested() {
        return false;
    }
}
