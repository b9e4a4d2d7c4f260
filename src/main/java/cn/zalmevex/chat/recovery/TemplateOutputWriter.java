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

    /**
     * The captured text is assigned only here. Nothing reaches the variable until close is called.
     */
    @Override
    public void close() {
        final SimpleScalar var = new SimpleScalar(toString());
        // Scope 3 sets a global and 2 a local. Scope 1 puts into the given namespace, or into the
        // environment's current namespace when none is set. Any other value assigns nothing.
        switch (AssignmentElement.getScopeType(AssignmentElement.NamespaceScope.getOwner(target))) {
            case 3 -> AssignmentElement.NamespaceScope.getEnvironment(target).setGlobalVariable(AssignmentElement.getName(AssignmentElement.NamespaceScope.getOwner(target)), var);
            case 2 -> AssignmentElement.NamespaceScope.getEnvironment(target).setLocalVariable(AssignmentElement.getName(AssignmentElement.NamespaceScope.getOwner(target)), var);
            case 1 -> {
                if(AssignmentElement.NamespaceScope.getNamespace(target) != null) AssignmentElement.NamespaceScope.getNamespace(target).put(AssignmentElement.getName(AssignmentElement.NamespaceScope.getOwner(target)), var);
                else AssignmentElement.NamespaceScope.getEnvironment(target).setVariable(AssignmentElement.getName(AssignmentElement.NamespaceScope.getOwner(target)), var);
            }
        }
    }
}
