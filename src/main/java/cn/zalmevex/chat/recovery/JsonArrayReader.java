/*
 * Parses a JSON array from a URL, file, string, input stream or http/https/file Uri, and keeps the
 * result for fetch and the source stream for cleanup. Every route ends in parseJson, either
 * directly for strings or through loadFromStream, which first reads the whole stream into text.
 * All work happens during construction, so fetch only returns what was parsed; cleanup closes the
 * kept stream and clears both fields, after which fetch returns null.
 */
package cn.zalmevex.chat.recovery;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayReader implements SchemeSource<JSONArray> {
    public InputStream inputStream;
    public JSONArray jsonArray;

    public JsonArrayReader(URL url) throws JSONException, IOException {
        // Opens the URL stream and hands it to the InputStream constructor, so reading and parsing
        // happen during construction.
        this(url.openStream());
    }

    /**
     * 从文件中读取 JsonArray
     * @param file 文件
     * @throws FileNotFoundException 文件未找到
     */
    public JsonArrayReader(File file) throws FileNotFoundException, JSONException {
        loadFromStream(new FileInputStream(file));
    }

    /**
     * 从字符串读取
     * @param json 字符串
     * @throws JSONException 错误
     */
    public JsonArrayReader(String json) throws JSONException {
        parseJson(json);
    }

    /**
     * 从输入流中加载 JsonArray
     * @param inputStream 输入流
     * @throws JSONException 错误
     */
    public JsonArrayReader(InputStream inputStream) throws JSONException {
        loadFromStream(inputStream);
    }

    /**
     * 读取 URI 资源文件
     * URI 不能指向res/raw文件夹中的文件资源
     * 如果您想读取res/raw的文件应该使用InputStream
     * 此方法可以从本地或Web读取Scheme资源
     * @param uri 资源
     */
    public JsonArrayReader(Uri uri) throws IOException, JSONException {
        String scheme = uri.getScheme();

        // Only http, https and file schemes load anything; any other scheme leaves jsonArray null
        // without an error.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)){
            URL url = new URL(uri.toString());
            loadFromStream(url.openStream());
        }else if ("file".equalsIgnoreCase(scheme)){
            loadFromStream(new FileInputStream(uri.getPath()));
        }
    }

    private void loadFromStream(InputStream stream) throws JSONException {
        if (stream == null) {
            throw new NullPointerException("input stream cannot be null!");
        }
        // The stream is stored so that cleanup can close it later.
        this.inputStream = stream;
        parseJson(StreamUtils2.readString(inputStream));
    }

    private void parseJson(String json) throws JSONException {
        // A null or empty text leaves jsonArray unset, so fetch then returns null rather than an
        // empty array.
        if (!TextUtils.isEmpty(json)) {
            jsonArray = new JSONArray(json);
        }
    }

    @Override
    public JSONArray fetch() {
        return jsonArray;
    }

    @Override
    public void cleanup() {
        StreamUtils2.closeQuietly(inputStream);
        inputStream = null;
        jsonArray = null;
    }

}
