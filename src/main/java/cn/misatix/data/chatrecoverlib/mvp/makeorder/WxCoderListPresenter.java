/*
 * Fetches engineer lists, a check-page config and a text config for the list screen. Every request
 * follows one chain: a data manager observable, the scheduler and result transforms from RxUtils,
 * then an ErrorHandlingObserver bound to the view. That observer forwards the value to a single
 * view callback. Only the two engineer-list loads open and close the loading dialog; the config
 * requests run without it.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.misatix.data.http.core.bean.main.CommonListBean;
import cn.misatix.data.http.core.bean.order.EngineerBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.utils.RxUtils;

import com.google.gson.Gson;

import java.util.List;

public class WxCoderListPresenter extends BasePresenter<WxCorderListContract.View2> implements WxCorderListContract.CoderListPresenter {


    /**
     * Requests a config entry whose config_value holds JSON, and hands the parsed
     * RecoverPageCheckConfigBean to the view.
     */
    public void getBussinessConfig1() {
        addSubscribe(mDataManager.getBusinessConfig1()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<CommonListBean>(mView) {
                    @Override
                    public void onNext(CommonListBean bean) {
                        // Any exception from parsing or from the view callback is caught and
                        // printed, so the view gets no error callback for a bad value.
                        try {
                            String config_value = bean.getConfig_value();
                            Gson gson = new Gson();
                            RecoverPageCheckConfigBean checkConfigBean = gson.fromJson(config_value, RecoverPageCheckConfigBean.class);
                            mView.showGetBussinessConfigSuccess2(checkConfigBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to the base observer, since no loading dialog was opened
                        // for this request.
                        super.onError(t);
                    }
                }));
    }

    public void getCoderList() {
        // Shown before subscribing and closed on either outcome of the request.
        mView.showLoadingDialog();
        addSubscribe(mDataManager.getEngineerList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<EngineerBean>>(mView) {
                    @Override
                    public void onNext(List<EngineerBean> list) {
                        mView.dismissLoadingDialog();
                        mView.showEngineerList(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));
    }

    /**
     * The version string is passed through unchanged, and no loading dialog is shown.
     */
    public void getTextConfig(String version) {
        addSubscribe(mDataManager.textConfigList(version)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<TextConfigBean>(mView) {
                    @Override
                    public void onNext(TextConfigBean bean) {
                        bean.toString();
                        mView.showTextConfig(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                    }
                }));
    }

    /**
     * 按等级和分类获取工程师列表
     * @param level 等级
     * @param category 分类
     */
    public void getCoderList(int level, String category) {
        // Same handling as getCoderList(): both report through showEngineerList, so the view
        // cannot tell which request produced the list.
        mView.showLoadingDialog();
        addSubscribe(mDataManager.getEngineerList(level, category)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<EngineerBean>>(mView) {
                    @Override
                    public void onNext(List<EngineerBean> list) {
                        mView.dismissLoadingDialog();
                        mView.showEngineerList(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));
    }

}
