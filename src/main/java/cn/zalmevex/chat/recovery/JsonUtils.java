/*
 * Turns an object into a JSON string in two steps: normalize passes it through the converters
 * list, and toJson then writes the result according to its kind. The converters are tried in the
 * order the static block adds them, with ReflectiveJsonAdapter last. A null input yields null from
 * both methods, and an input that no step can handle raises IllegalArgumentException.
 */
package cn.zalmevex.chat.recovery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class JsonUtils {

    public static List<com.alipay.sdk.m.e.j> converters;

    static {
        converters = new ArrayList<com.alipay.sdk.m.e.j>();
        converters.add(new com.alipay.sdk.m.e.l());
        converters.add(new com.alipay.sdk.m.e.d());
        converters.add(new com.alipay.sdk.m.e.c());
        converters.add(new com.alipay.sdk.m.e.h());
        converters.add(new com.alipay.sdk.m.e.b());
        converters.add(new com.alipay.sdk.m.e.a());
        converters.add(new ReflectiveJsonAdapter());
    }


    public static String toJson(Object target) {

        if (null == target) {return null;}

        Object obj = normalize(target);
        if (com.alipay.sdk.m.f.a.a(obj.getClass())) {
            return org.json.alipay.b.c(obj.toString());
        }

        if (Collection.class.isAssignableFrom(obj.getClass())) {
            List<?> list = (List<?>) obj;
            return new org.json.alipay.a(list).toString();
        }
        if (Map.class.isAssignableFrom(obj.getClass())) {
            Map<?, ?> map = (Map<?, ?>) obj;
            return new org.json.alipay.b(map).toString();
        }

        throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
    }

    /**
     * 按顺序转换类型
     * */
    public static Object normalize(Object target) {
        if (null == target) {return null;}

        // The first converter that accepts the class and returns a non-null result wins; a
        // converter that accepts the class but returns null lets the search go on to the next one.
        for (com.alipay.sdk.m.e.j type : converters) {
            if (type.a(target.getClass())) {
                Object ret = type.a(target);
                if (null != ret) {
                    return ret;
                }
            }
        }

        throw new IllegalArgumentException("Unsupported Class : " + target.getClass());
    }

}
