package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModelException;

/**
 * Failures are reported to FreeMarker as TemplateModelException.
 */
public interface TemplateMethod {
    TemplateValue exec(Object obj, String str) throws TemplateModelException;
}
