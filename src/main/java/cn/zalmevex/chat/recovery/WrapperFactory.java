/*
 * Turns any object into a FreeMarker TemplateModel with a given ObjectWrapper; PyWrapperFactory
 * implements it for Jython objects.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModel;
import freemarker.template.ObjectWrapper;

public interface WrapperFactory
{
    TemplateModel wrap(Object obj, ObjectWrapper environment);
}
