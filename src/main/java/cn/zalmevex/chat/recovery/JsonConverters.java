/*
 * Turns a value into a requested Type by trying a fixed list of converters in order. parse trims
 * the text and wraps it in one of two wrapper types when it is enclosed in [ ] or { }. Any other
 * text is passed on as a plain string.
 */
package cn.zalmevex.chat.recovery;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonConverters {

    /**
     * Order decides the result: the first converter that accepts the type and returns non-null
     * wins.
     */
    public static List<com.alipay.sdk.m.e.i> converters = new ArrayList<com.alipay.sdk.m.e.i>();

    static {
        converters.add(new com.alipay.sdk.m.e.l());
        converters.add(new com.alipay.sdk.m.e.d());
        converters.add(new com.alipay.sdk.m.e.c());
        converters.add(new com.alipay.sdk.m.e.h());
        converters.add(new com.alipay.sdk.m.e.k());
        converters.add(new com.alipay.sdk.m.e.b());
        converters.add(new com.alipay.sdk.m.e.a());
        converters.add(new com.alipay.sdk.m.e.g());
    }

    public static final <T> T convert(Object originValue, Type type) {
        for (com.alipay.sdk.m.e.i converter : converters) {
            // Each converter is first asked whether it handles the type, after the type passes
            // through com.alipay.sdk.m.f.a.a. Only then is conversion tried.
            if (converter.a(com.alipay.sdk.m.f.a.a(type))) {
                T retValue = (T) converter.a(originValue, type);
                if (null != retValue) {
                    return retValue;
                }
            }
        }
        // Reached when no converter accepts the type or every accepting one returns null.
        return null;
    }

    public static final Object parse(String text, Type type) {
        // Null or empty text returns null without consulting any converter.
        if (null == text || text.length() == 0) {
            return null;
        }
        // Trimming first lets " [1,2] " pass the bracket checks. Text like "[1" matches neither
        // branch and is converted as a plain string.
        text = text.trim();
        Object obj = null;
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
