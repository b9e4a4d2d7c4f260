/*
 * Template element that assigns a variable either from the output of a nested block or, when there
 * is none, as an empty string. With a nested block, accept runs that block through
 * visitAndTransform with a NamespaceScope transform, which resolves the optional target namespace
 * once. Without a nested block, the name is set directly in that namespace or in the scope picked
 * by scopeType. getParameterValue and getParameterRole use the same index order (name, scope type,
 * namespace expression), and format renders either the canonical tag form or a short assignment
 * form.
 */
package cn.zalmevex.chat.recovery;

import freemarker.core.Environment;
import freemarker.core.Expression;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateTransformModel;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class AssignmentElement extends FormatterBase {
    public final Expression expression;
    public final String name;
    public final int scopeType;

    public AssignmentElement(FormatterBase mixedcontent, String name, int scopeType, Expression expression) {
        setNestedBlock(mixedcontent);
        this.name = name;
        this.expression = expression;
        this.scopeType = scopeType;
    }

    @Override
    public String getNodeTypeSymbol() {
         // The symbol depends only on scopeType, so format writes the same name in the opening and
         // closing tags.
         return DirectiveNames.getDirectiveName(scopeType);
    }

    @Override
    public void accept(Environment environment) throws TemplateException, IOException {

        if (getNestedBlock() != null) getNestedBlock().visitAndTransform(
                environment, new NamespaceScope(environment), null);

         else {
                 // Without a nested block the assigned value is always an empty string. A
                 // namespace expression takes priority; otherwise scopeType 1 sets a variable, 3 a
                 // global and 2 a local, and any other value assigns nothing.
                 SimpleScalar value = new SimpleScalar("");

          if(expression != null) {
                    ((Environment.Namespace) (expression.getAsTemplateModel(environment))).put(
                            name, value);
                } else if(scopeType == 1)
                    environment.setVariable(name, value);
                else if(scopeType == 3)
                    environment.setGlobalVariable(name, value);
                else if(scopeType == 2)
                    environment.setLocalVariable(name, value);
            }
    }

    @Override
    public boolean isBlock() {
        return false;
    }


    public class NamespaceScope implements TemplateTransformModel {
        public final Environment environment;
        public final Environment.Namespace namespace;

        /**
         * Evaluates the namespace expression once, when the transform is built. A result that is
         * not a Namespace raises NonNamespaceException, and with no expression the namespace stays
         * null.
         */
        public NamespaceScope(Environment environment) throws TemplateException {

            this.environment = environment;
                TemplateModel namespaceModel = null;
                if (expression != null) {
                    namespaceModel = expression.getAsTemplateModel(environment);
                    if (!(namespaceModel instanceof Environment.Namespace)) {
                        throw new NonNamespaceException(expression, namespaceModel, environment);
                    }
                }
                namespace = (Environment.Namespace) namespaceModel;

        }

        public AssignmentElement getOwner() {
            return AssignmentElement.this;
        }

        @Override
        public Writer getWriter(final Writer out, Map map) {
            // Ignores the given writer and map. The returned writer receives this scope, whose
            // getOwner leads back to the enclosing element.
            return new TemplateOutputWriter(this);
        }
    }


    @Override
    public Object getParameterValue(int idx) {
        // Index 0 is the name, 1 the boxed scope type and 2 the possibly null namespace
        // expression. Any other index throws, matching getParameterCount of 3.
        switch(idx) {
        case 0:
            return name;

        case 1:
            return new Integer(scopeType);

        case 2:
            return expression;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getParameterCount() {
        return 3;
    }

    @Override
    public String format(boolean canonical) {
        // For name x with no expression, the non-canonical result is the symbol followed by x =
        // .nested_output. The canonical form wraps the symbol in angle brackets and appends the
        // nested block's canonical form and a closing tag.
        StringBuffer sb = new StringBuffer();
        if(canonical) sb.append("<");
        sb.append(getNodeTypeSymbol());
        sb.append(' ').append(name);
        if(expression != null) {
            sb.append(" in ").append(expression.getCanonicalForm());
        }
        if(canonical) {
            sb.append('>');
            sb.append(getNestedBlock() == null ? "" : getNestedBlock().getCanonicalForm());
            sb.append("</");
            sb.append(getNodeTypeSymbol());
            sb.append('>');
        } else {
            sb.append(" = ").append(".nested_output");
        }
        return sb.toString();
    }


    @Override
    public ParameterRole getParameterRole(int idx) {
        switch(idx) {
        case 0:
            return ParameterRole.NAME;

        case 1:
            return ParameterRole.SCOPE_TYPE;

        case 2:
            return ParameterRole.NAMESPACE;
        }
        throw new IndexOutOfBoundsException();
    }
}
