package cn.zalmevex.chat.recovery;

import freemarker.core.Environment;
import freemarker.template.TemplateModelException;

public class EnvironmentHashModel implements TemplateModelLookup {
    public final Environment environment;

    public EnvironmentHashModel(Environment environment) {
        this.environment = environment;
    }

    @Override
    public lz3 get(String key) throws TemplateModelException {
        // A null from the first lookup falls back to a second lookup on the environment, so only a
        // miss in both returns null.
        lz3 nestedModel = Environment.if__8(environment).get(key);
        return nestedModel == null ? environment.throws__2().final__3(key) : nestedModel;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
