package cn.misatix.data.http.core.bean.my;

/**
 * How many replies to the user's feedback are still unread.
 */
public class UnReadFeedbackCountBean {

    public int user_unread_feedback_count;

    public int getUser_unread_feedback_count() {
        return user_unread_feedback_count;
    }
}
