/*
 * Backs the friend detail screen: once a view is attached it subscribes to login and
 * payment-success events on the RxBus and asks the view to re-bind on each, and it runs contact
 * exports as an Observable whose result or error is reported back to the view. Both the event
 * subscriptions and each export are registered through addSubscribe.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.zalmevex.chat.recovery.RxBus;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.util.ExportUtils;
import cn.misatix.data.http.core.event.PaySuccessEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WxFriendDetailPresenter extends BasePresenter<WxFriendDetailContract.View> implements  WxFriendDetailContract.Presenter {

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toObservable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    mView.updateUi();
                }));
        addSubscribe(RxBus.getDefault().toObservable(PaySuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    mView.updateUi();
                }));
    }

    @Override
    public void attachView(WxFriendDetailContract.View mvpView) {
        super.attachView(mvpView);
        // Registers after super.attachView so mView is already set when an event arrives.
        registerEvent();
    }

    @Override
    public void exportMemberList(String groupName, List<ContactBean> data, String format) {
        // The loading dialog shown here is dismissed in both onNext and onError, so either outcome
        // closes it.
        mView.showLoadingCustomMsgDialog("正在导出数据，请稍后");
        addSubscribe(Observable.<String>create(emitter -> {
            String path = "";
            // The format html selects the HTML exporter; every other value, such as txt or doc,
            // goes to the text exporter with the format passed along. Thread scheduling is left to
            // rxSchedulerHelper.
            if (format.equals("html")) {
                path = ExportUtils.exportAddressBook(groupName, data);
            } else {
                path = ExportUtils.exportAddressBookToTxt(groupName, format, data);
            }
            emitter.onNext(path);
            emitter.onComplete();
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<String>(mView) {
                    @Override
                    public void onNext(String path) {
                        mView.dismissLoadingCustomDialog();
                        mView.showExportSuccess(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets the base observer handle the error first, then closes the dialog,
                        // tells the user and logs an analytics event carrying the device info and
                        // the exception message.
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingCustomDialog();
                        mView.showToast("导出数据失败");
                        ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ClickChatExportFailed", "Um_Key_Type", "导出好友", "Um_Key_EquipmentInfo", ZldMobclickAgent.getDeviceInfo(), "Um_Key_FailureReason", e.getMessage());
                    }
                }));
    }
}
