/*
 * Loads order pages, deletes orders and submits evaluations for the order list view through
 * mDataManager. Each request shows the loading dialog first and dismisses it in both onNext and
 * onError, and every subscription goes through addSubscribe. On attach it also listens on RxBus
 * for UpdateOrderListEvent and LoginEvent, and either one reloads page 1 on the main thread.
 */
package cn.misatix.data.chatrecoverlib.mvp.order;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.zalmevex.chat.recovery.RxBus;
import cn.misatix.data.chatrecoverlib.core.event.UpdateOrderListEvent;
import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.order.RecoveryOrderBean;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.utils.RxUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WxOrderListPresenter extends BasePresenter<WxOrderListContract.View> implements
        WxOrderListContract.Presenter {

    /**
     * Subscribes after super.attachView so mView is set before an event can call getOrderList.
     */
    @Override
    public void attachView(WxOrderListContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        addSubscribe(
                RxBus.getDefault()
                        .toObservable(UpdateOrderListEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> getOrderList(1)));
        //刷新登录状态
        addSubscribe(
                RxBus.getDefault()
                        .toObservable(LoginEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> getOrderList(1)));
    }

    /**
     * Status 1 in the reply means the delete succeeded; the server message is shown as a toast in
     * both outcomes.
     */
    public void delOrder(final int id, final int position) {
        String total = "id:" + id;
        mView.showLoadingDialog();
        addSubscribe(mDataManager.delRecoveryOrder("" + id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.dismissLoadingDialog();
                        mView.showToast(response.getMsg());
                        if (response.getStatus() == 1) { // 删除成功
                            mView.showDelOrder(position);
                        } else {
                            // 恢复状态
                            mView.showDelOrderError(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError lets ErrorHandlingObserver report the error through the
                        // view, then the loading dialog is closed.
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));
    }

    /**
     * Always asks for 100 orders per page; after handleResult the stream emits the order list
     * itself rather than the wrapped response.
     */
    public void getOrderList(final int page) {
        mView.showLoadingDialog();
        addSubscribe(mDataManager.getRecoveryOrderList(page, 100)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<RecoveryOrderBean>>(mView) {
                    @Override
                    public void onNext(List<RecoveryOrderBean> list) {
                        mView.dismissLoadingDialog();
                        mView.showOrderList(list);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));
    }

    //提交订单评论
    public void orderEvaluate(int id, String type, String msg) {
        mView.showLoadingDialog();
        // Type and message are sent as one string joined by ";", e.g. type "good" and message
        // "fast" become "good;fast".
        addSubscribe(mDataManager.commentRecoveryOrder(id, type + ";" + msg)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.dismissLoadingDialog();
                        // Only status 1 counts as success; any other status shows the server
                        // message and leaves the dialog field set.
                        if (response.getStatus() == 1) {
                            mView.showOrderEvaluate();
                        } else {
                            mView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));
    }
}
