/*
 * FreeMarker Jython adapter that treats PyJavaInstance values as wrapped Java objects, unwraps
 * them with __tojava__ targeting java.lang.Object, and reports a value's Python class name.
 */
package cn.zalmevex.chat.recovery;

import freemarker.ext.jython.JythonVersionAdapter;
import org.python.core.PyJavaInstance;
import org.python.core.PyObject;

public class PyObjectConverter extends JythonVersionAdapter {

    public static Class cachedClass;

    @Override
    public boolean isPyInstance(Object value) {
        return value instanceof PyJavaInstance;
    }

    @Override
    public Object pyInstanceToJava(Object value) {
        PyJavaInstance pyJavaInstance = (PyJavaInstance) value;
        Class objectClass = cachedClass;
        // The Object class is looked up once and kept in the static cachedClass for later calls.
        if (objectClass == null) {
            objectClass = cachedClass = loadClass("java.lang.Object");
        }
        return pyJavaInstance.__tojava__(objectClass);
    }

    public static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class surfaces as NoClassDefFoundError with the original exception as its
            // cause.
            throw ((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e));
        }
    }

    @Override
    public String getPythonClassName(PyObject value) {
        return value.__class__.__name__;
    }
}
