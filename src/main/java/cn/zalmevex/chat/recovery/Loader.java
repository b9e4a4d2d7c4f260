/*
 * Fetches one page by number; the result is declared non-null.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;

public interface Loader<T> {

	@NonNull
	T load(int page) throws Exception;

}
