package cn.misatix.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.my.UserFeedbackListBean;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.server.StandInServer;
import cn.zalmevex.chat.recovery.MvpView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** DataManager against the server stand-in, answers reaching a view through BaseObserver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpCoreTest {

    private StandInServer server;
    private final RecordingView view = new RecordingView();
    private final List<Object> results = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        RetrofitUrlManager.getInstance().setGlobalDomain(server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the answer (or the error) has reached the view. */
    private void awaitResult() throws InterruptedException {
        for (int i = 0; i < 1000 && results.isEmpty() && view.toasts.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private <T> BaseObserver<T> recorder() {
        return new BaseObserver<T>(view) {
            @Override
            public void onNext(T value) {
                results.add(value);
            }
        };
    }

    @Test
    public void goodsListReachesTheView() throws Exception {
        DataManager.getInstance().goodsList("1")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(this.<GoodListBean>recorder());
        awaitResult();

        GoodListBean goods = (GoodListBean) results.get(0);
        assertEquals(3, goods.getGoods_price_array().size());
        assertEquals("年度会员", goods.getGoods_price_array().get(1).getGoods_name());
        assertEquals("68", goods.getGoods_price_array().get(1).getGoods_true_price());
    }

    @Test
    public void feedbackIsStoredAndListed() throws Exception {
        DataManager.getInstance().feedBackAdd("导出的照片打不开", "13800000000")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(this.<BaseResponse<Object>>recorder());
        awaitResult();
        assertEquals(1, ((BaseResponse<?>) results.get(0)).getStatus());

        results.clear();
        DataManager.getInstance().userFeedbackList(1)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(this.<List<UserFeedbackListBean>>recorder());
        awaitResult();

        @SuppressWarnings("unchecked")
        List<UserFeedbackListBean> list = (List<UserFeedbackListBean>) results.get(0);
        assertEquals(1, list.size());
        assertEquals("导出的照片打不开", list.get(0).getContent());
    }

    @Test
    public void failedAnswerReachesTheViewsErrorHandling() throws Exception {
        // Not signed in: the server refuses the user detail.
        DataManager.getInstance().userDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(this.<UserDetailBean>recorder());
        awaitResult();

        assertTrue(results.isEmpty());
        assertEquals(1, view.dismissed);
        assertEquals("登录失效，请重新登录", view.toasts.get(0));
    }

    static class RecordingView implements MvpView {
        final List<String> toasts = new ArrayList<>();
        int dismissed;

        @Override public FragmentActivity getViewContext() { return null; }
        @Override public void showToast(String msg) { toasts.add(msg); }
        @Override public void showLoadingDialog() { }
        @Override public void dismissLoadingDialog() { dismissed++; }
        @Override public void showLoadingDialogOfNoCancelable() { }
        @Override public void dismissLoadingDialogOfNoCancelable() { }
        @Override public void showLoadingCustomMsgDialog(String msg) { }
        @Override public void dismissLoadingCustomDialog() { }
        @Override public void showWheelProgressDialog(int progress, String msg) { }
        @Override public void closeWheelProgressDialog() { }
        @Override public void showErrorMsg(String msg) { }
        @Override public void showError() { }
    }
}
