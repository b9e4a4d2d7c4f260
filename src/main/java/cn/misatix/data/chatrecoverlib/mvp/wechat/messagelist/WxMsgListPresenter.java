/*
 * Loads one conversation's messages from the local database and exports a message list to a file,
 * reporting progress and results to the bound view. Each job is wrapped in Observable.create, so
 * the blocking work runs only when subscribed, under the schedulers chosen by RxUtils. The
 * disposable is registered with addSubscribe. Every job shows a loading dialog first. Both its
 * success and error callbacks dismiss that dialog, so the view must stay attached until the job
 * ends. Attaching a view also subscribes to login and payment-success events, which refresh the
 * view.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.core.bean.WxMessageBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.util.DBUtils;
import cn.misatix.data.chatrecoverlib.util.ExportUtils;
import cn.misatix.data.chatrecoverlib.util.ZipCommand;
import cn.misatix.data.http.core.event.PaySuccessEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.http.exception.ServerException;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import com.hzy.libp7zip.P7ZipApi;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WxMsgListPresenter extends BasePresenter<WxMsgListContract.View> implements WxMsgListContract.Presenter {

    @Override
    public void getMsgList(WxUserBean wxUserBean, String id) {
        mView.showLoadingDialog();
        // Any exception from the database query inside create is routed by RxJava to onError,
        // which dismisses the dialog and shows a toast instead of crashing.
        addSubscribe(Observable.<List<WxMessageBean>>create(emitter -> {
            List<WxMessageBean> msgList = DBUtils.getMessageListByGroupId(wxUserBean, id);
            emitter.onNext(msgList);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<List<WxMessageBean>>(mView) {
            @Override
            public void onNext(List<WxMessageBean> list) {
                mView.dismissLoadingDialog();
                mView.showGetWxMsgSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                mView.dismissLoadingDialog();
                mView.showToast("解析数据失败");
            }

        }));
    }

    /**
     * Events are registered after super.attachView so that mView is already set when an event
     * lambda calls updateUi.
     */
    @Override
    public void attachView(WxMsgListContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * Both the login and payment-success streams are observed on the Android main thread, because
     * their only action is mView.updateUi().
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toObservable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginEvent -> {
                    mView.updateUi();
                }));
        addSubscribe(RxBus.getDefault().toObservable(PaySuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(paySuccessEvent -> mView.updateUi()));
    }

    @Override
    public void exportMsgList(WxUserBean wxUserBean, String id, String groupType, List<WxMessageBean> msgList, String type) {
        mView.showLoadingCustomMsgDialog("正在导出数据，请稍后");
        // A null type throws inside create and ends in onError. Any value other than "html" takes
        // the text branch, and that value is passed through as the format.
        addSubscribe(Observable.<String>create(emitter -> {
            FileUtil.createOrExistsDir(ChatConstants.PATH_EXPORT);
            if (type.equals("html")) {
                // The HTML export writes into its own directory, and that entire parent directory
                // is compressed, so files beside the HTML page are included.
                String htmlPath = ExportUtils.exportMsgList(wxUserBean, id, groupType, msgList);
                String fileParentPath = new File(htmlPath).getParent();
                String parentLog = "parent:" + fileParentPath;
                // The name is appended straight to PATH_EXPORT, so the archive lands inside that
                // directory only if the constant ends with a separator. For example, user "A" at
                // millis 123456 gives PATH_EXPORT + "聊天记录_A_123456.zip". A null name becomes the
                // text "null".
                String zipPath = ChatConstants.PATH_EXPORT + "聊天记录_" + wxUserBean.getName() + "_" + System.currentTimeMillis() + ".zip";
                String cmd = ZipCommand.getCompressCmd(
                        fileParentPath, zipPath, "zip");
                // 得到压缩结果:0-成功
                int result = P7ZipApi.executeCommand(cmd);
                if (result == 0) {
                    emitter.onNext(zipPath);
                    emitter.onComplete();
                } else {
                    // A non-zero exit code becomes a ServerException, and its message is logged
                    // later as the failure reason.
                    emitter.onError(new ServerException("导出数据失败"));
                }
            } else {
                String filePath = ExportUtils.exportMsgListToTxt(wxUserBean, id, type, msgList);
                emitter.onNext(filePath);
                emitter.onComplete();
            }
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<String>(mView) {
            @Override
            public void onNext(String filePath) {
                mView.dismissLoadingCustomDialog();
                mView.showExportSuccess(filePath);
                // The success event is sent only after the view has received the exported path.
                ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ClickChatExportSucceeded", "导出消息");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                mView.dismissLoadingCustomDialog();
                mView.showToast("导出数据失败");
                // The failure event carries device info and the throwable's message, so the
                // message may be null for exceptions thrown without one.
                ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ClickChatExportFailed", "Um_Key_Type", "导出消息", "Um_Key_EquipmentInfo", ZldMobclickAgent.getDeviceInfo(), "Um_Key_FailureReason", e.getMessage());
            }

        }));
    }
}
