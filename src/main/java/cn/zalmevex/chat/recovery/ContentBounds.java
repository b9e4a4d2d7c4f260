package cn.zalmevex.chat.recovery;

/**
 * Track the bounds of the hosted content.
 */
public interface ContentBounds extends ItemView {
	
	//@formatter:off
	int	getContentLeft	();
	int	getContentTop	();
	int	getContentRight	();
	int	getContentBottom();
	//@formatter:on
}
