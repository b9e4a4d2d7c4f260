/*
 * Template hash that looks up a name in the environment's data model first. Only when that gives
 * null does it fall back to the configuration's shared variable.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateModel;
import freemarker.core.Environment;
import freemarker.template.TemplateModelException;

public class EnvironmentHashModel implements TemplateHashModel {
    public final Environment environment;

    public EnvironmentHashModel(Environment environment) {
        this.environment = environment;
    }

    @Override
    public TemplateModel get(String key) throws TemplateModelException {
        TemplateModel nestedModel = environment.getDataModel().get(key);
        // If neither source has the key, the result is null.
        return nestedModel == null ? environment.getConfiguration().getSharedVariable(key) : nestedModel;
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty, even when neither source holds any key.
        return false;
    }
}
