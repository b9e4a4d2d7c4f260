package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.main.CommonListBean;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.other.ScanFilePathBean;
import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import java.util.List;

/**
 * Loads the start configuration for the splash screen. The common list decides when the screen
 * may go on, so onStartCheck follows it whether it loads or fails.
 */
public class WelPresenter extends BasePresenter<WelContract.WelView> {

    public void getScanFilePath() {
        addSubscribe(mDataManager.getScanFilePath()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<ScanFilePathBean>(null) {
                    @Override
                    public void onNext(ScanFilePathBean bean) {
                        mView.onScanFilePath(bean);
                    }
                }));
    }

    public void getCommonList() {
        addSubscribe(mDataManager.getCommonList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<CommonListBean>>(null) {
                    @Override
                    public void onNext(List<CommonListBean> beanList) {
                        SPCommonUtil.setCommonList(beanList);
                        mView.onConfigLoaded();
                        mView.onStartCheck();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onStartCheck();
                    }
                }));
    }

    public void getScanFreeUseNum() {
        addSubscribe(mDataManager.getScanFreeUseNum()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<ScanFreeUseNumBean>(null) {
                    @Override
                    public void onNext(ScanFreeUseNumBean bean) {
                        mView.onScanFreeUseNum(bean);
                    }
                }));
    }

    public void getAdTimePeriodConfig() {
        addSubscribe(mDataManager.getAdConfigList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<GetAdTimePeriodConfigBean>>(null) {
                    @Override
                    public void onNext(List<GetAdTimePeriodConfigBean> data) {
                        mView.onAdTimePeriodLoaded(data);
                    }
                }));
    }

    /**
     * No splash ad is served, so loading one finishes at once.
     */
    public void loadAd() {
        mView.onAdFinished();
    }
}
