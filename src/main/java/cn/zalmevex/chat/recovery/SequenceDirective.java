/*
 * Base for built-ins that work only on sequences. evaluate resolves the target, rejects anything
 * that is not a sequence, and returns whatever the subclass's processSequence produces.
 */
package cn.zalmevex.chat.recovery;

import freemarker.core.Environment;
import freemarker.core.NonSequenceException;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateSequenceModel;

public abstract class SequenceDirective extends BuiltInBase {

    /**
     * Receives only a checked sequence. Its return value becomes the result of the built-in.
     */
    abstract public TemplateModel processSequence(TemplateSequenceModel model) throws TemplateModelException;

    @Override
    public TemplateModel evaluate(Environment env) throws TemplateException {
        // Anything that is not a TemplateSequenceModel fails here, so processSequence only ever receives a TemplateSequenceModel.
        TemplateModel model = target.getAsTemplateModel(env);
        if (!(model instanceof TemplateSequenceModel)) {
            throw new NonSequenceException(env);
        }
        return processSequence((TemplateSequenceModel) model);
    }
}
