/*
 * Defines how a Template2 is found from a TemplateLookupContext. The shared DEFAULT instance asks
 * the context to load the template for the context's own major and minor version numbers and
 * passes on any IOException.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;

public abstract class TemplateLookupStrategy {

    public static final TemplateLookupStrategy DEFAULT = new DefaultLookupStrategy();

    abstract public Template2 lookup(TemplateLookupContext ctx)
        throws IOException;

    public static class DefaultLookupStrategy extends TemplateLookupStrategy {

        public DefaultLookupStrategy() {
        }

        @Override
        public Template2 lookup(TemplateLookupContext ctx)
                throws IOException {
            return ctx.loadTemplate(ctx.getVersionMajor(),
                    ctx.getVersionMinor());
        }

        @Override
        public String toString() {
            return "TemplateLookupStrategy.DEFAULT_2_3_0";
        }

    }
}
