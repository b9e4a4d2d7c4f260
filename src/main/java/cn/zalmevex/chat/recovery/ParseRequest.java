/*
 * Carries the inputs of one parse as mutable fields: a file name, the charset name for decoding,
 * the raw bytes, a size limit and an optional header. Nothing here reads or checks the values.
 */
package cn.zalmevex.chat.recovery;

public class ParseRequest {

    /**
     * Defaults: null name and data, charset UTF-8, maxSize 1000, header null; the no-argument
     * constructor keeps these.
     */
    public String fileName = null;
    public String charset = "UTF-8"; // 默认编码为utf-8
    public byte[] data = null;
    public int maxSize = 1000;

    //文件头
    public byte[] header = null;

    public void setMaxSize(int maxSize){
        this.maxSize = maxSize;
    }

    public String getCharset() {
        return charset;
    }

    public void setData(byte[] data){
        this.data = data;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public byte[] getData(){
        return data;
    }

    public ParseRequest() {
        header = null;
    }

    public byte[] getHeader() {
        return header;
    }

    public void setHeader(byte[] header) {
        this.header = header;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Sets all fields but header, which stays null; the five-argument form below also takes the
     * header.
     */
    public ParseRequest(String fileName, String charset, byte[] data, int maxSize) {
        this.fileName = fileName;
        this.charset = charset;
        this.data = data;
        this.maxSize = maxSize;

        this.header = null;
    }

    public ParseRequest(String fileName, String charset, byte[] data, int maxSize, byte[] header) {
        this.fileName = fileName;
        this.charset = charset;
        this.data = data;
        this.maxSize = maxSize;

        this.header = header;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
