package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModelException;

import org.python.core.PyException;
import org.python.core.PyObject;

public class JythonListWrapper extends PyObjectModel implements SequenceModel,
        CollectionModel {
    public static final WrapperFactory FACTORY = new PyObjectAdapterFactory();

    public JythonListWrapper(PyObject pyObj, PyContext pyCtx) {
        super(pyObj, pyCtx);
    }

    /**
     * Python exceptions from the lookup are rethrown as TemplateModelException.
     */
    @Override
    public InstanceHolder get(int index) throws TemplateModelException {
        try {
            return wrapper.wrap(pyList.__finditem__(index));
        } catch (PyException ex) {
            throw new TemplateModelException(ex);
        }
    }

    @Override
    public ModelIterator iterator() {
        // Each call returns a fresh iterator over this wrapper.
        return new JythonIterator(this);
    }

    @Override
    public int size() throws TemplateModelException {
        // Python errors while taking the length surface as TemplateModelException.
        int i;
        try {
            i = pyList.__len__();
        } catch (PyException ex) {
            throw new TemplateModelException(ex);
        }
        return i;
    }
}
