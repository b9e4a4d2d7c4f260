package cn.zalmevex.chat.recovery;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonConverters {

    /**
     * Order matters: convert asks converters in this order and keeps the first non-null result.
     */
    public static List<mj1> converters = new ArrayList<mj1>();

    static {
        converters.add(new pj1());
        converters.add(new hj1());
        converters.add(new gj1());
        converters.add(new lj1());
        converters.add(new oj1());
        converters.add(new fj1());
        converters.add(new ej1());
        converters.add(new kj1());
    }

    public static final <T> T convert(Object originValue, Type type) {
        for (mj1 converter : converters) {
            if (converter.do__3(qj1.do__3(type))) {
                T retValue = (T) converter.do__4(originValue, type);
                if (null != retValue) {
                    return retValue;
                }
            }
        }
        // Reached when no converter accepts the type or every accepting one returns null.
        return null;
    }

    public static final Object parse(String text, Type type) {
        // Whitespace-only text passes this check, is trimmed to "" and is handed to convert as a
        // string.
        if (null == text || text.length() == 0) {
            return null;
        }
        text = text.trim();
        Object obj = null;
        // Both ends must match; text like "[1" is not parsed and goes to the converters as a
        // string.
        if (text.startsWith("[") && text.endsWith("]")) {
            obj = new org.json.alipay.a(text);
        } else if (text.startsWith("{") && text.endsWith("}")) {
            obj = new org.json.alipay.b(text);
        } else {
            return convert(text, type);
        }
        return convert(obj, type);
    }

}
