/*
 * Resolves XPath namespace prefixes through the FreeMarker Environment of the current thread, so
 * it works only while a template is being processed there.
 */
package cn.zalmevex.chat.recovery;

import freemarker.core.Environment;

import org.apache.xml.utils.PrefixResolver;
import org.w3c.dom.Node;

public final class FreemarkerPrefixResolver implements PrefixResolver {
    public String getNamespaceForPrefix(String prefix, Node context) {
        return getNamespaceForPrefix(prefix);
    }

    public String getNamespaceForPrefix(String prefix) {
        // "D" maps to the default namespace; other prefixes are looked up in the environment.
        if (prefix.equals("D")) {
            return Environment.getCurrentEnvironment().getDefaultNS();
        }
        else {
            return Environment.getCurrentEnvironment().getNamespaceForPrefix(prefix);
        }
    }

    public String getBaseIdentifier() {
        return null;
    }

    public boolean handlesNullPrefixes() {
        return false;
    }
}
