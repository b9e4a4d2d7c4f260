package cn.misatix.data.clearbaselibary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.clearbaselibary.ui.activity.ApkDeleteActivity;
import cn.misatix.data.clearbaselibary.ui.activity.AppManagerActivity;
import cn.misatix.data.clearbaselibary.ui.activity.CacheCleanActivity;
import cn.misatix.data.clearbaselibary.ui.activity.FileDelActivity;
import cn.misatix.data.clearbaselibary.ui.activity.PhotoDelActivity;
import cn.misatix.data.clearbaselibary.ui.activity.QQItemsActivity;
import cn.misatix.data.clearbaselibary.ui.activity.VideoDelActivity;
import cn.misatix.data.clearbaselibary.ui.activity.WxItemsActivity;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StoragePaths2;

import com.blankj.utilcode.util.Utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /** Ticks "全选", taps the bottom button and confirms the dialog it opens. */
    static void selectAllAnd(Activity activity, int button) throws InterruptedException {
        activity.findViewById(R.id.tv_navigation_bar_right).performClick();
        Thread.sleep(600); // past the screens' double-tap guard
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ConfirmDialog2) dialog).confirmView.performClick();
    }

    static boolean shows(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void deleteInstallers() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File apk = write(new File(root, "Download/game.apk"), 3000);
        File other = write(new File(root, "Download/notes.txt"), 3000);

        ApkDeleteActivity activity = Robolectric.buildActivity(ApkDeleteActivity.class).setup().get();
        try { await(() -> !shows(activity, R.id.ll_anim) && activity.adapter.getItemCount() == 1); } finally {
        System.out.println("DBG anim=" + shows(activity, R.id.ll_anim) + " items=" + activity.adapter.getItemCount() + " vm=" + activity.viewModel.getSelectedFiles() + " root=" + root + " files=" + java.util.Arrays.toString(new File(root, "Download").list())); }
        assertEquals(apk, activity.adapter.getItem(0).getFile());

        selectAllAnd(activity, R.id.ll_delete);
        await(() -> activity.adapter.getItemCount() == 0);
        assertFalse(apk.exists());
        assertTrue(other.exists());
        assertTrue(shows(activity, R.id.ll_container_empty));
    }

    @Test
    public void cleanLargeFiles() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File big = new File(root, "Movies/holiday.mkv");
        big.getParentFile().mkdirs();
        try (RandomAccessFile sparse = new RandomAccessFile(big, "rw")) {
            sparse.setLength(150L * 1024 * 1024);
        }
        File small = write(new File(root, "Movies/clip.mkv"), 50 * 1024);

        // as Home's "large files" button starts it: no paths, no formats, 100 MB and over, no export
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDelActivity.class).putExtras(
                FileDelActivity.buildArgsWithExport(new ArrayList<>(), new ArrayList<>(), "\u5927\u6587\u4ef6\u6e05\u7406", 100 * 1024 * 1024, false));
        FileDelActivity activity = Robolectric.buildActivity(FileDelActivity.class, intent).setup().get();
        await(() -> !shows(activity, R.id.ll_anim) && activity.adapter.getItemCount() == 1);
        assertEquals(big, activity.adapter.getItem(0).getFile());
        assertFalse(shows(activity, R.id.ll_recover));

        selectAllAnd(activity, R.id.ll_delete);
        await(() -> activity.adapter.getItemCount() == 0);
        assertFalse(big.exists());
        assertTrue(small.exists());
    }

    @Test
    public void exportWeChatDocuments() throws Exception {
        File doc = write(new File(StoragePaths2.WECHAT_DIRS[0], "report.pdf"), 5000);
        write(new File(StoragePaths2.WECHAT_DIRS[0], "photo.jpg"), 5000);

        WxItemsActivity menu = Robolectric.buildActivity(WxItemsActivity.class).setup().get();
        menu.findViewById(R.id.ll_item_doc).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(FileDelActivity.class.getName(), next.getComponent().getClassName());

        FileDelActivity activity = Robolectric.buildActivity(FileDelActivity.class, next).setup().get();
        await(() -> !shows(activity, R.id.ll_anim) && activity.adapter.getItemCount() == 1);
        assertEquals(doc, activity.adapter.getItem(0).getFile());

        selectAllAnd(activity, R.id.ll_recover);
        File exported = new File(StoragePaths2.RECOVERY_DOCUMENTS_DIR, "report.pdf");
        await(exported::exists);
        assertTrue(doc.exists());
    }

    @Test
    public void exportWeChatPhotos() throws Exception {
        File photo = new File(StoragePaths2.WECHAT_DIRS[1], "img/photo.jpg");
        photo.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 120 * 120; i++) {
            image.setRGB(i % 120, i / 120, i * 7919); // noise, so the file passes the 5 KB minimum
        }
        ImageIO.write(image, "jpg", photo);

        WxItemsActivity menu = Robolectric.buildActivity(WxItemsActivity.class).setup().get();
        menu.findViewById(R.id.ll_item_chat).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();

        PhotoDelActivity activity = Robolectric.buildActivity(PhotoDelActivity.class, next).setup().get();
        try { await(() -> !shows(activity, R.id.ll_anim) && activity.adapter.getData().size() == 1); } finally {
        System.out.println("DBG2 anim=" + shows(activity, R.id.ll_anim) + " items=" + activity.adapter.getData().size() + " imgs=" + activity.scanner.getImages().size() + " paths=" + activity.paths + " exists=" + photo.exists() + " status=" + activity.scanStatusText.getText()); }

        selectAllAnd(activity, R.id.ll_recover);
        File exported = new File(StoragePaths2.CAMERA_PATH, "photo.jpg");
        await(exported::exists);
        assertTrue(photo.exists());
    }

    @Test
    public void deleteQqVideos() throws Exception {
        File video = write(new File(StoragePaths2.QQ_DIRS_MIN[1], "v/clip.mp4"), 5000);

        QQItemsActivity menu = Robolectric.buildActivity(QQItemsActivity.class).setup().get();
        menu.findViewById(R.id.ll_item_video).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();

        VideoDelActivity activity = Robolectric.buildActivity(VideoDelActivity.class, next).setup().get();
        await(() -> !shows(activity, R.id.ll_anim) && activity.adapter.getItemCount() == 1);

        selectAllAnd(activity, R.id.ll_delete);
        await(() -> activity.adapter.getItemCount() == 0);
        assertFalse(video.exists());
    }

    @Test
    public void nothingFound() throws Exception {
        write(new File(Environment.getExternalStorageDirectory(), "Download/notes.txt"), 3000);

        ApkDeleteActivity activity = Robolectric.buildActivity(ApkDeleteActivity.class).setup().get();
        await(() -> !shows(activity, R.id.ll_anim));
        assertTrue(shows(activity, R.id.ll_container_empty));
        activity.findViewById(R.id.ll_delete).performClick();
        assertEquals("暂无安装包可删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileThatCannotBeDeletedStays() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File gone = write(new File(root, "Download/a.apk"), 3000);
        File stuck = write(new File(root, "Download/b.apk"), 3000);

        ApkDeleteActivity activity = Robolectric.buildActivity(ApkDeleteActivity.class).setup().get();
        await(() -> !shows(activity, R.id.ll_anim) && activity.adapter.getItemCount() == 2);
        // b.apk turns into a folder that is not empty, which File.delete() refuses
        stuck.delete();
        write(new File(stuck, "inside"), 10);

        selectAllAnd(activity, R.id.ll_delete);
        await(() -> activity.adapter.getItemCount() == 1);
        assertFalse(gone.exists());
        assertTrue(stuck.exists());
        assertEquals(stuck, activity.adapter.getItem(0).getFile());
    }
}
