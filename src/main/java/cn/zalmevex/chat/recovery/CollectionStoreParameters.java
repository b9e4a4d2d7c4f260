/*
 * Carries a collection and a cached flag as CertStoreParameters, which callers read back through
 * plain getters.
 */
package cn.zalmevex.chat.recovery;

import java.security.cert.CertStoreParameters;
import java.util.Collection;

public class CollectionStoreParameters implements CertStoreParameters {
    public Collection collection;
    public boolean cached;

    /**
     * Returns this same instance, so a clone shares its collection and flag with the original.
     */
    @Override
    public Object clone() {
        return this;
    }

    /**
     * Defaults cached to true.
     */
    public CollectionStoreParameters(Collection collection) {
        this(collection, true);
    }

    public CollectionStoreParameters(Collection collection, boolean cached) {
        this.collection = collection;
        this.cached = cached;
    }

    public Collection getCollection() {
        return this.collection;
    }

    public boolean isCached() {
        return this.cached;
    }
}
