/*
 * Adapts Jython values for FreeMarker: PyInstance objects are recognised and converted to Java
 * through __tojava__ with Object as the target, and class names are read from __class__.__name__.
 */
package cn.zalmevex.chat.recovery;

import freemarker.ext.jython.JythonVersionAdapter;
import org.python.core.PyInstance;
import org.python.core.PyObject;

public class PyObjectConverter2 extends JythonVersionAdapter {
    @Override
    public boolean isPyInstance(Object value) {
        return value instanceof PyInstance;
    }

    public static Class cachedObjectClass = null;

    @Override
    public Object pyInstanceToJava(Object value) {
        PyInstance pyinstance = ((PyInstance) value);
        // java.lang.Object is looked up once and cached in the static field; concurrent first
        // calls may each look it up, all getting the same Class.
        Class objectClazz = cachedObjectClass;
        if (objectClazz == null) {
            objectClazz = loadClass("java.lang.Object");
            cachedObjectClass = objectClazz;
        }
        return pyinstance.__tojava__(objectClazz);
    }

    public static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    @Override
    public String getPythonClassName(PyObject value) {
        return value.__class__.__name__;
    }
}
