/*
 * Loads a user's chat groups and contacts from the database, searches groups, and exports chosen
 * groups or contacts to files. Every method has the same shape: it shows a dialog on the view,
 * wraps the blocking work in Observable.create, passes it through the shared scheduler
 * transformer, and registers an ErrorHandlingObserver with addSubscribe. Results return through
 * mView callbacks, which first dismiss the dialog. On failure, the base observer's onError runs
 * first, then the dialog is dismissed and a toast is shown. The two export methods also send
 * analytics events on success and on failure.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.content.Context;

import cn.zalmevex.chat.recovery.BasePresenter;
import io.reactivex.Observable;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.core.bean.ChatGroupBean;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxMessageBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.util.DBUtils;
import cn.misatix.data.chatrecoverlib.util.ExportUtils;
import cn.misatix.data.chatrecoverlib.util.ZipCommand;
import cn.misatix.data.http.core.http.exception.ServerException;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import com.hzy.libp7zip.P7ZipApi;

import java.io.File;
import java.util.List;

public class ChatGroupPresenter extends BasePresenter<ChatGroupContract.View> implements ChatGroupContract.Presenter {

    /**
     * Exports the messages of each chosen group and emits one zip path. It writes HTML when str is
     * exactly "html"; otherwise it calls the text exporter and passes str on. A null str, or an
     * empty list where list.get(0) throws, fails inside create, so the error reaches onError
     * instead of the caller.
     */
    public void exportChatGroupList(WxUserBean wxUserBean, List<ChatGroupBean> list, String str) {
        mView.showLoadingCustomMsgDialog( "正在导出数据，请稍后");
        addSubscribe(Observable.<String>create(emitter -> {

            String path = "";
            // Two or more groups take this branch. A single group, and also an empty list, take
            // the else branch.
            if(list.size()>1){

                // Read once before the loop, so the zip name carries the time the export started.
                long l = System.currentTimeMillis();
                // Clears earlier exports before any new file is written.
                FileUtil.deleteDir(ChatConstants.PATH_EXPORT);

                // Each pass overwrites path, so after the loop it holds only the last group's
                // file. The zip step below relies on every group having been written into that
                // file's directory.
                for (ChatGroupBean chatGroupBean : list) {
                    List<WxMessageBean> messageList = DBUtils.getMessageListByGroupId(wxUserBean, chatGroupBean.getGropid());
                    if (str.equals("html")) {
                        path = ExportUtils.exportMsgList(wxUserBean, chatGroupBean.getGroupName(), chatGroupBean.getHeadurl(), messageList);
                    } else {
                        path = ExportUtils.exportMsgListToTxt(wxUserBean, chatGroupBean.getGroupName(), str, messageList);
                    }
                }

                // Compresses the whole directory of exported files rather than one file, so the
                // zip holds every group.
                String parent = new File(path).getParent();
                String parentLog = "parent:" + parent;
                String zip = ChatConstants.PATH_EXPORT + "聊天记录_" + wxUserBean.getName() + "_" + l + ".zip";

                // Only exit code 0 from the archive command counts as success; any other code
                // becomes a ServerException.
                int i = P7ZipApi.executeCommand(ZipCommand.getCompressCmd(parent, zip, "zip"));
                String codeLog = "code:" + i;
                // The uncompressed directory is removed whether or not compression succeeded.
                FileUtil.deleteDir(parent);
                if (i == 0) {
                    emitter.onNext(zip);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ServerException("导出数据失败"));
                }
            }else{
                // Runs the same export and zip steps for one group. Here the export directory is
                // cleared after the message query, and the timestamp is read when the zip name is
                // built.
                ChatGroupBean chatGroupBean = list.get(0);
                List<WxMessageBean> messageList = DBUtils.getMessageListByGroupId(wxUserBean, chatGroupBean.getGropid());
                FileUtil.deleteDir(ChatConstants.PATH_EXPORT);
                if (str.equals("html")) {
                    path = ExportUtils.exportMsgList(wxUserBean, chatGroupBean.getGroupName(), chatGroupBean.getHeadurl(), messageList);
                } else {
                    path = ExportUtils.exportMsgListToTxt(wxUserBean, chatGroupBean.getGroupName(), str, messageList);
                }
                String parent = new File(path).getParent();
                String parentLog = "parent:" + parent;
                String zip = ChatConstants.PATH_EXPORT + "聊天记录_" + wxUserBean.getName() + "_" + System.currentTimeMillis() + ".zip";

                int i = P7ZipApi.executeCommand(ZipCommand.getCompressCmd(parent, zip, "zip"));
                if (i == 0) {
                    emitter.onNext(zip);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ServerException("导出数据失败"));
                }
            }
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<String>(mView) {
                    @Override
                    public void onNext(String path) {
                        // Closes the progress dialog before handing the zip path to the view.
                        mView.dismissLoadingCustomDialog();
                        mView.showExportSuccess(path);

                        ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ClickChatExportSucceeded", "导出消息");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's handling runs first. Then the dialog is closed and a
                        // fixed message is shown, whatever the cause.
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingCustomDialog();
                        mView.showToast("导出数据失败");

                        // The failure event carries the export type, the device info and the
                        // exception message as key/value pairs.
                        ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ClickChatExportFailed", "Um_Key_Type", "导出消息", "Um_Key_EquipmentInfo"
                                , ZldMobclickAgent.getDeviceInfo(), "Um_Key_FailureReason", e.getMessage());
                    }
                }));
    }

    /**
     * Exports the given contacts into a single file: HTML when str is exactly "html", otherwise
     * through the text exporter with str. The resulting path is emitted as is, with no zip step
     * and no clearing of the export directory.
     */
    public void exportContactList(WxUserBean wxUserBean, List<ContactBean> list, String str) {
        mView.showLoadingCustomMsgDialog( "正在导出数据，请稍后");
        addSubscribe(Observable.<String>create(emitter -> {

            String path = "";
            if(str.equals("html")){
                path = ExportUtils.exportAddressBook(wxUserBean,list);
            }else{
                path = ExportUtils.exportAddressBookToTxt(wxUserBean,str,list);
            }
            emitter.onNext(path);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<String>(mView) {
                    @Override
                    public void onNext(String path) {
                        mView.dismissLoadingCustomDialog();
                        mView.showExportSuccess(path);

                        ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ClickChatExportSucceeded", "导出好友");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingCustomDialog();
                        mView.showToast("导出数据失败");

                        ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ClickChatExportFailed", "Um_Key_Type", "导出好友", "Um_Key_EquipmentInfo"
                                , ZldMobclickAgent.getDeviceInfo(), "Um_Key_FailureReason", e.getMessage());
                    }
                }));
    }

    /**
     * Loads the user's contact list from the database and hands it to showAddressBookSucces. Any
     * thrown error shows a parse-failure toast instead.
     */
    @Override
    public void getAddressBook(Context context, WxUserBean wxUserBean) {
        mView.showLoadingDialog();
        addSubscribe(Observable.<List<ContactBean>>create(emitter -> {

            List<ContactBean> addressBook = DBUtils.getAddressBook(context, wxUserBean);
            String sizeLog = "groupList:" + addressBook.size();
            emitter.onNext(addressBook);
            emitter.onComplete();

        }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<List<ContactBean>>(mView) {
                    @Override
                    public void onNext(List<ContactBean> ChatGroupList) {
                        mView.dismissLoadingDialog();
                        mView.showAddressBookSucces(ChatGroupList);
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
     * Loads the user's group list from the database and hands it to showGetChatGroupSucces. Any
     * thrown error shows a parse-failure toast.
     */
    @Override
    public void getChatGroup(Context context, WxUserBean wxUserBean) {
        mView.showLoadingDialog();
        addSubscribe(Observable.<List<ChatGroupBean>>create(emitter -> {

            List<ChatGroupBean> groupList = DBUtils.getGroupList(context, wxUserBean);
            String sizeLog = "groupList:" + groupList.size();
            emitter.onNext(groupList);
            emitter.onComplete();

        }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<List<ChatGroupBean>>(mView) {
                    @Override
                    public void onNext(List<ChatGroupBean> ChatGroupList) {
                        mView.dismissLoadingDialog();
                        mView.showGetChatGroupSucces(ChatGroupList);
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
     * Searches groups by keyword; only the keyword is passed to the query. An empty result still
     * arrives through onNext; only a thrown error shows the not-found toast.
     */
    public void searchChatGroup(Context context, WxUserBean wxUserBean, String keyword) {
        mView.showLoadingDialog();
        addSubscribe(Observable.<List<ChatGroupBean>>create(emitter -> {

            List<ChatGroupBean> groupList = DBUtils.getGroupListByKeyword(keyword);
            String sizeLog = "groupList:" + groupList.size();
            emitter.onNext(groupList);
            emitter.onComplete();

        }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<List<ChatGroupBean>>(mView) {
                    @Override
                    public void onNext(List<ChatGroupBean> ChatGroupList) {
                        mView.dismissLoadingDialog();
                        mView.showSearchChatGroupSucces(ChatGroupList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                        mView.showToast("未搜索到相关数据");
                    }
                }));
    }
}
