package cn.zalmevex.chat.recovery;

/**
 * Loads one page of results.
 */
public interface Loader<T> {

	/**
	 * The annotation marks the result as never null.
	 */
	@NonNull2
	T load(int page) throws Exception;

}
