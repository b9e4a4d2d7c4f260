package cn.zalmevex.chat.recovery;

import org.python.core.PyObject;

public final class PyWrapperFactory implements WrapperFactory {
    @Override
    public TemplateModel wrap(Object obj, Settings2 environment) {
        // The casts throw ClassCastException unless obj is a PyObject and environment a PyContext.
        return new PyObjectWrapper((PyObject) obj, (PyContext) environment);
    }
}
