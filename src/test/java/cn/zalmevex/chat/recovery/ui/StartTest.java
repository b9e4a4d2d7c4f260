package cn.zalmevex.chat.recovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.misatix.data.chatrecoverlib.mvp.backup.BackUpNewV5Activity;
import cn.misatix.data.http.core.HttpCoreBaseLibInitializer;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.server.StandInServer;
import cn.misatix.data.recover.core.FileRecoveryTest;
import cn.misatix.data.recover.core.mvp.reccover.photo.PhotoRecoverListOldActivity;
import cn.zalmevex.chat.recovery.AppHolder;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PermissionDialog2;
import cn.zalmevex.chat.recovery.PrivacyDialog;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoverNavigator;
import cn.zalmevex.chat.recovery.ScanFreeHelper;
import cn.zalmevex.chat.recovery.ScanPathSaver;
import cn.zalmevex.chat.recovery.app.App;
import cn.zalmevex.chat.recovery.ui.login.AccountActivity;
import cn.zalmevex.chat.recovery.ui.main.activity.MainActivity;
import cn.zalmevex.chat.recovery.ui.main.fragment.HomeFragment;
import cn.zalmevex.chat.recovery.ui.main.fragment.MyFragment;
import cn.zalmevex.chat.recovery.ui.my.activity.BuyVipActivity;
import cn.zalmevex.chat.recovery.ui.other.WelActivity;

