/*
 * Adapts Jython objects for FreeMarker: it recognises only PyJavaInstance objects and converts
 * them back to Java by asking for java.lang.Object. That class is resolved on first use and cached
 * in a shared static field.
 */
package cn.zalmevex.chat.recovery;

import freemarker.ext.jython.JythonVersionAdapter;
import org.python.core.PyJavaInstance;
import org.python.core.PyObject;

public class JavaInstanceAdapter extends JythonVersionAdapter {

    public static Class objectClass;

    @Override
    public boolean isPyInstance(Object o) {
        return o instanceof PyJavaInstance;
    }

    @Override
    public Object pyInstanceToJava(Object o) {
        // The cast throws ClassCastException unless isPyInstance held for o.
        PyJavaInstance instance = (PyJavaInstance) o;
        Class tempclass = objectClass;
        if (tempclass == null) {
            tempclass = loadClass("java.lang.Object");
            objectClass = tempclass;
        }
        return instance.__tojava__(tempclass);
    }

    public static Class loadClass(String name) {
        try {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                // A missing class becomes NoClassDefFoundError, and the outer catch rethrows every
                // throwable unchecked, so callers need no throws clause.
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String getPythonClassName(PyObject object) {
        return object.__class__.__name__;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thObj) throws T {
        throw (T) thObj;
    }
}
