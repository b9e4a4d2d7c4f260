/*
 * FreeMarker template model whose getAPI hands back a further template model.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

public interface ApiProvider extends TemplateModel {
    TemplateModel getAPI() throws TemplateModelException;
}
