/*
 * Presenter for the order-detail screen. Each request chains a DataManager call through RxUtils'
 * scheduler helper, subscribes with an ErrorHandlingObserver tied to the view, and registers the
 * subscription with addSubscribe. Results go back through the View2 callbacks. Order detail and
 * evaluation show a loading dialog and dismiss it on both success and error. The business config
 * falls back to a bundled asset when simplified mode is on or when the remote request or its
 * parsing fails.
 */
package cn.misatix.data.chatrecoverlib.mvp.order;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import com.blankj.utilcode.util.ResourceUtils;
import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.main.CommonListBean;
import cn.misatix.data.http.core.bean.order.RecoveryOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import com.google.gson.Gson;

public class WxOrderDetailPresenter extends BasePresenter<WxOrderDetailContract.View2> implements
        WxOrderDetailContract.Presenter {

    /**
     * The loading dialog is dismissed in both onNext and onError, so it closes whether the request
     * succeeds or fails.
     */
    public void getOrderDeail(int id) {
        mView.showLoadingDialog();
        addSubscribe(mDataManager.getRecoveryOrderDetail(id)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<RecoveryOrderBean>(mView) {
                    @Override
                    public void onNext(RecoveryOrderBean data) {
                        mView.dismissLoadingDialog();
                        mView.showOrderDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; the local dismiss then runs
                        // after it.
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));
    }

    public void getTextConfig(String key) {
        addSubscribe(mDataManager.textConfigList(key)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<TextConfigBean>(mView) {
                    @Override
                    public void onNext(TextConfigBean data) {
                        String dataLog = data.toString();
                        // The presenter passes the whole bean through; choosing the field is left
                        // to the view.
                        mView.showTextConfig(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    public void orderEvaluate(int orderId, String evaluate, String content) {
        mView.showLoadingDialog();
        // Rating and text are joined with ";" into one comment, so "5" and "good" are sent as
        // "5;good". This chain skips handleResult, so onNext receives the raw response and checks
        // its status itself.
        addSubscribe(mDataManager.commentRecoveryOrder(orderId, evaluate + ";" + content)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse data) {
                        mView.dismissLoadingDialog();
                        // Status 1 counts as success; any other status shows the server's message
                        // as a toast.
                        if (data.getStatus() == 1) {
                            mView.showOrderEvaluate();
                        } else {
                            mView.showToast(data.getMsg());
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

    /**
     * In simplified mode only the local asset is used and no request is made. Otherwise
     * config_value is parsed from JSON into the page config.
     */
    public void getBussinessConfig() {
        if (SimplifyUtil.checkMode()) {
            getLocalConfig();
            return;
        }
        addSubscribe(mDataManager.getBusinessConfig()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<CommonListBean>(mView) {
                    @Override
                    public void onNext(CommonListBean data) {
                        try {
                            String config_value = data.getConfig_value();
                            RecoverPageConfigBean bean = new Gson().fromJson(config_value, RecoverPageConfigBean.class);
                            mView.showGetBussinessConfigSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Passing a parse failure to this observer's own onError makes the
                            // local fallback run just as it would for a network error.
                            this.onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any remote failure still ends with the local config being shown, if the
                        // asset can be read.
                        getLocalConfig();
                    }
                }));
    }

    /**
     * Reads recover_config.json from assets; any exception is caught and ignored, so the view then
     * gets no config callback.
     */
    private void getLocalConfig() {
        try {
            String json = ResourceUtils.readAssets2String("recover_config.json");
            RecoverPageConfigBean bean = new Gson().fromJson(json, RecoverPageConfigBean.class);
            mView.showGetBussinessConfigSuccess(bean);
        } catch (Exception e) {
        }
    }
}
