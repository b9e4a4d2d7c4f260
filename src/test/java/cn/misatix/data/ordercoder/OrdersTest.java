package cn.misatix.data.ordercoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.chatrecoverlib.mvp.backup.BackUpNewV5Activity;
import cn.misatix.data.chatrecoverlib.mvp.checkrecover.CheckRecoverActivity;
import cn.misatix.data.chatrecoverlib.mvp.checkrecover.CheckResultActivity;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.PayWxOrderV2Activity;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.WxIDAddFriendActivity;
import cn.misatix.data.chatrecoverlib.mvp.order.WxOrderDetailActivity;
import cn.misatix.data.chatrecoverlib.mvp.order.WxOrderListFragment;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.RecoveryOrderBean;
import cn.misatix.data.http.core.event.WXPayEvent;
import cn.misatix.data.http.core.event.other.AddUserAppNumEvent;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.misatix.data.http.server.StandInServer;
import cn.misatix.data.ordercoder.activity.ArtificialDataCheckoutActivity;
import cn.misatix.data.ordercoder.activity.CoderDetailActivity;
import cn.misatix.data.ordercoder.activity.CoderListActivity;
import cn.misatix.data.ordercoder.activity.OrderWxRecoverActivity;
import cn.misatix.data.ordercoder.activity.PreorDerActivity;
import cn.misatix.data.ordercoder.activity.WxRecoverSuccessActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.ui.main.activity.MainActivity;
import cn.zalmevex.chat.recovery.ui.main.fragment.HomeFragment;
import cn.zalmevex.chat.recovery.ui.my.activity.BuyVipActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * VIP purchase, recovery and engineer bookings, order tracking and the paid check, against the
 * server stand-in. Paying is not rebuilt: orders stay unpaid unless the test marks them paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrdersTest {

    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        RetrofitUrlManager.getInstance().setGlobalDomain(server.getUrl());
        // what the start leaves behind: the server's settings, and a signed-in user
        SPCommonUtil.setCommonList(DataManager.getInstance().getCommonList().blockingFirst().getData());
        UserDetailBean user = DataManager.getInstance().login("demo", "123456").blockingFirst().getData();
        SPUserUitl.set(SPUserUitl.TOKEN, user.getToken());
        SPUserUitl.set(SPUserUitl.USER_ID, user.getUser_id());
        SPUserUitl.setData(user);
    }

    @After
    public void tearDown() {
        // closed screens leave the event bus, as they would in the app
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void buyVipShowsTheGoodsAndMakesAnUnpaidOrder() throws Exception {
        Bundle extras = new Bundle();
        extras.putBoolean("is_back", true);
        extras.putString("key_click_postion", "主动触发_个人中心");
        BuyVipActivity vip = launch(BuyVipActivity.class, intent(BuyVipActivity.class).putExtras(extras));
        await(() -> vip.comboAdapter.getData().size() == 3);
        assertEquals("年度会员", vip.comboAdapter.getData().get(1).getGoods_name());
        assertEquals("28", vip.tvSubmitPrice.getText().toString());

        vip.llContainerPay.performClick();
        vip.payPopup.popupView.findViewById(R.id.ll_ali).performClick();
        await(() -> vip.orderSn != null);
        assertEquals(1, payStatus(vip.orderSn));
        assertFalse(SimplifyUtil.checkIsGoh());
        assertEquals(View.GONE, vip.ivVip.getVisibility());
    }

    @Test
    public void vipStaysOffUntilTheTestSetsTheOrderPaid() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        BuyVipActivity vip = launch(BuyVipActivity.class, intent(BuyVipActivity.class));
        await(() -> vip.comboAdapter.getData().size() == 3);
        vip.llContainerPay.performClick();
        vip.payPopup.popupView.findViewById(R.id.ll_ali).performClick();
        await(() -> vip.orderSn != null);

        // a success callback alone changes nothing: the server still has the order unpaid
        // screens left open by earlier tests hear the event too, so their toasts may come later
        RxBus.getDefault().post(new WXPayEvent(0));
        idle();
        clock.advanceTimeBy(6, TimeUnit.SECONDS);
        await(() -> ShadowToast.showedToast("支付失败"));
        assertFalse(SimplifyUtil.checkIsGoh());
        assertEquals(View.GONE, vip.ivVip.getVisibility());

        server.setOrderPaid(vip.orderSn);
        RxBus.getDefault().post(new WXPayEvent(0));
        idle();
        clock.advanceTimeBy(6, TimeUnit.SECONDS);
        await(() -> vip.ivVip.getVisibility() == View.VISIBLE);
        assertTrue(SimplifyUtil.checkIsGoh());
        assertEquals("立即续费", vip.tvBtnSubmit.getText().toString());
    }

    @Test
    public void leavingTheVipPageOffersTheFreeVipForAReview() throws Exception {
        BuyVipActivity vip = launch(BuyVipActivity.class, intent(BuyVipActivity.class));
        vip.onBackPressed();
        assertTrue(vip.experienceVipDialog.dialog.isShowing());
        assertFalse(vip.isFinishing());
    }

    @Test
    public void booksAFreeWeChatChatRecovery() throws Exception {
        PayWxOrderV2Activity page = launch(PayWxOrderV2Activity.class,
                intent(PayWxOrderV2Activity.class).putExtras(PayWxOrderV2Activity.setParams(3)));
        await(() -> page.before_submit_hint != null);
        assertTrue(page.isFree);
        page.etPhone.setText("13800000000");
        page.findViewById(R.id.ll_container_pay).performClick();
        await(() -> page.wxOrderSuccessDialog != null);

        RecoveryOrderBean order = orders().get(0);
        assertEquals(3, order.getOrder_type());
        assertEquals(3, order.getRecover_type());
        assertEquals("13800000000", kept("recovery").get("mobile").getAsString());
    }

    @Test
    public void orderTypesReachTheServerAsTheCodeSendsThem() throws Exception {
        // a paid deletion of WeChat messages: order type 2 with recover type 18, left unpaid
        PayWxOrderV2Activity page = launch(PayWxOrderV2Activity.class,
                intent(PayWxOrderV2Activity.class).putExtras(PayWxOrderV2Activity.setParams(18)));
        await(() -> page.before_submit_hint != null && !page.goodsList.isEmpty());
        page.etPhone.setText("13800000000");
        page.findViewById(R.id.ll_container_pay).performClick();
        page.makeWxOrderHitDialog.dialog.findViewById(R.id.tv_sure).performClick();
        await(() -> page.orderNo != null);
        assertEquals(1, payStatus(page.orderNo));
        assertEquals("59", kept("recovery").get("order_money").getAsString());

        // a friend search by WeChat ID: recover type 16
        WxIDAddFriendActivity friend = launch(WxIDAddFriendActivity.class,
                intent(WxIDAddFriendActivity.class).putExtras(WxIDAddFriendActivity.setParams(16)));
        await(() -> friend.before_submit_hint != null && !friend.goodsList.isEmpty());
        friend.etWx.setText("wxid_friend");
        friend.etPhone.setText("13800000000");
        friend.findViewById(R.id.ll_container_pay).performClick();
        friend.makeWxOrderHitDialog.dialog.findViewById(R.id.tv_sure).performClick();
        await(() -> orders().size() == 2);

        List<RecoveryOrderBean> orders = orders();
        assertEquals(Arrays.asList(16, 18), Arrays.asList(orders.get(0).getRecover_type(), orders.get(1).getRecover_type()));
        assertEquals(Arrays.asList(2, 2), Arrays.asList(orders.get(0).getOrder_type(), orders.get(1).getOrder_type()));
    }

    @Test
    public void emptyRequiredFieldsGetTheCodesMessage() throws Exception {
        ArtificialDataCheckoutActivity check = launch(ArtificialDataCheckoutActivity.class,
                intent(ArtificialDataCheckoutActivity.class).putExtras(ArtificialDataCheckoutActivity.setParams(Collections.singletonList("找回短信"))));
        check.findViewById(R.id.btn_checkout).performClick();
        assertEquals("请填写完问题1再开始检测", ShadowToast.getTextOfLatestToast());

        PayWxOrderV2Activity page = launch(PayWxOrderV2Activity.class,
                intent(PayWxOrderV2Activity.class).putExtras(PayWxOrderV2Activity.setParams(2)));
        page.findViewById(R.id.ll_container_pay).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        WxIDAddFriendActivity friend = launch(WxIDAddFriendActivity.class,
                intent(WxIDAddFriendActivity.class).putExtras(WxIDAddFriendActivity.setParams(16)));
        friend.findViewById(R.id.ll_container_pay).performClick();
        assertEquals("请输入微信ID", ShadowToast.getTextOfLatestToast());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void booksAnEngineerAfterTheQuestionnaire() throws Exception {
        ArtificialDataCheckoutActivity check = launch(ArtificialDataCheckoutActivity.class,
                intent(ArtificialDataCheckoutActivity.class).putExtras(ArtificialDataCheckoutActivity.setParams(Collections.singletonList("找回短信"))));
        check.radioNo1.performClick();
        check.radioNo2.performClick();
        check.radio32.performClick();
        check.findViewById(R.id.btn_checkout).performClick();
        assertTrue(check.dialog.contentText.getText().toString().startsWith("经过初步检测，您的数据有恢复的可能性"));
        check.dialog.artificialButtonTwo.performClick();

        CoderListActivity list = launch(CoderListActivity.class, awaitStarted(check, CoderListActivity.class));
        assertEquals(Arrays.asList("张工", "赵工"), Arrays.asList(list.adapter.getData().get(0).getName(), list.adapter.getData().get(1).getName()));
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        row(list.recyclerView, 0).performClick();

        CoderDetailActivity detail = launch(CoderDetailActivity.class, awaitStarted(list, CoderDetailActivity.class));
        assertEquals("张工", detail.tv_name.getText().toString());
        assertEquals("找回短信", detail.ed_content.getText().toString());
        detail.et_phone.setText("13800000000");
        detail.et_qq.setText("10001");
        detail.ll_container_pay.performClick();
        awaitStarted(detail, PreorDerActivity.class);
        JsonObject booking = kept("booking");
        assertEquals(Arrays.asList("10001", "13800000000", "10001", "找回短信"), Arrays.asList(booking.get("user_id").getAsString(),
                booking.get("mobile").getAsString(), booking.get("qq").getAsString(), booking.get("remark").getAsString()));
    }

    @Test
    public void questionThreeMayBeAnsweredNotSure() throws Exception {
        ArtificialDataCheckoutActivity check = launch(ArtificialDataCheckoutActivity.class,
                intent(ArtificialDataCheckoutActivity.class).putExtras(ArtificialDataCheckoutActivity.setParams(Collections.singletonList("找回短信"))));
        check.radioNo1.performClick();
        check.radioNo2.performClick();
        check.radio33.performClick(); // "不清楚"
        check.findViewById(R.id.btn_checkout).performClick();
        assertFalse(ShadowToast.showedToast("请填写完问题3再开始检测"));
        assertTrue(check.dialog.contentText.getText().toString().startsWith("经过初步检测，您的数据有恢复的可能性"));
    }

    @Test
    public void homeShowsItsEntriesAndManualAndDiskOnesListTheirEngineers() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // page status 3 turns on the deletion and friend-search entries
        SPCommonUtil.set("page_status", "3");
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        View home = main.homeFragment.getView();
        for (int id : new int[]{R.id.ll_container_wx_msg_del, R.id.ll_container_qq_msg_del, R.id.ll_container_id_add_friend}) {
            assertTrue(home.findViewById(id).isShown());
        }
        // the WeChat bill entry: questionnaire, then straight to the engineers
        home.findViewById(R.id.ll_wx_zd_recover).performClick();
        ArtificialDataCheckoutActivity check = launch(ArtificialDataCheckoutActivity.class, awaitStarted(main, ArtificialDataCheckoutActivity.class));
        check.findViewById(R.id.btn_artificial).performClick();
        CoderListActivity list = launch(CoderListActivity.class, awaitStarted(check, CoderListActivity.class));
        assertEquals("张工", list.adapter.getData().get(0).getName());
        assertEquals(1, list.adapter.getData().size());

        // the desktop disk entry: its hint dialog, then the disk engineers
        main.homeFragment.lastClickTime = 0; // a later tap, past the double-tap guard
        home.findViewById(R.id.ll_tsjcp).performClick();
        ((HomeFragment) main.homeFragment).serviceDialog.artificialButtonOne.performClick();
        list = launch(CoderListActivity.class, awaitStarted(main, CoderListActivity.class));
        assertEquals("王工", list.adapter.getData().get(0).getName());
        assertEquals(1, list.adapter.getData().size());
        assertEquals(1, list.from);
    }

    @Test
    public void buysAWeChatRecoveryEngineerPackageLeftUnpaid() throws Exception {
        OrderWxRecoverActivity page = launch(OrderWxRecoverActivity.class, intent(OrderWxRecoverActivity.class));
        await(() -> page.mGoods.size() == 2);
        assertEquals("（ ¥199 ）", page.tv_submit_price.getText().toString());
        page.findViewById(R.id.ll_container_pay).performClick();
        page.mPayPopup.popupView.findViewById(R.id.ll_ali).performClick();
        await(() -> page.mOrdersn != null);
        assertEquals(1, payStatus(page.mOrdersn));
    }

    @Test
    public void aPaidEngineerPackageOpensTheSuccessPage() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        OrderWxRecoverActivity page = launch(OrderWxRecoverActivity.class, intent(OrderWxRecoverActivity.class));
        await(() -> page.mGoods.size() == 2);
        // paid from the pay button, no goods row tapped
        page.findViewById(R.id.ll_container_pay).performClick();
        page.mPayPopup.popupView.findViewById(R.id.ll_ali).performClick();
        await(() -> page.mOrdersn != null);

        server.setOrderPaid(page.mOrdersn);
        RxBus.getDefault().post(new WXPayEvent(0));
        idle();
        clock.advanceTimeBy(6, TimeUnit.SECONDS);
        Intent success = awaitStarted(page, WxRecoverSuccessActivity.class);
        assertEquals("工程师将在24小时内与您联系，", success.getStringExtra(WxRecoverSuccessActivity.KEY_CONTENT));
    }

    @Test
    public void listsAnOrderThenRatesAndDeletesIt() throws Exception {
        WxOrderListFragment tab = openOrderListOfOneOrder();
        Activity main = tab.getActivity();
        tab.rvOrder.measure(0, 0);
        tab.rvOrder.layout(0, 0, 1080, 1920);
        row(tab.rvOrder, 0).performClick();

        WxOrderDetailActivity detail = launch(WxOrderDetailActivity.class, awaitStarted(main, WxOrderDetailActivity.class));
        String sn = tab.adapter.getData().get(0).getSn();
        await(() -> detail.tvNo.getText().toString().equals(sn));
        assertEquals("免费", detail.tvPrice.getText().toString());
        detail.tv_evaluate.performClick();
        detail.orderEvaluateDialog.view.findViewById(R.id.ll_q1_a1).performClick();
        detail.orderEvaluateDialog.view.findViewById(R.id.ll_q2_a1).performClick();
        detail.orderEvaluateDialog.view.findViewById(R.id.tv_submit).performClick();
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1.您是否得到了您想要的数据？【全部找回】;2.号工程师服务如何？【非常满意】;", kept("recovery").get("comment").getAsString());

        row(tab.rvOrder, 0).findViewById(R.id.iv_del).performClick();
        await(() -> tab.adapter.getData().isEmpty());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void aRefreshThatFailsStopsTheOrderListSpinner() throws Exception {
        WxOrderListFragment tab = openOrderListOfOneOrder();
        // no server answers the refresh: the user pulls the list down to refresh
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1/");
        int toasts = ShadowToast.shownToastCount();
        // what a pull does: the spinner shows, then the list reloads from the first page
        tab.swipeRefreshLayout.setRefreshing(true);
        tab.getOrderList();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(tab.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void anOrderTheServerDoesNotKnowLeavesTheDetailButtonsIdle() throws Exception {
        WxOrderDetailActivity detail = launch(WxOrderDetailActivity.class,
                intent(WxOrderDetailActivity.class).putExtras(WxOrderDetailActivity.setParams(9999)));
        await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.tv_copy).performClick();
        detail.lastClickTime = 0; // a later tap, past the double-tap guard
        detail.tv_evaluate.performClick();
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertNull(detail.orderEvaluateDialog);
    }

    @Test
    public void aRatingTheServerRefusesShowsTheServersMessage() throws Exception {
        DataManager.getInstance().makeOrderOfRecovery("3", "3", "13800000000", "", "", "", "", "", "", "", "0").blockingFirst();
        RecoveryOrderBean order = orders().get(0);
        WxOrderDetailActivity detail = launch(WxOrderDetailActivity.class,
                intent(WxOrderDetailActivity.class).putExtras(WxOrderDetailActivity.setParams(order.getId())));
        await(() -> detail.tvNo.getText().toString().equals(order.getSn()));
        // the order goes away on the server while its page is open
        DataManager.getInstance().delRecoveryOrder(String.valueOf(order.getId())).blockingFirst();
        detail.tv_evaluate.performClick();
        detail.orderEvaluateDialog.view.findViewById(R.id.ll_q1_a1).performClick();
        detail.orderEvaluateDialog.view.findViewById(R.id.ll_q2_a1).performClick();
        int toasts = ShadowToast.shownToastCount();
        detail.orderEvaluateDialog.view.findViewById(R.id.tv_submit).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("评论成功"));
    }

    @Test
    public void paidCheckOrdersTheCheckThenScoresTheQuestionnaire() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Home's WeChat message entry, then the check pay panel with WeChat pay
        BackUpNewV5Activity backUp = launch(BackUpNewV5Activity.class,
                intent(BackUpNewV5Activity.class).putExtras(BackUpNewV5Activity.setParams("微信好友找回", true, 2)));
        await(() -> backUp.goodsid != null);
        assertEquals("确定支付（¥9.9）", backUp.tv_check_pay.getText().toString());
        backUp.findViewById(R.id.ll_pay_wx).performClick();
        backUp.lastClickTime = 0; // a later tap, past the double-tap guard
        backUp.tv_check_pay.performClick();
        await(() -> backUp.orderNo != null);
        CallbackGetOrderDetailBean order = DataManager.getInstance().callbackGetOrderDetail(backUp.orderNo).blockingFirst().getData();
        assertEquals(Arrays.asList("备份检测", "9.9", 1), Arrays.asList(order.getGoods_name(), order.getOrder_money(), order.getPay_status()));

        // behind the paywall: the test marks the order paid, WeChat reports success
        server.setOrderPaid(backUp.orderNo);
        RxBus.getDefault().post(new WXPayEvent(0));
        idle();
        clock.advanceTimeBy(6, TimeUnit.SECONDS);
        CheckRecoverActivity check = launch(CheckRecoverActivity.class, awaitStarted(backUp, CheckRecoverActivity.class));
        await(() -> check.questionAdapter.getData().size() == 2);
        check.tvSubmit.performClick();
        assertEquals("请勾选所有问题", ShadowToast.getTextOfLatestToast());

        check.rvQuestion.measure(0, 0);
        check.rvQuestion.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 2; i++) {
            RecyclerView answers = row(check.rvQuestion, i).findViewById(R.id.rv_answer);
            answers.measure(0, 0);
            answers.layout(0, 0, 1080, 200);
            row(answers, 0).performClick();
        }
        check.tvSubmit.performClick();
        Intent result = awaitStarted(check, CheckResultActivity.class);
        assertEquals(100, result.getIntExtra(CheckResultActivity.KEY_SCORE, 0));

        CheckResultActivity page = launch(CheckResultActivity.class, result);
        assertEquals("100%", page.tvScore.getText().toString());
        assertEquals("恢复成功率较高，点击去恢复", page.tvDes.getText().toString());
        assertEquals("恢复提示", page.tvHintTitle.getText().toString());
    }

    @Test
    public void thePraiseIsKeptAndLeavesVipOff() throws Exception {
        launch(MainActivity.class, intent(MainActivity.class));
        RxBus.getDefault().post(new AddUserAppNumEvent());
        await(() -> "感谢您的好评".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, DataManager.getInstance().getMarketingResult().blockingFirst().getData().getIs_praise());
        assertEquals(0, DataManager.getInstance().userDetail().blockingFirst().getData().getVip_end_time());
        assertFalse(SimplifyUtil.checkIsGoh());
    }

    /** Stands in for MainActivity, the Order tab's host. */
    public static class Host extends BaseActivity<BasePresenter> {
        @Override
        public int getLayoutId() {
            return R.layout.activity_wx_pay;
        }

        @Override
        public void inject() {
        }

        @Override
        public void initToolbar() {
        }

        @Override
        public void initEventAndData() {
        }
    }

    /** Makes one order and opens the order list in a screen, as MainActivity's order tab does. */
    private WxOrderListFragment openOrderListOfOneOrder() throws Exception {
        DataManager.getInstance().makeOrderOfRecovery("3", "3", "13800000000", "", "", "", "", "", "", "", "0").blockingFirst();
        Host main = launch(Host.class, intent(Host.class));
        WxOrderListFragment tab = WxOrderListFragment.getInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> tab.adapter.getData().size() == 1);
        return tab;
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
    }

    /** The signed-in user's recovery orders, newest first, as the server has them. */
    private static List<RecoveryOrderBean> orders() {
        return DataManager.getInstance().getRecoveryOrderList(1, 20).blockingFirst().getData();
    }

    /** The newest order of a kind as the server keeps it. */
    private JsonObject kept(String kind) {
        JsonObject found = null;
        for (JsonElement e : server.getOrders()) {
            if (e.getAsJsonObject().get("order_kind").getAsString().equals(kind)) found = e.getAsJsonObject();
        }
        return found;
    }

    private static int payStatus(String orderSn) {
        return DataManager.getInstance().callbackGetOrderDetail(orderSn).blockingFirst().getData().getPay_status();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Intent awaitStarted(Activity from, Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
