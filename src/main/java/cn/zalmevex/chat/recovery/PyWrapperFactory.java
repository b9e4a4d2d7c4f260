package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModel;
import freemarker.template.ObjectWrapper;
import freemarker.ext.jython.JythonModel;
import freemarker.ext.jython.JythonWrapper;
import org.python.core.PyObject;

public final class PyWrapperFactory implements WrapperFactory {
    @Override
    public TemplateModel wrap(Object obj, ObjectWrapper environment) {
        // The casts throw ClassCastException unless obj is a PyObject and environment a JythonWrapper.
        return new JythonModel((PyObject) obj, (JythonWrapper) environment);
    }
}
