package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateDirectiveBody;
import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.util.Map;

/**
 * TemplateException and IOException from execute reach the caller unwrapped. loopVars and body are
 * supplied by the caller.
 */
public interface TemplateDirective extends TemplateModel {

    /**
     * Execute the directive
     * @param env the Environment object
     * @param params the parameter list provided by the caller
     * @param loopVars the loop variables
     * @param body the body of the directive
     */
    void execute(Environment env, Map params, TemplateModel[] loopVars, TemplateDirectiveBody body)
            throws TemplateException, IOException;

}
