package cn.misatix.data.clearbaselibary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.clearbaselibary.ui.activity.AppManagerActivity;
import cn.misatix.data.clearbaselibary.ui.activity.CacheCleanActivity;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StoragePaths2;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cleaner's jobs, each started the way Home starts it, on apps and files the test makes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CleanerTest {

    /** Each test has its own Application; the util library keeps the one it saw first. */
    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (the scans work on background threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static File write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void uninstallApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = write(new File(app.getCacheDir(), "notes.apk"), 4096).getPath();
        shadowOf(app.getPackageManager()).installPackage(info);

        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        await(() -> activity.adapter.getItemCount() > 0);
        int position = -1;
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            if (activity.adapter.getItem(i).getPackageName().equals("com.example.notes")) {
                position = i;
            }
        }
        assertEquals(4096, activity.adapter.getItem(position).getSize());

        row(activity.appList, position).findViewById(R.id.tv_uninstall).performClick();
        activity.uninstallDialog.confirmView.performClick();

        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
    }

    @Test
    public void cleanCaches() throws Exception {
        File appDir = new File(StoragePaths2.ANDROID_DATA_DIRS[0], "com.example.notes");
        File cached = write(new File(appDir, "cache/img/a.tmp"), 2048);
        File kept = write(new File(appDir, "files/notes.db"), 100);

        CacheCleanActivity activity = Robolectric.buildActivity(CacheCleanActivity.class).setup().get();
        await(() -> activity.cleanEndLayout.getVisibility() == View.VISIBLE);

        assertFalse(cached.exists());
        assertFalse(new File(appDir, "cache").exists());
        assertTrue(kept.exists());
        TextView size = activity.cleanSizeText;
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("已清理2"));
    }
}
