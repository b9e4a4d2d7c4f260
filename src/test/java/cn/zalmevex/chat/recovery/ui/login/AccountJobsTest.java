package cn.zalmevex.chat.recovery.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.app.general.module.mvp.feedback.FeedBackActivity;
import cn.misatix.app.general.module.mvp.permissionset.PermissionSettingActivity;
import cn.misatix.app.general.module.mvp.regist.RegistActivity;
import cn.misatix.data.business.base.mvp.webview.CommonStaticLoadWebviewActivity;
import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.event.FeedBackReadEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.event.auth.LogoutEvent;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.server.StandInServer;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.ShareUtil;
import cn.zalmevex.chat.recovery.UpdateDialog;
import cn.zalmevex.chat.recovery.ui.my.activity.AppSetActivity;
import cn.zalmevex.chat.recovery.ui.my.activity.DelUserActivity;

import com.blankj.utilcode.util.Utils;
import com.misatix.inlandlib.ui.CommonWebviewActivity;
import com.misatix.inlandlib.ui.commom.popup.SharePopup;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Account, settings, feedback, web pages, share and update, each opened as My/AppSet/Account
 * open it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // blankj's utils keep the first test's application otherwise.
        Utils.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        RetrofitUrlManager.getInstance().setGlobalDomain(server.getUrl());
        // The settings the start screen stores from the server.
        SPCommonUtil.setCommonList(DataManager.getInstance().getCommonList().blockingFirst().getData());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("standin.data");
    }

    /** Runs the main looper until the answer has arrived. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** My's login entry: the name/password dialog of the account screen. */
    private AccountActivity logIn(String name, String password) throws InterruptedException {
        AccountActivity account = start(AccountActivity.class, null);
        click(account, R.id.ll_loin_dialog);
        account.loginDialog.userNameInput.setText(name);
        account.loginDialog.passwordInput.setText(password);
        account.loginDialog.findViewById(R.id.tv_login).performClick();
        await(() -> account.isFinishing() || ShadowToast.shownToastCount() > 0);
        return account;
    }

    private static void confirm(boolean right) {
        ConfirmDialog2 dialog = (ConfirmDialog2) ShadowDialog.getLatestDialog();
        (right ? dialog.confirmView : dialog.cancelView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logInGivesTheUserAndVipState() throws Exception {
        List<Object> events = new ArrayList<>();
        RxBus.getDefault().toObservable(LoginEvent.class).subscribe(events::add);

        AccountActivity account = logIn("demo", "123456");

        assertTrue(account.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SimplifyUtil.checkLogin());
        assertEquals("10001", SimplifyUtil.getUserId());
        assertEquals("演示用户", SimplifyUtil.getNickName());
        assertFalse(SimplifyUtil.checkIsGoh());
        assertEquals(1, events.size());
    }

    @Test
    public void wrongPasswordKeepsTheUserLoggedOut() throws Exception {
        AccountActivity account = logIn("demo", "654321");

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(account.isFinishing());
        assertFalse(SimplifyUtil.checkLogin());
    }

    @Test
    public void formNeedsAgreementNameAndPassword() throws Exception {
        SPCommonUtil.set("check_mode", "1");
        AccountActivity account = start(AccountActivity.class, null);
        assertEquals(View.VISIBLE, account.llContainerCheckMode.getVisibility());

        click(account, R.id.btn_submit);
        assertNull(ShadowToast.getTextOfLatestToast());

        account.ckAgree.setChecked(true);
        account.lastClickTime = 0;
        click(account, R.id.btn_submit);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        account.edUserName.setText("demo");
        account.lastClickTime = 0;
        click(account, R.id.btn_submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(SimplifyUtil.checkLogin());

        account.edKey.setText("123456");
        account.lastClickTime = 0;
        click(account, R.id.btn_submit);
        await(account::isFinishing);
        assertTrue(SimplifyUtil.checkLogin());
    }

    @Test
    public void weChatLoginGoesThroughTheSignInStandIn() throws Exception {
        AccountActivity account = start(AccountActivity.class, null);
        account.ckAgree.setChecked(true);
        click(account, R.id.ll_container_wechat);
        assertEquals("你未安装微信App，暂无法微信授权登录。", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(account.getPackageManager()).installPackage(weChat);
        account.lastClickTime = 0;
        click(account, R.id.ll_container_wechat);

        // The stand-in reports the app as not installed: no profile reaches the server.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(account.isFinishing());
        assertFalse(SimplifyUtil.checkLogin());
    }

    @Test
    public void registerFillsTheLoginForm() throws Exception {
        AccountActivity account = start(AccountActivity.class, null);
        click(account, R.id.tv_regist);
        Intent intent = next(account, RegistActivity.class);

        RegistActivity regist = start(RegistActivity.class, intent);
        regist.usernameEdit.setText("newuser1");
        regist.passwordEdit.setText("secret12");
        regist.confirmPasswordEdit.setText("secret12");
        regist.agreeCheckBox.setChecked(true);
        click(regist, R.id.btn_submit);
        await(regist::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        shadowOf(account).receiveResult(intent, Activity.RESULT_OK, shadowOf(regist).getResultIntent());
        assertEquals("newuser1", account.edUserName.getText().toString());
        assertEquals("secret12", account.edKey.getText().toString());
        assertTrue(account.ckAgree.isChecked());

        // The server keeps the account: the filled form logs in.
        account.lastClickTime = 0;
        click(account, R.id.btn_submit);
        await(account::isFinishing);
        assertTrue(SimplifyUtil.checkLogin());
    }

    @Test
    public void logOutFromSettings() throws Exception {
        logIn("demo", "123456");
        List<Object> events = new ArrayList<>();
        RxBus.getDefault().toObservable(LogoutEvent.class).subscribe(events::add);

        AppSetActivity set = start(AppSetActivity.class, null);
        assertEquals(View.VISIBLE, set.btnLogout.getVisibility());
        click(set, R.id.btn_logout);
        confirm(true);

        assertFalse(SimplifyUtil.checkLogin());
        assertEquals(1, events.size());
        assertTrue(set.isFinishing());
    }

    @Test
    public void deleteAccountFromSettings() throws Exception {
        logIn("demo", "123456");
        AppSetActivity set = start(AppSetActivity.class, null);
        click(set, R.id.ll_item_unsubscribe);

        DelUserActivity del = start(DelUserActivity.class, next(set, DelUserActivity.class));
        click(del, R.id.btn_submit);
        confirm(true);
        await(() -> shadowOf(del).peekNextStartedActivity() != null);

        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(SimplifyUtil.checkLogin());
        assertEquals("cn.zalmevex.chat.recovery.ui.main.activity.MainActivity",
                shadowOf(del).getNextStartedActivity().getComponent().getClassName());
        BaseResponse<UserDetailBean> again = DataManager.getInstance().login("demo", "123456").blockingFirst();
        assertEquals(0, again.getStatus());
    }

    @Test
    public void withdrawConsentLeavesTheApp() throws Exception {
        SPCommonUtil.set("is_agree_privacy", true);
        AppSetActivity set = start(AppSetActivity.class, null);
        click(set, R.id.ll_recall);
        confirm(false);

        assertFalse((boolean) SPCommonUtil.get("is_agree_privacy", true));
        assertTrue(set.isFinishing());
    }

    @Test
    public void loggedOutViews() throws Exception {
        AppSetActivity set = start(AppSetActivity.class, null);
        assertEquals(View.GONE, set.btnLogout.getVisibility());
        assertEquals(View.GONE, set.llItemUnsubscribe.getVisibility());

        FeedBackActivity feedback = start(FeedBackActivity.class, null);
        assertEquals(View.VISIBLE, feedback.llEmpty.getVisibility());
        assertEquals(View.GONE, feedback.recyclerView.getVisibility());
    }

    @Test
    public void permissionStatesAndClearingTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppSetActivity set = start(AppSetActivity.class, null);
        click(set, R.id.ll_item_permission);

        PermissionSettingActivity permissions = start(PermissionSettingActivity.class, next(set, PermissionSettingActivity.class));
        RecyclerView list = permissions.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("已开启", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("已关闭", ((TextView) list.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());

        File cached = new File(app.getCacheDir(), "thumb.jpg");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        set.lastClickTime = 0;
        click(set, R.id.ll_item_clear);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getCacheDir().list().length);
    }

    @Test
    public void feedbackIsSentListedAndItsReplyRead() throws Exception {
        logIn("demo", "123456");
        FeedBackActivity feedback = start(FeedBackActivity.class, null);
        await(() -> feedback.llEmpty.getVisibility() == View.VISIBLE);

        click(feedback, R.id.ll_container_add);
        feedback.dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        feedback.dialog.getInputContent().setText("导出的照片打不开");
        feedback.dialog.getInputTitle().setText("13800000000");
        feedback.dialog.findViewById(R.id.tv_submit).performClick();
        await(() -> feedback.adapter.getData().size() == 1);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals("导出的照片打不开", feedback.adapter.getData().get(0).getContent());

        // The first feedback of this server run has id 1.
        server.replyFeedback(1, "请更新到最新版本");
        assertEquals(1, DataManager.getInstance().userUnreadFeedbackCount().blockingFirst().getData().getUser_unread_feedback_count());
        List<Object> read = new ArrayList<>();
        RxBus.getDefault().toObservable(FeedBackReadEvent.class).subscribe(read::add);

        FeedBackActivity again = start(FeedBackActivity.class, null);
        await(() -> !read.isEmpty());
        assertEquals("请更新到最新版本", again.adapter.getData().get(0).getReply());
        assertEquals(0, DataManager.getInstance().userUnreadFeedbackCount().blockingFirst().getData().getUser_unread_feedback_count());
    }

    @Test
    public void webPagesLoadTheUrlsTheConfigNames() throws Exception {
        Intent help = new Intent(RuntimeEnvironment.getApplication(), CommonWebviewActivity.class)
                .putExtras(CommonWebviewActivity.setParms(FooterViewFactory.getHelpUrl(), "帮助中心"));
        CommonWebviewActivity page = start(CommonWebviewActivity.class, help);
        assertEquals("帮助中心", page.titleView.getText().toString());
        WebView web = (WebView) page.webContainer.getChildAt(0);
        assertEquals("http://127.0.0.1:8090/page/help", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = new URL(server.getUrl() + "page/help").openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("page/help"));
        }

        AccountActivity account = start(AccountActivity.class, null);
        click(account, R.id.tv_agreement);
        assertEquals("http://127.0.0.1:8090/page/agreement",
                next(account, CommonWebviewActivity.class).getStringExtra(CommonWebviewActivity.KEY_LINK));

        Intent refund = new Intent(RuntimeEnvironment.getApplication(), CommonStaticLoadWebviewActivity.class)
                .putExtras(CommonStaticLoadWebviewActivity.setParms(FooterViewFactory.getRefoundUrl(), SimplifyUtil.getRefoundTitle()));
        CommonStaticLoadWebviewActivity staticPage = start(CommonStaticLoadWebviewActivity.class, refund);
        assertEquals("退款", staticPage.tvNavigationBarCenter.getText().toString());
        assertEquals("http://127.0.0.1:8090/page/refound", shadowOf(staticPage.mWebView).getLastLoadedUrl());
    }

    @Test
    public void aCancelledFilePickAnswersThePageAndClosingThePageDestroysItsWebView() {
        Intent help = new Intent(RuntimeEnvironment.getApplication(), CommonWebviewActivity.class)
                .putExtras(CommonWebviewActivity.setParms(FooterViewFactory.getHelpUrl(), "帮助中心"));
        ActivityController<CommonWebviewActivity> controller = Robolectric.buildActivity(CommonWebviewActivity.class, help).setup();
        CommonWebviewActivity page = controller.get();
        WebView web = (WebView) page.webContainer.getChildAt(0);
        List<Uri[]> picked = new ArrayList<>();
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked::add, null);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // The WebView opens no other chooser until the pending one has an answer.
        assertEquals(1, picked.size());
        assertNull(picked.get(0));

        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    @Test
    public void shareRateAndUpdate() throws Exception {
        AppSetActivity host = start(AppSetActivity.class, null);
        SharePopup share = new SharePopup(host);
        share.setOnShareClickListener(new SharePopup.ShareClickListener() {
            @Override
            public void onWechatShare() {
                ShareUtil.share(host, R.mipmap.icon_share_128, "数据恢复", "", SimplifyUtil.getShareUrl(), SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onCircleShare() {
            }

            @Override
            public void onQqShare() {
            }

            @Override
            public void onZoomShare() {
            }

            @Override
            public void onMoreShare() {
            }
        });
        share.qqContainer.performClick();
        assertEquals("你未安装QQ或者TIM，暂无法分享。", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.getPackageManager()).installPackage(weChat);
        share.wechatContainer.performClick();
        assertEquals("没有安装应用", ShadowToast.getTextOfLatestToast());

        // Rating opens this app's page in the app store.
        FooterViewFactory.goToAppStore(host);
        assertEquals("market://details?id=cn.zalmevex.chat.recovery", shadowOf(host).getNextStartedActivity().getDataString());

        // A newer version on the server: the dialog shows its notes and its button goes to the store.
        server.stop();
        File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "server-data.json");
        String seed = new String(Files.readAllBytes(new File(StandInServer.DEFAULT_DATA_FILE).toPath()), StandardCharsets.UTF_8);
        Files.write(data.toPath(), seed.replace("\"version\": \"1.0.0\", \"status\": 2", "\"version\": \"1.1.0\", \"status\": 3").getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.data", data.getPath());
        server = StandInServer.start(0);
        RetrofitUrlManager.getInstance().setGlobalDomain(server.getUrl());
        SoftUpdateBean update = DataManager.getInstance().softUpdate().blockingFirst().getData();
        assertEquals(3, update.getStatus());

        UpdateDialog dialog = new UpdateDialog(host, update.getRemark());
        dialog.updateStatus(update.getStatus());
        dialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                FooterViewFactory.goToAppStore(host);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
        assertEquals("修复已知问题", dialog.contentView.getText().toString());
        dialog.updateView.performClick();
        assertEquals("market://details?id=cn.zalmevex.chat.recovery", shadowOf(host).getNextStartedActivity().getDataString());
    }
}
