/*
 * Runs two blocking database jobs for the user-list screen, each behind a loading dialog that both
 * callbacks dismiss. setWxUserMsg processes the whole account list and returns it to the view.
 * openDb prepares one account's database and then tells the view to navigate. Exceptions from
 * DBUtils inside create reach onError, which shows a toast.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.userlist;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.util.DBUtils;
import cn.misatix.data.http.core.utils.RxUtils;

import java.util.List;

import io.reactivex.Observable;

public class WxUserListPresenter extends BasePresenter<WxUserListContract.View> implements WxUserListContract.Presenter {

    @Override
    public void setWxUserMsg(List<WxUserBean> list) {
        mView.showWxLoadingCustomDialog("请耐心等待，\n正在解析微信数据...");
        addSubscribe(Observable.<List<WxUserBean>>create(emitter -> {
            // The list object emitted is the same instance handed to DBUtils, so whatever DBUtils
            // changes in it is what the view displays.
            DBUtils.setWxUserMessage(list);
            emitter.onNext(list);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<List<WxUserBean>>(mView) {
            @Override
            public void onNext(List<WxUserBean> list) {
                mView.dismissWxCustomDialog();
                mView.showGetWxUserSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                mView.dismissWxCustomDialog();
                mView.showToast("解析数据失败");
            }

        }));
    }

    /**
     * This method is absent from the contract interface, so the activity calls it through its
     * concrete presenter type.
     */
    public void openDb(WxUserBean wxUserBean) {
        mView.showWxLoadingCustomDialog("请耐心等待，\n正在解析微信数据...");
        addSubscribe(Observable.<Integer>create(emitter -> {
            DBUtils.openDb(wxUserBean);
            // The emitted 1 only signals completion. onNext ignores it and uses the captured bean
            // instead.
            emitter.onNext(1);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<Integer>(mView) {
            @Override
            public void onNext(Integer integer) {
                mView.dismissWxCustomDialog();
                mView.showOpenDb(wxUserBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                mView.dismissWxCustomDialog();
                mView.showToast("解析数据失败");
            }

        }));
    }
}
