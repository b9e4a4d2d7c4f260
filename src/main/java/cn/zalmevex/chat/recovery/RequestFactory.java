/*
 * Builds a RequestHolder from a model, its key, its original size, per-class transformations,
 * transcode and data source classes and options, passing the arguments straight to its
 * constructor.
 */
package cn.zalmevex.chat.recovery;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import java.util.Map;

public class RequestFactory {
    public RequestHolder newRequest(Object model, Key objectKey, int originalWidth, int originalHeight, Map<Class<?>, ImageTransformation<?>> transformMap, Class<?> transcode, Class<?> dataSource, Options options) {
        return new RequestHolder(model, objectKey, originalWidth, originalHeight, transformMap, transcode, dataSource, options);
    }
}
