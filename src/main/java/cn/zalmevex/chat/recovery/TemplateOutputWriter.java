/*
 * Collects template output in memory and, when closed, publishes it as a SimpleScalar under the
 * owner's variable name.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.SimpleScalar;

import java.io.StringWriter;

/**
 * StringWriter which, upon closing, sets a variable to the content written
 */
public class TemplateOutputWriter extends StringWriter {
    public final AssignmentElement.NamespaceScope target;

    public TemplateOutputWriter(AssignmentElement.NamespaceScope target) {
        super();
        this.target = target;
    }

    @Override
    public void close() {
        final SimpleScalar var = new SimpleScalar(toString());
        // Scope type 3 sets a global, 2 a local, and 1 the namespace or, when there is none, the
        // environment's setVariable; other values store nothing.
        switch (target.getOwner().scopeType) {
            case 3 -> target.environment.setGlobalVariable(target.getOwner().name, var);
            case 2 -> target.environment.setLocalVariable(target.getOwner().name, var);
            case 1 -> {
                if(target.namespace != null) target.namespace.put(target.getOwner().name, var);
                else target.environment.setVariable(target.getOwner().name, var);
            }
        }
    }
}
