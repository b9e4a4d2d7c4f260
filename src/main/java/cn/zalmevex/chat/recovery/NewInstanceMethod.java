/*
 * Template method that creates an object by class name: the first argument names the class, any
 * further arguments go to its constructor through the default BeansWrapper, and the new object
 * comes back wrapped as a template model.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.utility.ClassUtil;
import freemarker.ext.beans.BeansWrapper;
import freemarker.template.TemplateModelException;

import java.util.List;

public class NewInstanceMethod implements TemplateMethod {
    @Override
    public Object exec(List list) throws TemplateModelException {
        if (!list.isEmpty()) {
            String className = list.get(0).toString();
            Class<?> clazz;
            try {
                clazz = ClassUtil.forName(className);
            } catch (Exception e) {
                // Only the message of a class-lookup failure reaches the template exception.
                throw new TemplateModelException(e.getMessage());
            }
            BeansWrapper ctxt = BeansWrapper.getDefaultInstance();
            return ctxt.wrap(ctxt.newInstance(clazz, list.subList(1, list.size())));
        }
        throw new TemplateModelException("This method must have at least one argument, the name of the class to instantiate.");
    }
}
