package cn.zalmevex.chat.recovery;

import freemarker.template.ObjectWrapper;
import freemarker.ext.dom.NodeModel;
import freemarker.template.TemplateModel;
import org.w3c.dom.Node;

/**
 * xml节点转换器
 */
public final class XmlNodeConverter implements ObjectWrapper {

    @Override
    public TemplateModel wrap(final Object instance) {
        // Existing NodeModel instances pass through; anything else must be a DOM Node, or the
        // cast throws.
        return instance instanceof NodeModel ?
                (NodeModel) instance :
                NodeModel.wrap((Node) instance);
    }
}
