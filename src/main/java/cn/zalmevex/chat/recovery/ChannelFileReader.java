/*
 * Reads a text payload from a file with PayloadReader.getString under a fixed id, parses it as a
 * JSON object and copies each entry into a string map. readChannelInfo then takes the "channel"
 * entry as the name and passes the remaining entries on as attributes. A missing payload or
 * malformed JSON yields null from both readChannelMap and readChannelInfo.
 */
package cn.zalmevex.chat.recovery;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChannelFileReader 用于从文件中读取渠道信息。
 * 该类包含静态方法，用于读取渠道文件的原始内容、解析渠道信息及渠道数据。
 */
public final class ChannelFileReader {
    public static final String CHANNEL_KEY = "channel";

    /**
     * 从指定文件中读取渠道信息。
     * @param channelFile 要读取的文件
     * @return 渠道信息，如果读取失败则返回 null
     */
    public static NamedAttributes readChannelInfo(File channelFile) {
        Map<String, String> channelData = readChannelMap(channelFile);
        if (channelData == null) {
            return null;
        }

        String channelName = channelData.get(CHANNEL_KEY);
        // Removing the key keeps "channel" out of the attributes; if the key is absent, the name
        // is null.
        channelData.remove(CHANNEL_KEY);
        return new NamedAttributes(channelName, channelData);
    }

    /**
     * 从指定文件中读取原始内容，返回字符串形式的原始内容。
     * @param channelFile 要读取的文件。
     * @return 原始内容，如果读取失败则返回 null
     */
    public static String readRawContent(File channelFile) {
        final int magicNumber = 1903654775;
        return com.meituan.android.walle.PayloadReader.getString(channelFile, magicNumber);
    }

    /**
     * 读取原始内容并将其解析为 JSON，然后将其转换为 Java Map 类型，提供更方便的访问方式。
     * @param channelFile 要读取的文件
     * @return 包含渠道数据的 Map 对象，如果读取失败则返回 null
     */
    public static Map<String, String> readChannelMap(File channelFile) {
        try {
            String retrieveText = readRawContent(channelFile);
            if (retrieveText == null) {
                return null;
            }

            JSONObject channelObject = new JSONObject(retrieveText);
            Iterator keys = channelObject.keys();

            Map<String, String> result = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next().toString();

                String value = channelObject.getString(key);
                result.put(key, value);
            }

            return result;
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        return null;
    }
}
