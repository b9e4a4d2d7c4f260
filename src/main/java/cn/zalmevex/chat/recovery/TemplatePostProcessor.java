/*
 * Subclasses receive an already parsed Template and report failure by throwing
 * TemplatePostProcessorException.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.Template;

/**
 * Post-processes a parsed template.
 */
public abstract class TemplatePostProcessor {
    public abstract void postProcess(Template parsedTemplate)
            throws TemplatePostProcessorException;
}
