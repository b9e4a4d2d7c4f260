/*
 * Does the group-list loading and exporting away from the view. Each operation wraps its blocking
 * work in an Observable, composes it with RxUtils.rxSchedulerHelper, and registers it with
 * addSubscribe. It reports back through an ErrorHandlingObserver that dismisses the loading dialog
 * it opened and then either passes the result to the view or shows a failure toast. An export
 * writes each group's members into a fresh folder, compresses that folder into a zip, deletes the
 * folder and returns the zip path.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom;

import android.content.Context;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.core.bean.ChatRoomBean;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.util.DBUtils;
import cn.misatix.data.chatrecoverlib.util.ExportUtils;
import cn.misatix.data.chatrecoverlib.util.ZipCommand;
import cn.misatix.data.http.core.http.exception.ServerException;
import cn.misatix.data.http.core.utils.RxUtils;

import com.hzy.libp7zip.P7ZipApi;

import java.io.File;
import java.util.List;

public class ChatRoomListPresenter extends BasePresenter<ChatRoomListContract.View> implements ChatRoomListContract.Presenter {

    @Override
    public void exportChatRoomList(WxUserBean wxUserBean, List<ChatRoomBean> data, String mode) {
        // This dialog is dismissed in both onNext and onError, so every outcome closes it.
        mView.showLoadingCustomMsgDialog("正在导出数据，请稍后");
        addSubscribe(Observable.create((ObservableEmitter<String> emitter) -> {
                    // The same timestamp names the folder and the zip: for account "Tom" at time
                    // 123, the folder is PATH_EXPORT + "群聊成员_Tom_123" and the archive is the same
                    // path plus ".zip".
                    long currentTimeMillis = System.currentTimeMillis();
                    File file = new File(ChatConstants.PATH_EXPORT + "群聊成员_" + wxUserBean.getName() + "_" + currentTimeMillis);
                    // File.delete removes only a plain file or an empty directory.
                    if (file.exists()) {
                        file.delete();
                    }
                    FileUtil.createOrExistsDir(file);
                    // "html" goes to exportAddressBook; any other mode, such as "txt" or "doc",
                    // goes to exportAddressBookToTxt with the mode passed along. Both receive only
                    // the folder's name, not its full path.
                    for (ChatRoomBean abpean : data) {
                        List<ContactBean> contactList = abpean.getMemberlist();
                        if (mode.equals("html")) {
                            ExportUtils.exportAddressBook(file.getName(), contactList);
                        } else {
                            ExportUtils.exportAddressBookToTxt(file.getName(), mode, contactList);
                        }
                    }
                    String zipPath = ChatConstants.PATH_EXPORT + "群聊成员_" + wxUserBean.getName() + "_" + currentTimeMillis + ".zip";
                    String cmd = ZipCommand.getCompressCmd(file.getPath(), zipPath, "zip");
                    // Exit code 0 counts as success; the temporary folder is deleted before either
                    // outcome is reported.
                    int code = P7ZipApi.executeCommand(cmd);
                    String codeLog = "code:" + code;
                    FileUtil.deleteDir(file);
                    if (code == 0) {
                        emitter.onNext(zipPath);
                        emitter.onComplete();
                    } else {
                        // A non-zero code becomes an error, which the observer turns into the
                        // failure toast.
                        emitter.onError(new ServerException("导出数据失败"));
                    }
                }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<String>(mView) {
                    @Override
                    public void onNext(String path) {
                        mView.dismissLoadingCustomDialog();
                        mView.showExportSuccess(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first; after it, the loading dialog is closed and
                        // the failure toast is shown.
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingCustomDialog();
                        mView.showToast("导出数据失败");
                    }
                }));
    }

    @Override
    public void getChatRoomList(Context context, WxUserBean wxUserBean) {
        mView.showLoadingDialog();
        addSubscribe(Observable.create((ObservableEmitter<List<ChatRoomBean>> e) -> {
            // Any exception thrown while reading the database reaches onError, which closes the
            // dialog and shows the parse-failure toast.
            List<ChatRoomBean> myGroupChatList = DBUtils.getChatroomList(context, wxUserBean);
            String sizeLog = "groupList:" + myGroupChatList.size();
            e.onNext(myGroupChatList);
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<List<ChatRoomBean>>(mView) {
            @Override
            public void onNext(List<ChatRoomBean> data) {
                mView.dismissLoadingDialog();
                mView.showGetChatRoomList(data);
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
}
