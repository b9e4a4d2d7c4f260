package cn.zalmevex.chat.recovery;

/**
 * One scan or clear path row of the local database: the media type (img, video, audio, doc, zip),
 * the child type (scan_* or clear_*) and the path.
 */
public class ScanPathEntity {
    private Long id;
    private String path;
    private String type;
    private String childType;

    public ScanPathEntity() {
    }

    public ScanPathEntity(Long id, String path, String type, String childType) {
        this.id = id;
        this.path = path;
        this.type = type;
        this.childType = childType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }
}
