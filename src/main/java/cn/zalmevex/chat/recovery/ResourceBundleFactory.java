package cn.zalmevex.chat.recovery;

import java.util.ResourceBundle;

/**
 * Creates wrappers for {@link ResourceBundle}s.
 *
 */
public final class ResourceBundleFactory implements WrapperFactory {

	/**
	 * The argument must be a ResourceBundle and the converter a ConverterContext, or the casts
	 * throw ClassCastException.
	 */
	@Override
	public InstanceHolder wrap(final Object ret, final NodeConverter converter) {
		return new ResourceBundleWrapper((ResourceBundle) ret, (ConverterContext) converter);
	}

}
