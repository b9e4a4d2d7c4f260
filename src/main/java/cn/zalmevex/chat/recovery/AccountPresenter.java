/*
 * Presenter whose calls each start an RxJava request through mDataManager and register it with
 * addSubscribe. onComplete sends the useDel request, shows its message, wipes local user data and
 * then calls getCommonList. It stays chained so one loading dialog spans both requests.
 * getCommonList saves the fetched list to shared preferences and calls the view's onError2 whether
 * the request succeeds or fails. loadAdConfig is separate: it fetches the ad time-period
 * configuration and broadcasts it on RxBus with the caller's Activity.
 */
package cn.zalmevex.chat.recovery;

import android.app.Activity;

import cn.misatix.data.http.core.bean.main.CommonListBean;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.event.AdConfitListEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import java.util.List;

public class AccountPresenter extends BasePresenter<ListenerContracts.ChildCallback> implements ListenerContracts.Callback {

    @Override
    public void onComplete() {
        // The dialog opened here is closed by getCommonList's observer once the second request
        // ends, or by the error handler below if useDel itself fails.
        mView.showLoadingDialog();
        addSubscribe(mDataManager.useDel().compose(RxUtils.rxSchedulerHelper()).subscribe(baseResponse -> {
            mView.showToast(baseResponse.getMsg());
            SPUserUitl.clearLocalData();
            // Local data is cleared before the list is fetched, so the list request runs without
            // the old user state.
            getCommonList();
        }, throwable -> mView.dismissLoadingDialog()));
    }

    public void getCommonList() {
        addSubscribe(mDataManager.getCommonList().compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<CommonListBean>>(null) {
                    @Override
                    public void onNext(List<CommonListBean> beanList) {
                        mView.dismissLoadingDialog();
                        SPCommonUtil.setCommonList(beanList);
                        // onError2 is also called from onError, so the view moves on the same way
                        // after success or failure.
                        mView.onError2();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                        mView.onError2();
                    }
                }));
    }

    //广告配置
    public void loadAdConfig(Activity activity) {
        addSubscribe(mDataManager.getAdConfigList().compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<GetAdTimePeriodConfigBean>>(null) {
                    @Override
                    public void onNext(List<GetAdTimePeriodConfigBean> beanList) {
                        // A null list posts no event, but an empty list is still posted.
                        if (beanList!=null){
                            RxBus.getDefault().post(new AdConfitListEvent(activity,beanList));
                        }

                    }
                }));
    }
}
