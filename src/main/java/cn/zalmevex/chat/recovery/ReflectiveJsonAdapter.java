/*
 * Converts between objects and maps, or one JSON-like type, by reflection. a(Class) reports that
 * every type is handled. a(Object) walks the declared fields of the object's class and then each
 * superclass up to Object. It passes every non-null field value through f.b and stores the
 * non-null results in a TreeMap keyed by field name, so the keys come out sorted. a(Object, Type)
 * goes the other way: it creates an instance of the target class and fills each field for which
 * json.b(key) is true.
 */
package cn.zalmevex.chat.recovery;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class ReflectiveJsonAdapter implements com.alipay.sdk.m.e.i, com.alipay.sdk.m.e.j {

    @Override
    public final boolean a(Class<?> type) {
        return true;
    }

    @Override
    public final Object a(Object source) {
        try {
            Map<String, Object> valueMap = new TreeMap<String, Object>();

            Class<?> clazz = source.getClass();
            Object fieldReference;
            // The loop ends only when it reaches Object, returning the map built so far.
            do {
                Field[] fields = clazz.getDeclaredFields();
                if (clazz.equals(Object.class)) {
                    return valueMap;
                }

                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        fieldReference = null;
                        // Skips the synthetic this$0 field, through which an inner class refers to
                        // its outer instance. Static fields are included.
                        if ((field != null) && (source != null) && !"this$0".equals(field.getName())) {
                            boolean accessFlag = field.isAccessible();
                            field.setAccessible(true);
                            Object ret = field.get(source);
                            if (ret != null) {
                                field.setAccessible(accessFlag);
                                fieldReference = com.alipay.sdk.m.e.f.b(ret);
                            }
                        }

                        if (fieldReference != null) {
                            // The subclass is read before its superclass. When both declare the
                            // same field name, the superclass value overwrites the subclass value
                            // in the map.
                            valueMap.put(field.getName(), fieldReference);
                        }
                    }
                }

                clazz = clazz.getSuperclass();
            } while (true);
        } catch (Throwable throwable) {
            // rethrow never returns. The outer throw only lets the compiler see that the method
            // ends here.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Object a(Object source, Type type) {
        // The class must match exactly, so a subclass of org.json.alipay.b also gives null.
        if (!source.getClass().equals(org.json.alipay.b.class)) {
            return null;
        }

        org.json.alipay.b json = (org.json.alipay.b) source;
        // The type must be a Class with an accessible no-argument constructor. A generic type such
        // as a parameterized type fails the cast.
        Class clazz = (Class) type;
        Object ret = null;
        try {
            ret = clazz.newInstance();
            while (!clazz.equals(Object.class)) {
                Field[] fields = clazz.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        String key = field.getName();
                        Type fieldType = field.getGenericType();
                        if (json.b(key)) {
                            field.setAccessible(true);
                            Object value = json.a(key);
                            // Each value is converted using the field's generic type, so element
                            // types of collections are available to e.a.
                            Object convertedValue = com.alipay.sdk.m.e.e.a(value, fieldType);
                            field.set(ret, convertedValue);
                        }
                    }
                }

                clazz = clazz.getSuperclass();
            }

        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

        return ret;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
