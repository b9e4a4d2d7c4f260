/*
 * FreeMarker template model whose value can be read as a Number, possibly throwing
 * TemplateModelException.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

public interface NumberTemplateModel extends TemplateModel {
	public Number getAsNumber() throws TemplateModelException;
}
