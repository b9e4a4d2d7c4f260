package cn.zalmevex.chat.recovery;

import com.google.gson.Gson;

public class JsonUtil {

    public static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
