package cn.misatix.data.http.core.bean.main;

/**
 * Marketing state of the user: whether the praise reward was taken.
 */
public class GetMarketingResultBean {

    public int is_praise;

    public int getIs_praise() {
        return is_praise;
    }
}
