package cn.zalmevex.chat.recovery;

import org.python.core.PyObject;

public final class PyObjectAdapterFactory implements WrapperFactory {
   @Override
   public InstanceHolder wrap(Object object, NodeConverter context) {
      // The casts throw ClassCastException unless object is a PyObject and context is a PyContext.
      return new JythonListWrapper((PyObject)object, (PyContext)context);
   }
}
