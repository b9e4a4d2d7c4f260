/*
 * Sends an order request and reports the result to the view, showing a loading dialog while the
 * request runs.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.utils.RxUtils;

public class WxCoderDetailPresenter extends BasePresenter<WxCoderDetailContract.View2> implements WxCoderDetailContract.Presenter {


    /**
     * 下单接口
     */
    public void makeOrderOfRecovery(String order_type, String mobile, String qq, String wechat, String device, String recover_item, String record_extend_data) {
        // The loading dialog opened here is closed in both onNext and onError.
        mView.showLoadingDialog();
        // The literal "3", the two empty strings and "0" go with every order; only the caller's
        // seven values vary.
        addSubscribe(mDataManager.makeOrderOfRecovery("3", order_type, mobile, qq, wechat, device, recover_item, record_extend_data, "", "", "0")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<MakeOrderBean>(mView) {
                    @Override
                    public void onNext(MakeOrderBean bean) {
                        mView.dismissLoadingDialog();
                        mView.showMakeOrderOfRecovery(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so the base observer handles the error before
                        // the loading dialog closes.
                        super.onError(t);
                        mView.dismissLoadingDialog();
                    }
                }));
    }


}
