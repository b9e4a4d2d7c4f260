/*
 * Pairs a name with a map of string attributes, both fixed at construction and returned as given.
 */
package cn.zalmevex.chat.recovery;

import java.util.Map;

public class NamedAttributes {
    public final String name;
    public final Map<String, String> attributes;

    public NamedAttributes(String name, Map<String, String> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public String getName() {
        return this.name;
    }

    public Map<String, String> getAttributes() {
        return this.attributes;
    }
}
