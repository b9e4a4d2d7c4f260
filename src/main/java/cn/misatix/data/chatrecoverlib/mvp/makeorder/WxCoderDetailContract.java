/*
 * Pairs the order screen's view, which receives the placed-order result, with a presenter type
 * bound to that view.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;

public class WxCoderDetailContract {
    public interface View2 extends MvpView {

        void showMakeOrderOfRecovery(MakeOrderBean bean);
    }


    public interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View2> {

    }
}
