package cn.zalmevex.chat.recovery;

import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.beans.StringModel;
import freemarker.template.TemplateModel;

public final class ObjectWrapperFactory implements WrapperFactory
{
    /**
     * Performs the wrapping.
     */ 
    @Override 
    public TemplateModel wrap(final Object node, final freemarker.template.ObjectWrapper settings)
    {
        // settings must be a BeansWrapper; any other ObjectWrapper throws ClassCastException.
        return new StringModel(node, (BeansWrapper)settings);
    }    
}
