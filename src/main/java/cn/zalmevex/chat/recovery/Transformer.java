/*
 * An interface that produces a Glide ModelLoader from a MultiModelLoaderFactory, plus a flush
 * method whose effect is left to implementations.
 */
package cn.zalmevex.chat.recovery;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import androidx.annotation.NonNull;

public interface Transformer<T, Y> {

    /**
     * @param dataFetcher 转换的来源
     */
    @NonNull
    ModelLoader<T, Y> transform(@NonNull MultiModelLoaderFactory dataFetcher);

    void flush();
}
