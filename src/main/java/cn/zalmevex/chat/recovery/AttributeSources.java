package cn.zalmevex.chat.recovery;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds AttributeSource instances.
 */
public final class AttributeSources {
    public static final class AttributeSourceBuilder {
        public final Map<String, String> attributes = new HashMap<>();

        public AttributeSource build() {
            final Map<String, String> copy = Collections.unmodifiableMap(new HashMap<>(attributes));
            return () -> copy;
        }
    }
}
