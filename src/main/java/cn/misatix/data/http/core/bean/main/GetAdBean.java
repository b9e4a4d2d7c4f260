package cn.misatix.data.http.core.bean.main;

/**
 * One banner of an ad slot: the picture and where a tap leads.
 */
public class GetAdBean {

    public String id;
    public int type;
    public String pic_url;
    public String jump_url;
    public String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getUrl() {
        return url;
    }
}
