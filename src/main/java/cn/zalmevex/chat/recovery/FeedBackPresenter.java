package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.my.UserFeedbackListBean;
import cn.misatix.data.http.core.event.FeedBackReadEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;

import java.util.List;

/**
 * Sends feedback and loads the user's feedback with the replies. Loading the list marks the
 * replies read, so FeedBackReadEvent clears the dot in My.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.FeedBackView> {

    public void loadFeedbackList(int page) {
        addSubscribe(mDataManager.userFeedbackList(page)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<UserFeedbackListBean>>(mView) {
                    @Override
                    public void onNext(List<UserFeedbackListBean> list) {
                        mView.onFeedbackListLoaded(list);
                        RxBus.getDefault().post(new FeedBackReadEvent());
                    }
                }));
    }

    /**
     * title is the contact the user left (may be empty).
     */
    public void feedBackAdd(String title, String content) {
        mView.showLoadingDialog();
        addSubscribe(mDataManager.feedBackAdd(content, title)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.dismissLoadingDialog();
                        mView.showToast(response.getMsg());
                        if (response.getStatus() == 1) {
                            mView.showFeedBackAdd();
                        }
                    }
                }));
    }
}
