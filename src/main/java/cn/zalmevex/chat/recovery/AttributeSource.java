/*
 * Supplies a map of string attributes; EMPTY always returns the immutable empty map, and DEFAULT
 * is built by an AttributeSources builder given no settings.
 */
package cn.zalmevex.chat.recovery;

import java.util.Collections;
import java.util.Map;

public interface AttributeSource {
    Map<String, String> getAttributes();

    @Deprecated
    AttributeSource EMPTY = new AttributeSource() {
        @Override
        public Map<String, String> getAttributes() {
            return Collections.emptyMap();
        }
    };
    AttributeSource DEFAULT = new AttributeSources.AttributeSourceBuilder().build();
}
