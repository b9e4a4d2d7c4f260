package cn.zalmevex.chat.recovery;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import java.util.Map;

/**
 * Everything that tells one image request from another: the model, its signature, the size, the
 * transformations, the resource and transcode classes and the options.
 */
public class RequestHolder {
    public final Object model;
    public final Key signature;
    public final int width;
    public final int height;
    public final Map<Class<?>, ImageTransformation<?>> transformations;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final Options options;

    public RequestHolder(Object model, Key signature, int width, int height, Map<Class<?>, ImageTransformation<?>> transformations, Class<?> resourceClass, Class<?> transcodeClass, Options options) {
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformations = transformations;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.options = options;
    }
}