import com.misatix.inlandlib.ui.CommonWebviewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: WelActivity under the manifest's App asks for consent, loads the start config from
 * the server stand-in and opens MainActivity with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Starts the server stand-in with its seed data, the common list's values changed as given
     * ("soft_update.version": the latest version the server offers).
     */
    private void startServer(String... configKeyValues) throws Exception {
        File data = new File(StandInServer.DEFAULT_DATA_FILE);
        if (configKeyValues.length > 0) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("common_list")) {
                JsonObject item = e.getAsJsonObject();
                for (int i = 0; i < configKeyValues.length; i += 2) {
                    if (item.get("config_key").getAsString().equals(configKeyValues[i])) {
                        item.addProperty("config_value", configKeyValues[i + 1]);
                    }
                }
            }
            data = File.createTempFile("server-data", ".json");
            data.deleteOnExit();
            for (int i = 0; i < configKeyValues.length; i += 2) {
                if (configKeyValues[i].equals("soft_update.version")) {
                    seed.getAsJsonObject("soft_update").addProperty("version", configKeyValues[i + 1]);
                }
            }
            Files.write(data.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("standin.data", data.getPath());
        server = StandInServer.start(0);
        System.clearProperty("standin.data");
        RetrofitUrlManager.getInstance().setGlobalDomain(server.getUrl());
    }

    @After
    public void stopServerAndApp() {
        // Closed screens leave the event bus, as they do in the app: a screen left open would
        // answer the next test's events through this test's window manager.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
        if (server != null) {
            server.stop();
        }
        // The next test starts a new App: static holders keep only the first Application of a class.
        HttpCoreBaseLibInitializer.sApplication = null;
        AppHolder.app = null;
    }

    /** Runs the main looper until the condition holds (answers from the server are awaited so). */
    private static void awaitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void click(Dialog dialog, int id) {
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app, agrees to the privacy dialog and opens the screen WelActivity asks for. */
    private MainActivity launchAndAgree() throws InterruptedException {
        WelActivity welcome = launch(WelActivity.class, null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        click(privacy, R.id.tv_agree);
        Intent[] started = new Intent[1];
        awaitUntil(() -> (started[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertNotNull("WelActivity opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        MainActivity main = launch(MainActivity.class, next);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static boolean isShown(Fragment fragment) {
        return fragment.isAdded() && !fragment.isHidden();
    }

    @Test
    public void launchAgreeAndMainShowsHomeWithItsButtons() throws Exception {
        startServer();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        MainActivity main = launchAndAgree();

        assertTrue((Boolean) SPCommonUtil.get("is_agree_privacy", false));
        // The start config reached the local store: the server's common list.
        assertEquals("2", SPCommonUtil.get("page_status", ""));
        // The scan paths (under external storage) and the free-use counts went into the local
        // database; the paths are written on a thread of their own.
        String storage = Environment.getExternalStorageDirectory().getPath();
        awaitUntil(() -> ScanPathSaver.queryPaths("video", "scan_all").size() == 2
                && ScanFreeHelper.getScanMaxNum("video", "scan_all") > 0);
        assertEquals(Arrays.asList(storage + "/DCIM", storage + "/Movies"), ScanPathSaver.queryPaths("video", "scan_all"));
        assertEquals(10, ScanFreeHelper.getScanMaxNum("video", "scan_all"));
        assertTrue(main.homeFragment instanceof HomeFragment);
        assertTrue(isShown(main.homeFragment));
        assertFalse(isShown(main.myFragment));
        assertTrue(main.findViewById(R.id.ll_tab_home).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_tab_my).getVisibility());
        // Home's buttons are there.
        View home = main.homeFragment.getView();
        // Page status 2 names the two WeChat entries this way round.
        assertEquals("\u5fae\u4fe1\u597d\u53cb\u627e\u56de", ((TextView) home.findViewById(R.id.tv_wx_title)).getText().toString());
        assertEquals("\u5fae\u4fe1\u6d88\u606f\u6062\u590d", ((TextView) home.findViewById(R.id.tv_wx_friend)).getText().toString());
        assertNotNull(home.findViewById(R.id.rl_wx_msg));
        assertNotNull(home.findViewById(R.id.ll_manually_recovery));

        // Tapping My switches the fragment and the tab selection.
        main.findViewById(R.id.ll_tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(isShown(main.myFragment));
        assertFalse(isShown(main.homeFragment));
        assertTrue(main.findViewById(R.id.ll_tab_my).isSelected());
        assertFalse(main.findViewById(R.id.ll_tab_home).isSelected());
    }

    @Test
    public void grantingStorageFromAHomeEntryOpensItsScreenOnce() throws Exception {
        startServer();
        MainActivity main = launchAndAgree();
        main.homeFragment.getView().findViewById(R.id.rl_wx_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof PermissionDialog2);
        click(ask, R.id.tv_confirm);

        // The system asks for both storage permissions (its own screen) and the user grants both.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        awaitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        int opened = 0;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals(BackUpNewV5Activity.class.getName(), next.getComponent().getClassName());
            opened++;
        }
        assertEquals(1, opened);
    }

    @Test
    public void disagreeOffersToQuitOrToReadTheAgreementAgain() throws Exception {
        startServer();
        WelActivity welcome = launch(WelActivity.class, null);
        Dialog privacy = ShadowDialog.getLatestDialog();

        click(privacy, R.id.tv_disagree);
        assertFalse((Boolean) SPCommonUtil.get("is_agree_privacy", true));
        assertFalse(privacy.isShowing());
        ConfirmDialog2 exit = (ConfirmDialog2) ShadowDialog.getLatestDialog();
        assertEquals("退出应用", exit.cancelView.getText().toString());
        assertEquals("查看协议", exit.confirmView.getText().toString());

        // "查看协议" shows the agreement again.
        click(exit, R.id.tv_confirm);
        assertSame(privacy, ShadowDialog.getLatestDialog());
        assertTrue(privacy.isShowing());

        // Disagreeing again and quitting ends the app without opening anything.
        click(privacy, R.id.tv_disagree);
        click(exit, R.id.tv_cancel);
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void launchTabFromConfigCountsTheOrderTabOnlyWhenShown() throws Exception {
        // Tab "2" with the order tab shown (page status 1) is the order list.
        startServer("launch_show_tab", "2", "page_status", "1");
        MainActivity main = launchAndAgree();
        assertEquals(View.VISIBLE, main.llTabOrder.getVisibility());
        assertTrue(isShown(main.orderFragment));
        assertFalse(isShown(main.homeFragment));
        assertTrue(main.llTabOrder.isSelected());
    }

    @Test
    public void logInThroughTheDialogReloadsTheShownOrderTab() throws Exception {
        startServer("page_status", "1");
        MainActivity main = launchAndAgree();
        assertEquals(View.VISIBLE, main.llTabOrder.getVisibility());
        List<?> before = main.orderFragment.adapter.getData();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);

        // My, 点击登录, the login dialog with demo / 123456.
        main.findViewById(R.id.ll_tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.myFragment.getView().findViewById(R.id.tv_logout).performClick();
        AccountActivity account = launch(AccountActivity.class, shadowOf(main).getNextStartedActivity());
        account.findViewById(R.id.ll_loin_dialog).performClick();
        account.loginDialog.userNameInput.setText("demo");
        account.loginDialog.passwordInput.setText("123456");
        account.loginDialog.findViewById(R.id.tv_login).performClick();
        awaitUntil(() -> main.orderFragment.adapter.getData() != before);

        assertTrue(SimplifyUtil.checkLogin());
        // The Order tab asked the server again: its answer replaced the list and closed the dialog.
        assertNotSame(before, main.orderFragment.adapter.getData());
        assertFalse(main.loadingDialog.isShowing());
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void firstLaunchAgreementLinkOpensTheAgreementPage() throws Exception {
        startServer();
        WelActivity welcome = launch(WelActivity.class, null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The first link of the text is 《用户协议》.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);

        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(CommonWebviewActivity.class.getName(), page.getComponent().getClassName());
        CommonWebviewActivity web = launch(CommonWebviewActivity.class, page);
        assertEquals("用户协议", web.titleView.getText().toString());
        assertEquals("http://127.0.0.1:8090/page/agreement", shadowOf((WebView) web.webContainer.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void newerVersionOnTheServerShowsMyUpdateDot() throws Exception {
        startServer("soft_update.version", "1.1.0");
        MainActivity main = launchAndAgree();
        awaitUntil(() -> (int) SPCommonUtil.get("update_status", -1) == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.myFragment.ivUpdateRed.getVisibility());
    }

    @Test
    public void launchTabTwoIsMyWhenTheOrderTabIsHidden() throws Exception {
        startServer("launch_show_tab", "2", "page_status", "3");
        MainActivity main = launchAndAgree();
        assertEquals(View.GONE, main.llTabOrder.getVisibility());
        assertTrue(main.myFragment instanceof MyFragment);
        assertTrue(isShown(main.myFragment));
        assertFalse(isShown(main.homeFragment));
        assertTrue(main.llTabMy.isSelected());
    }

    @Test
    public void orderTabFollowsPageStatusAndTheStoredSubscription() throws Exception {
        // Page status 2 with no subscription order recorded: hidden.
        startServer();
        assertEquals(View.GONE, launchAndAgree().llTabOrder.getVisibility());

        // The same page status once a subscription order is stored (not a Xiaomi ROM): shown.
        SPCommonUtil.set("is_have_subscribe_order", true);
        MainActivity main = launch(MainActivity.class, null);
        assertEquals(View.VISIBLE, main.llTabOrder.getVisibility());
        // The launch tab "1" still opens Home.
        assertTrue(isShown(main.homeFragment));
    }

    @Test
    public void theAppsLinksOpenLoginVipAndTheMainTab() throws Exception {
        startServer();
        MainActivity main = launchAndAgree();
        // Logged out, the login link opens the login page.
        PackageSchemeRouter.openLoginPage(main);
        assertEquals(AccountActivity.class.getName(), resolve(shadowOf(main).getNextStartedActivity()));

        // The photo list past its 20 free photos: 开通会员 opens the VIP page with the caller's values.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < 21; i++) {
            FileRecoveryTest.makePng(new File(Environment.getExternalStorageDirectory(), "Pictures/p" + i + ".png"), i);
        }
        RecoverNavigator.openAllPhotoCore(main, SimplifyUtil.getRecoverDetailPagestatus(), "\u7167\u7247\u6df1\u5ea6\u67e5\u627e", 1, "\u9996\u9875tab\u6838\u5fc3\u5165\u53e3");
        PhotoRecoverListOldActivity list = launch(PhotoRecoverListOldActivity.class, shadowOf(main).getNextStartedActivity());
        awaitUntil(() -> list.imageAdapter.getData().size() == 21);
        TextView selectAll = list.findViewById(R.id.tv_right);
        while (!"\u5168\u4e0d\u9009".contentEquals(selectAll.getText())) {
            Thread.sleep(600);
            selectAll.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(600);
        list.findViewById(R.id.ll_recover).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof MaxNumHitDialog);
        click(guide, R.id.tv_open_vip);
        Intent vip = shadowOf(list).getNextStartedActivity();
        assertEquals(BuyVipActivity.class.getName(), resolve(vip));
        BuyVipActivity buyVip = launch(BuyVipActivity.class, vip);
        assertTrue(buyVip.isBack);
        assertEquals("\u5f15\u5bfc\u5f39\u6846_\u7167\u7247\u67e5\u627e\u5217\u8868_\u5bfc\u51fa", buyVip.clickPosition);

        // The main-tab link reaches the running (single-task) main screen on the tab it names.
        PackageSchemeRouter.openMainTab(buyVip, 2);
        Intent tab = shadowOf(buyVip).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), resolve(tab));
        main.onNewIntent(tab);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(isShown(main.myFragment));
        assertTrue(main.llTabMy.isSelected());
    }

    /** The one activity the manifest gives an implicit intent, as startActivity looks it up. */
    private static String resolve(Intent intent) {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(intent.getDataString(), 1, found.size());
        return found.get(0).activityInfo.name;
    }
}
