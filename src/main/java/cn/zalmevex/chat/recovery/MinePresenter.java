/*
 * Runs a screen's data and permission logic: it fetches update info, user detail, a goods list, an
 * unread feedback count and a list of service chat messages through mDataManager, keeps some
 * results in SPCommonUtil, and hands the rest to mView. attachView subscribes to RxBus events that
 * refresh the view. loadTxToken and loadTxTalk call each other: a token is fetched and stored
 * under "tx_yzf_token", then the message list is read with it. A failed or empty read goes back
 * for a new token, bounded by the shared retryCount. Storage permission goes through a lazily
 * built dialog and a stored refusal flag.
 */
package cn.zalmevex.chat.recovery;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.my.UnReadFeedbackCountBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.bean.tencent.TxServiceBean;
import cn.misatix.data.http.core.bean.tencent.TxTalkBean;
import cn.misatix.data.http.core.event.AppHaveNewVersionEvent;
import cn.misatix.data.http.core.event.FeedBackReadEvent;
import cn.misatix.data.http.core.event.adevent.MyFragmentAdDislikeEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.event.auth.LogoutEvent;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MinePresenter extends BasePresenter<MyContract.MyView> implements MyContract.Presenter {
    /**
     * Created on first need in showWritePermissionDialog and reused after that, so later calls
     * only replace its click listener.
     */
    public PermissionDialog2 permissionDialog;
    private void registerEvent() {
        // Every handler goes through the main thread before calling mView, and each subscription is
        // registered with addSubscribe like the requests below.
        addSubscribe(RxBus.getDefault().toObservable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginEvent -> mView.showLoggedInState()));
        addSubscribe(RxBus.getDefault().toObservable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.refreshUserInfo()));
        addSubscribe(RxBus.getDefault().toObservable(LogoutEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginEvent -> {
                    mView.showLoggedOutState();
                }));
        addSubscribe(RxBus.getDefault().toObservable(AppHaveNewVersionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appHaveNewVersionEvent -> mView.refreshUpdateDot()));
        // A read-feedback event clears the dot by passing a count of 0 to the same method that
        // userUnreadFeedbackCount feeds with the server's count.
        addSubscribe(RxBus.getDefault().toObservable(FeedBackReadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> mView.refreshFeedbackDot(0)));

        addSubscribe(RxBus.getDefault().toObservable(MyFragmentAdDislikeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adDislikeEvent -> mView.onEmptyData()));
    }

    /**
     * Shared by loadTxToken and loadTxTalk to bound their loop; it starts at 0 and within this
     * class it only grows.
     */
    public int retryCount = 0;

    @Override
    public void attachView(MyContract.MyView view) {
        super.attachView(view);
        // Event handlers are registered on every attach, after the base class has taken the view.
        registerEvent();
    }

    @Override
    public void softUpdate() {
        // Each emitted result is passed unchanged to handleSoftUpdate.
        addSubscribe(mDataManager.softUpdate()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<SoftUpdateBean>(null) {
                    @Override
                    public void onNext(SoftUpdateBean softUpdateBean) {
                        mView.handleSoftUpdate(softUpdateBean);
                    }
                }));
    }

    @Override
    public void loadUserDetail() {

        addSubscribe(mDataManager.userDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(mView) {
                    @Override
                    public void onNext(UserDetailBean userDetailBean) {
                        // The detail is stored before the view is told, so a read of SPUserUitl
                        // inside refreshUserInfo sees the new data.
                        SPUserUitl.setData(userDetailBean);
                        mView.refreshUserInfo();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete is never called after onError, so stopRefresh runs only
                        // when the request succeeds.
                        super.onComplete();
                        mView.stopRefresh();
                    }
                }));
    }

    @Override
    public void loadGoodsList() {
        // The goods list is requested with the fixed argument "1" and passed to the view as
        // received.
        addSubscribe(mDataManager.goodsList("1")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<GoodListBean>(null) {
                    @Override
                    public void onNext(GoodListBean goodListBean) {
                        mView.showGoodsList(goodListBean);
                    }
                }));
    }

    @Override
    public void userUnreadFeedbackCount() {
        // When checkFeedBackTime returns false, nothing is sent and the dot keeps its current
        // state.
        if (!SimplifyUtil.checkFeedBackTime()){
            return;
        }
        addSubscribe(mDataManager.userUnreadFeedbackCount()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UnReadFeedbackCountBean>(mView) {
                    @Override
                    public void onNext(UnReadFeedbackCountBean unReadFeedbackCountBean) {
                        // The time is recorded under "click_feedback_sucess_time" only on a
                        // successful response, so a failed request leaves the previous time in
                        // place.
                        SPCommonUtil.set("click_feedback_sucess_time", System.currentTimeMillis());
                        mView.refreshFeedbackDot(unReadFeedbackCountBean.getUser_unread_feedback_count());
                    }

                    // Overriding without calling super stops BaseObserver's own error handling
                    // from running, so a failed count request changes nothing here.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Fetches a token for the chat service and, on success, moves on to loadTxTalk with the same
     * isFirst flag. retryCount is incremented before the check, so from 0 the first two calls go
     * ahead and every later call returns at once, which caps the token-and-talk loop.
     */
    public void loadTxToken(boolean isFirst) throws JSONException {
        retryCount ++;
        if (retryCount >= 3){
            return;
        }
        String yzf_url = (String) SPCommonUtil.get("tx_yzf_url","");
        // Takes everything after the first "=" of the stored URL, e.g. "k=abc" gives "abc".
        // Without "=", indexOf returns -1 and the whole string is kept; an empty stored URL gives
        // an empty value and no request.
        String value = yzf_url.substring(yzf_url.indexOf("=")+1, yzf_url.length());

        JSONObject param = new JSONObject();
        if (!TextUtils.isEmpty(value)){
            param.put("sign", value);
            param.put("userid", SimplifyUtil.getUserId());
            // The body is the JSON object {"sign": value, "userid": user id}, sent as UTF-8 JSON.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
            addSubscribe(mDataManager.getTxToken(requestBody)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseObserver<TxServiceBean>(null) {
                        @Override
                        public void onNext(TxServiceBean txServiceBean) {
                            // The token must be stored before loadTxTalk runs, because that method
                            // reads it back from SPCommonUtil instead of taking it as an argument.
                            SPCommonUtil.set("tx_yzf_token",txServiceBean.getData().getToken());
                            loadTxTalk(isFirst);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String tag = MinePresenter.this.TAG;
                            String message = "onError: " + e.getMessage();
                        }
                    }));
        }
    }

    @Override
    public void loadTxTalk(boolean isFirst) {
        // Returning here also ends any retry loop that loadTxToken started.
        if (!SimplifyUtil.checkServiceTime()){
            return;
        }
        addSubscribe(mDataManager.getTxTalkList((String) SPCommonUtil.get("tx_yzf_token",""),10,SimplifyUtil.getUserId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TxTalkBean>(null) {
                    @Override
                    public void onNext(TxTalkBean txTalkBean) {
                        // The success time is recorded as soon as a response arrives, even if it
                        // holds no qualifying message.
                        SPCommonUtil.set("click_service_sucess_time", System.currentTimeMillis());
                        List<String> tempLists = new ArrayList<>();
                        // A null bean or null data ends processing with no retry, unlike an empty
                        // message list.
                        if (txTalkBean != null && txTalkBean.getData() != null){
                            List<String> msgs = txTalkBean.getData().getMsgs();
                            for (int i = 0; i < msgs.size(); i++) {
                                String s = msgs.get(i);
                                // Each entry is a JSON string parsed into a TalkBean; msgType and
                                // from must be non-null for the filter below.
                                TxTalkBean.TalkBean talkBean = JsonUtil.fromJson(s, TxTalkBean.TalkBean.class);
                                String msgId = talkBean.getMsgId();
                                String msgType = talkBean.getMsgType();
                                String from = talkBean.getFrom();
                                // Keeps text messages only, and drops those whose sender is
                                // exactly "sys", "SYS", "ai" or "AI"; other casings such as "Sys"
                                // pass.
                                if (msgType.equals("text") && !from.equals("sys") && !from.equals("ai") && !from.equals("AI") && !from.equals("SYS")) {
                                    tempLists.add(msgId);
                                }
                            }
                            if (tempLists.size() > 0) {
                                // Only the first kept id is used. On the first load it becomes the
                                // stored baseline under "tx_yzf_last_id"; on later loads it goes
                                // to refreshNoticeDot and the stored id is left unchanged.
                                if (isFirst) {
                                    SPCommonUtil.set("tx_yzf_last_id", tempLists.get(0));
                                }else {
                                    mView.refreshNoticeDot(tempLists.get(0));
                                }
                            }else {
                                try {
                                    // Finding no qualifying message triggers a new token and
                                    // another read, limited by retryCount.
                                    loadTxToken(isFirst);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String tag = MinePresenter.this.TAG;
                        String message = "onError: " + e.getMessage();
                        try {
                            // A failed read is treated like an empty one: fetch a fresh token and
                            // try again while retryCount allows.
                            loadTxToken(isFirst);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void btnOfNeedWritePermission(View view) {

        // If storage access is already held, the action goes ahead at once; otherwise the user is
        // asked first.
        if (PermissionHelper.hasStoragePermission()) {
            mView.showBtnOfNeedWritePermissionSuccess(view);
        } else {
            showWritePermissionDialog(view);
        }
    }

    public void showWritePermissionDialog(View view) {
        //只有选择了不再提醒且拒绝后不再弹系统权限
        boolean isReFuseWritePermission = (Boolean) SPCommonUtil.get("is_refuse_write_permission", false);
        String testInfo = "rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE))" + ":" + rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isReFuseWritePermission) {//用户己经勾选了拒绝后不再提醒后，弹土司提醒
            ToastUtil.show(mView.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
        } else {
            if (permissionDialog == null) {
                permissionDialog = new PermissionDialog2(mView.getViewContext(), PermissionHelper.getStoragePermissions());
            }
            // The listener is set on every call, so a click requests permission for the latest
            // view and not the one from when the dialog was built.
            permissionDialog.setOnDialogClickListener(() -> {
                registerWritePermissions(view);
            });
            permissionDialog.show();
        }
    }

    private void registerWritePermissions(View view) {
        // Asks for read and write together. One Permission decides the outcome.
        addSubscribe(rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Permission>(mView) {
                    @Override
                    public void onNext(Permission pd) {
                        // The three branches are: granted, denied but still askable, and denied
                        // for good. A grant clears the refusal flag, and both denial branches set
                        // it. The next showWritePermissionDialog then shows only the toast while
                        // READ_EXTERNAL_STORAGE stays ungranted.
                        if (pd.granted) {
                            mView.showBtnOfNeedWritePermissionSuccess(view);
                            SPCommonUtil.set("is_refuse_write_permission", false);
                        } else if (pd.shouldShowRequestPermissionRationale) {
                            SPCommonUtil.set("is_refuse_write_permission", true);
                        } else {
                            ToastUtil.show(mView.getViewContext()
                                    .getResources().getString(R.string.permission_refuse_write_and_read));
                            SPCommonUtil.set("is_refuse_write_permission", true);

                        }
                    }

                    // Errors are dropped without calling super, so BaseObserver's error handling
                    // is skipped.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

}
