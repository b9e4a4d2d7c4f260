package cn.misatix.data.http.core.bean.main;

/**
 * One per-user allowance kept by the server: its type and count.
 */
public class GetUserAccountNum {

    public String type;
    public int num;

    public String getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
