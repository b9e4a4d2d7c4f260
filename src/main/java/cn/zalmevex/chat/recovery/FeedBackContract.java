package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.my.UserFeedbackListBean;

import java.util.List;

/**
 * The feedback screen as its presenter sees it.
 */
public interface FeedBackContract {

    interface FeedBackView extends MvpView {
        /**
         * The new feedback was accepted.
         */
        void showFeedBackAdd();

        void onFeedbackListLoaded(List<UserFeedbackListBean> records);
    }
}
