package cn.zalmevex.chat.recovery;

import freemarker.template.ObjectWrapper;
import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.beans.ResourceBundleModel;
import freemarker.template.TemplateModel;
import java.util.ResourceBundle;

/**
 * Creates wrappers for {@link ResourceBundle}s.
 *
 */
public final class ResourceBundleFactory implements WrapperFactory {

	/**
	 * The argument must be a ResourceBundle and the converter a BeansWrapper, or the casts
	 * throw ClassCastException.
	 */
	@Override
	public TemplateModel wrap(final Object ret, final ObjectWrapper converter) {
		return new ResourceBundleModel((ResourceBundle) ret, (BeansWrapper) converter);
	}

}
