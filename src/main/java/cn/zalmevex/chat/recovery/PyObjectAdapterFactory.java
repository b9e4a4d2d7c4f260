package cn.zalmevex.chat.recovery;

import freemarker.template.ObjectWrapper;
import freemarker.ext.jython.JythonWrapper;
import freemarker.template.TemplateModel;
import org.python.core.PyObject;

public final class PyObjectAdapterFactory implements WrapperFactory {
   @Override
   public TemplateModel wrap(Object object, ObjectWrapper context) {
      // The casts throw ClassCastException unless object is a PyObject and context is a JythonWrapper.
      return new JythonListWrapper((PyObject)object, (JythonWrapper)context);
   }
}
