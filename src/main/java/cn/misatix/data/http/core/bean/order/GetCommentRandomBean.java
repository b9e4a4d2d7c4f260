package cn.misatix.data.http.core.bean.order;

/**
 * A ready-made comment text.
 */
public class GetCommentRandomBean {

    public String content;

    public String getContent() {
        return content;
    }
}
