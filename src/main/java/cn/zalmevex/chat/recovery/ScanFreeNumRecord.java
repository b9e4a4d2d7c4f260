package cn.zalmevex.chat.recovery;

/**
 * One free-use limit row of the local database: the media type, the scan child type and the number
 * of files that may be recovered without VIP.
 */
public class ScanFreeNumRecord {
    private Long id;
    private int maxNum;
    private String type;
    private String childType;

    public ScanFreeNumRecord() {
    }

    public ScanFreeNumRecord(Long id, int maxNum, String type, String childType) {
        this.id = id;
        this.maxNum = maxNum;
        this.type = type;
        this.childType = childType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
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
