/*
 * Runs the member-list query and the export on Rx observables composed with
 * RxUtils.rxSchedulerHelper, registering each subscription with addSubscribe. Each task shows a
 * loading dialog first, dismisses it in onNext or onError, then hands the result to the view. Only
 * the export reports failure with a toast.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.util.DBUtils;
import cn.misatix.data.chatrecoverlib.util.ExportUtils;
import cn.misatix.data.http.core.utils.RxUtils;

import java.util.List;

import io.reactivex.Observable;

public class ChatRoomMemberListPresenter extends BasePresenter<ChatRoomMemberListContract.View> implements ChatRoomMemberListContract.Presenter
{
    @Override
    public void exportMemberList( WxUserBean userBean, String name,List<ContactBean> data, String type )
    {
        mView.showLoadingCustomMsgDialog("正在导出数据，请稍后");
        addSubscribe(Observable.<String>create(e->{
            String s;
            // "html" goes to the address-book export. Any other type, including "txt" and "doc",
            // goes to the text exporter, which also receives the type.
            if(type.equals("html")){
                s = ExportUtils.exportAddressBook(userBean, data);
            }else{
                s = ExportUtils.exportAddressBookToTxt(userBean, type, data);
            }
            // A single value is emitted, so onNext runs once per successful export and dismisses
            // the dialog.
            e.onNext(s);
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<String>(mView)
        {
            @Override
            public void onNext( String path )
            {
                mView.dismissLoadingCustomDialog();
                mView.showExportSuccess(path);
            }

            @Override
            public void onError( Throwable e )
            {
                // super.onError runs first so ErrorHandlingObserver's own handling happens before
                // the dialog is dismissed.
                super.onError(e);
                e.printStackTrace();
                mView.dismissLoadingCustomDialog();
                mView.showToast("导出数据失败");
            }
        }));
    }

    public void getMemberList(WxUserBean userBean, String groupid)
    {
        mView.showLoadingDialog();
        // DBUtils reads the members using the view's context and the user bean, and the list it
        // returns reaches showGetMemberList.
        addSubscribe(Observable.<List<ContactBean>>create(e->{
            groupid.replace("@chatroom","");
            e.onNext(DBUtils.getMemberList(mView.getViewContext(),userBean,groupid));
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<List<ContactBean>>(mView)
        {
            @Override
            public void onNext( List<ContactBean> contactBeans )
            {
                mView.dismissLoadingDialog();
                mView.showGetMemberList(contactBeans);
            }

            @Override
            public void onError( Throwable e )
            {
                super.onError(e);
                e.printStackTrace();
                mView.dismissLoadingDialog();
            }
        }));
    }
}
