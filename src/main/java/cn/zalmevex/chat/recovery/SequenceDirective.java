package cn.zalmevex.chat.recovery;

import freemarker.core.Environment;
import freemarker.core.NonSequenceException;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModelException;

public abstract class SequenceDirective extends ck3 {

    abstract public lz3 processSequence(tz3 model) throws TemplateModelException;

    @Override
    public lz3 do__24(Environment env) throws TemplateException {
        // Anything that is not a tz3 fails here, so processSequence only ever receives a tz3.
        lz3 model = g.if__3(env);
        if (!(model instanceof tz3)) {
            throw new NonSequenceException(this.g, model, env);
        }
        return processSequence((tz3) model);
    }
}
