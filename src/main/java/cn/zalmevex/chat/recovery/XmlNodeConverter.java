package cn.zalmevex.chat.recovery;

import org.w3c.dom.Node;

/**
 * xml节点转换器
 */
public final class XmlNodeConverter implements NodeConverter {

    @Override
    public InstanceHolder convert(final Object instance) {
        // Existing XmlNodeValue instances pass through; anything else must be a DOM Node, or the
        // cast throws.
        return instance instanceof XmlNodeValue ?
                (XmlNodeValue) instance :
                XmlNodeValue.fromNode((Node) instance);
    }
}
