/*
 * Exposes a Jython object to FreeMarker templates as both an indexed sequence and an iterable
 * collection. Indexing and length are passed to the Python object's __finditem__ and __len__, and
 * each item is rewrapped through the shared JythonWrapper. Python errors are turned into
 * TemplateModelException, so template code sees a single failure type.
 */
package cn.zalmevex.chat.recovery;

import freemarker.ext.jython.JythonModel;
import freemarker.ext.jython.JythonWrapper;
import freemarker.template.TemplateSequenceModel;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateModelIterator;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import org.python.core.PyException;
import org.python.core.PyObject;

public class JythonListWrapper extends JythonModel implements TemplateSequenceModel,
        TemplateCollectionModel {
    public static final WrapperFactory FACTORY = new PyObjectAdapterFactory();

    public JythonListWrapper(PyObject pyObj, JythonWrapper pyCtx) {
        super(pyObj, pyCtx);
    }

    @Override
    public TemplateModel get(int index) throws TemplateModelException {
        try {
            // The fetched item goes back through the same wrapper, so nested Python values are
            // also exposed as template models.
            return wrapper.wrap(object.__finditem__(index));
        } catch (PyException ex) {
            throw new TemplateModelException(ex);
        }
    }

    @Override
    public TemplateModelIterator iterator() {
        return new JythonIterator(this);
    }

    @Override
    public int size() throws TemplateModelException {
        int i;
        try {
            // __len__ is the Python object's own length, so any object that defines it can report
            // a size here.
            i = object.__len__();
        } catch (PyException ex) {
            throw new TemplateModelException(ex);
        }
        return i;
    }
}
