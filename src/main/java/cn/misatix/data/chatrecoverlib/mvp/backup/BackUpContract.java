package cn.misatix.data.chatrecoverlib.mvp.backup;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.chatrecoverlib.core.bean.BackUpFileBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;

import java.util.List;

/**
 * MVP contract for the export screen. The presenter loads the export files and parses a chosen
 * one, and reports back through View.
 */
public interface BackUpContract {

    interface View extends MvpView {
        /**
         * 返回export文件
         */
        void showBackUpFileList(List<BackUpFileBean> list);

        /**
         * 显示备份成功结果
         */
        void showBackUpSuccess();

        void showWxBackResult(int result);

        /**
         * 显示微信加载中
         */
        void showWxLoadingCustomDialog(String result);

        /**
         * 去掉微信自定义dialog
         */
        void dismissWxCustomDialog();

        /**
         * 返回banner数据
         */
        void showBannerData(List<GetAdBean> list);

        /**
         * 返回支付回调成功
         */
        void showPayCallback();

        /**
         * 显示相机权限获取成功
         */
        void showBtnOfNeedCameraPermissionSuccess(android.view.View view);

        /**
         * 显示存储权限获取成功
         */
        void showBtnOfNeedWritePermissionSuccess(android.view.View view);


        void showTextConfig(TextConfigBean data);

        void showGetRecoverStatus(int code);

        void showGetBussinessConfigSuccess2(RecoverPageCheckConfigBean data);

        void showGetBussinessConfigSuccess(RecoverPageConfigBean data);

        void showGetBussinessConfigSuccess1(RecoverPageConfigBean data);

        void showGoodsList(GoodListBean goodList);

        /**
         * Receives the users parsed from the chosen export file. The activity passes them straight
         * to WxUserListActivity.
         */
        void showGetDbFileSuccess(List<WxUserBean> list);

        /**
         * Receives the case where the chosen file could not be parsed. The activity shows only a
         * toast.
         */
        void showGetDbFileFail();

        void showMakeOrder(MakeOrderBean bean, String orderNo);

        void showCallbackGetOrderDetail(CallbackGetOrderDetailBean bean);
    }


    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<BackUpContract.View> {
        /**
         * 获取备份文件
         */
        void getBackUpFileList(boolean show);

        /**
         * The activity handles the outcome in showGetDbFileSuccess and showGetDbFileFail and keeps
         * the chosen bean in selectBackUpFileBean.
         */
        void getDbFileFromBackFile(BackUpFileBean bean);

    }
}
