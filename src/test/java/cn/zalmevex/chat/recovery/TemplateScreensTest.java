package cn.zalmevex.chat.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The template screens of the subfolders, opened as the manifest declares them, and the package's
 * small view and Glide helpers.
 */
@RunWith(RobolectricTestRunner.class)
// The templates use nothing of the app class, so the plain Application hosts them.
@Config(application = Application.class)
public class TemplateScreensTest {

    private static void assertOpensWithLayout(Class<? extends Activity> screen, int layout) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        assertEquals(screen.getName(), layout, shadowOf(root).getSourceLayoutResId());
        assertEquals(0, ((ViewGroup) root).getChildCount());
    }

    @Test
    public void templatesOfSeveralFoldersSetTheirLayout() {
        assertOpensWithLayout(cn.zalmevex.chat.recovery.ab26.A0Activity.class,
                R.layout.mshd_cn_zalmevex_chat_recovery_ab26_activity_a0);
        assertOpensWithLayout(cn.zalmevex.chat.recovery.b1.C2Activity.class,
                R.layout.mshd_cn_zalmevex_chat_recovery_b1_activity_c2);
        assertOpensWithLayout(cn.zalmevex.chat.recovery.clockdemo.B1Activity.class,
                R.layout.mshd_cn_zalmevex_chat_recovery_n13_activity_b1);
        assertOpensWithLayout(cn.zalmevex.chat.recovery.e4.B1Activity.class,
                R.layout.mshd_cn_zalmevex_chat_recovery_e4_activity_b1);
        assertOpensWithLayout(cn.zalmevex.chat.recovery.gb32.F5Activity.class,
                R.layout.mshd_cn_zalmevex_chat_recovery_gb32_activity_f5);
        assertOpensWithLayout(cn.zalmevex.chat.recovery.q16.D3Activity.class,
                R.layout.mshd_cn_zalmevex_chat_recovery_q16_activity_d3);
        assertOpensWithLayout(cn.zalmevex.chat.recovery.xb49.G6Activity.class,
                R.layout.mshd_cn_zalmevex_chat_recovery_xb49_activity_g6);
    }

    @Test
    public void everyTemplateOfTheManifestOpensWithItsLayout() throws Exception {
        // Many templates call a helper that always throws from onCreate (a0/A0Activity's runAll
        // calls throwFailure); each must still open with its own layout.
        Application app = RuntimeEnvironment.getApplication();
        int opened = 0;
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (!info.name.matches("cn\\.zalmevex\\.chat\\.recovery\\.\\w+\\.[A-J]\\dActivity")) {
                continue;
            }
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            String layout = app.getResources().getResourceEntryName(
                    shadowOf(root).getSourceLayoutResId());
            String screen = info.name.substring(info.name.length() - 10, info.name.length() - 8);
            assertTrue(info.name + " " + layout,
                    layout.endsWith("_activity_" + screen.toLowerCase()));
            opened++;
        }
        assertEquals(500, opened);
    }

    @Test
    public void fadeTransitionShowsTheEnteringViewAndHidesTheExitingOne() {
        Application app = RuntimeEnvironment.getApplication();
        View view = new View(app);
        FadeTransition fade = new FadeTransition();
        ((ValueAnimator) fade.createAppear(new FrameLayout(app), view)).setCurrentFraction(1f);
        assertEquals(1f, view.getAlpha(), 0f);
        ((ValueAnimator) fade.createDisappear(new FrameLayout(app), view)).setCurrentFraction(1f);
        assertEquals(0f, view.getAlpha(), 0f);
    }

    @Test
    public void connectivityMonitorHearsChangesOnlyBetweenStartAndStop() {
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> heard = new ArrayList<>();
        ConnectivityMonitor monitor = new ConnectivityMonitor(app, heard::add);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();

        monitor.onStart();
        shadowOf(network).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        monitor.onStop();
        shadowOf(network).setActiveNetworkInfo(connected);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(false), heard);
    }

    @Test
    public void beepPlayerStartsTheBeepOnTheFirstCallWithANormalRinger() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        List<MediaPlayer> created = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));

        BeepPlayer.playBeep(Robolectric.buildActivity(Activity.class).setup().get(), false);

        assertEquals(1, created.size());
        assertTrue(created.get(0).isPlaying());
    }
}
