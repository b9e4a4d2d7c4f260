package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModelException;

public interface NumberTemplateModel extends InstanceHolder {
	/**
	 * Throws TemplateModelException when no number can be supplied.
	 */
	public Number getAsNumber() throws TemplateModelException;
}
