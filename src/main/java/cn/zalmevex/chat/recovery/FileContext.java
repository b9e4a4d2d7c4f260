package cn.zalmevex.chat.recovery;

/**
 * One file found by a scan: the decoder and frame (file kind) that recognised it, the file it lies
 * in, where it starts there and how long it is.
 */
public class FileContext {
    private final ThumbnailDecoder decoder;
    private final AttachmentInfo frame;
    private long offset;
    private long length;
    private String path;
    private long modifiedTime;
    private int status;
    private String title;

    public FileContext(ThumbnailDecoder decoder, AttachmentInfo frame, long offset) {
        this.decoder = decoder;
        this.frame = frame;
        this.offset = offset;
    }

    public ThumbnailDecoder getThumbnailDecoder() {
        return decoder;
    }

    public AttachmentInfo getFrame() {
        return frame;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getFileSize() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
