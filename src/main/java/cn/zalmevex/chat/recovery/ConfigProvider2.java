/*
 * Declares one source of settings, handed out as a FreeMarker template model.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModel;

public interface ConfigProvider2
{
    TemplateModel getSettings();
}
