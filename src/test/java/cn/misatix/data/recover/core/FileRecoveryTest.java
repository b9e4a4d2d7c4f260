package cn.misatix.data.recover.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.server.StandInServer;
import cn.misatix.data.recover.core.mvp.reccover.aduio.AudioRecoverListOldActivity;
import cn.misatix.data.recover.core.mvp.reccover.document.DocRecoverListOldActivity;
import cn.misatix.data.recover.core.mvp.reccover.photo.PhotoRecoverListOldActivity;
import cn.misatix.data.recover.core.mvp.reccover.search.SearchFileActivity;
import cn.misatix.data.recover.core.mvp.reccover.video.VideoRecoverListOldActivity;
import cn.misatix.data.recover.core.mvp.reccover.zip.ZipRecoverListOldActivity;
import cn.misatix.data.recover.core.mvp.ui.adapter.ImgOrVideoZxhAdapter;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.recover.FileType.FileTypeTiff;
import cn.zalmevex.chat.recovery.AppBootstrap;
import cn.zalmevex.chat.recovery.DeviceUtils;
import cn.zalmevex.chat.recovery.DiskReader;
import cn.zalmevex.chat.recovery.FileContext;
import cn.zalmevex.chat.recovery.ImageGroupUtils;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.OfficeArchiveDetector;
import cn.zalmevex.chat.recovery.PngFileType;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoverNavigator;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.ScanFreeHelper;
import cn.zalmevex.chat.recovery.ScanPathSaver;
import cn.zalmevex.chat.recovery.StoragePaths2;
import cn.zalmevex.chat.recovery.ThumbnailDecoder;
import cn.zalmevex.chat.recovery.UriFileResolver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Each job as Home's button starts it through RecoverNavigator, on files made under the scan paths
 * the server sends, then the rules: the free-use limit, a file of the wrong type, an empty folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileRecoveryTest {

    private File sd;
    private StandInServer server;
    private Host host;
    private DiskReader reader;

    /** Stands for the screen whose button opens a list, as MainActivity does for Home. */
    public static class Host extends BaseActivity {
        @Override
        public void inject() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_filter;
        }

        @Override
        public void initToolbar() {
        }

        @Override
        public void initEventAndData() {
        }
    }

    @Before
    public void setUp() throws Exception {
        sd = Environment.getExternalStorageDirectory();
        // FileProvider keeps the roots it first read (an earlier test's storage) for the whole run.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = StandInServer.start(0);
        RetrofitUrlManager.getInstance().setGlobalDomain(server.getUrl());
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // What the start screen loads from the server: the settings, the scan paths and the
        // free-use counts (both kept in the local database).
        SPCommonUtil.setCommonList(DataManager.getInstance().getCommonList().blockingFirst().getData());
        ScanPathSaver.saveScanPaths(DataManager.getInstance().getScanFilePath().blockingFirst().getData());
        ScanFreeHelper.refreshScanLimits(DataManager.getInstance().getScanFreeUseNum().blockingFirst().getData());
        await(() -> !ScanPathSaver.queryPaths("zip", "scan_all").isEmpty()
                && ScanFreeHelper.getScanMaxNum("zip", "scan_all") > 0);
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        DeviceUtils.reset();
    }

    @Test
    public void recoverPhotos() throws Exception {
        makePng(new File(sd, "Pictures/a.png"), 1);
        makePng(new File(sd, "Pictures/b.png"), 2);
        PhotoRecoverListOldActivity list = openPhotoCore();
        awaitScan(list);

        assertEquals(2, rows(list));
        assertTrue(list.imageAdapter.getData().get(0).getImgSize() > 5 * 1024);
        assertTrue(list.imageAdapter.getData().get(0).getCreateTime() > 0);
        selectAllAndRecover(list);
        await(() -> count(new File(StoragePaths2.CAMERA_PATH), ".png") == 2);
    }

    @Test
    public void aPhotoWhoseFileIsGoneIsNotCountedAsRecovered() throws Exception {
        makePng(new File(sd, "Pictures/a.png"), 1);
        File gone = new File(sd, "Pictures/b.png");
        makePng(gone, 2);
        PhotoRecoverListOldActivity list = openPhotoCore();
        awaitScan(list);
        assertEquals(2, rows(list));

        List<String> earlier = cameraFiles();
        selectAll(list);
        click(list, R.id.ll_recover);
        // One of the two files is deleted while the confirm dialog is open.
        assertTrue(gone.delete());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ResultPopup);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        // This entry's label is 导出.
        assertEquals("成功导出1张照片", title.getText().toString());
        assertEquals(1, takeAddedCameraFiles(earlier).size());
    }

    @Test
    public void aPhotoOverHalfAMegabyteInACacheFileIsRecoveredWhole() throws Exception {
        // A cache file (its name ends in .0) holding a JPEG of over 512 KiB, then a small one.
        byte[] big = jpeg(1100, 1);
        assertTrue(big.length > 600 * 1024 && big.length < 1024 * 1024);
        File cache = new File(sd, "Pictures/cache/photos.0");
        cache.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(big);
            out.write(jpeg(64, 2));
        }
        // The app reads it through its file provider; the stand-in hands out the file's bytes (a
        // provider's file descriptor cannot be closed under Robolectric on this JDK).
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                UriFileResolver.toUri(cache), () -> {
                    try {
                        return new FileInputStream(cache);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
        PhotoRecoverListOldActivity list = openPhotoCore();
        awaitScan(list);
        assertEquals(2, rows(list));

        List<String> earlier = cameraFiles();
        selectAllAndRecover(list);
        await(() -> ShadowDialog.getLatestDialog() instanceof ResultPopup);
        List<byte[]> recovered = takeAddedCameraFiles(earlier);
        assertEquals(2, recovered.size());
        assertArrayEquals(big, recovered.get(1));
    }

    @Test
    public void theDateFilterLeavesOutAnOlderPhoto() throws Exception {
        makePng(new File(sd, "Pictures/new.png"), 1);
        File old = new File(sd, "Pictures/old.png");
        makePng(old, 2);
        old.setLastModified(System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        PhotoRecoverListOldActivity list = openPhotoCore();
        awaitScan(list);
        assertEquals(2, rows(list));

        click(list, R.id.ck_time_7);
        await(() -> rows(list) == 1);
        assertTrue(list.imageAdapter.getData().get(0).getImgPath().endsWith("new.png"));
    }

    @Test
    public void sharingTwoPhotosSendsTheirImageUris() throws Exception {
        makePng(new File(sd, "Pictures/a.png"), 1);
        makePng(new File(sd, "Pictures/b.png"), 2);
        PhotoRecoverListOldActivity list = openPhotoCore();
        awaitScan(list);
        // The system's media store, which takes a file's path from an app on legacy storage.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);

        selectAll(list);
        click(list, R.id.ll_share);
        Thread.sleep(600);
        list.sharePopup.jpgShareContainer.performClick();
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (Uri uri : uris) {
            assertEquals("content", uri.getScheme());
            assertTrue(RuntimeEnvironment.getApplication().getContentResolver().getType(uri).startsWith("image/"));
        }
    }

    @Test
    public void recoverAndShareAVideo() throws Exception {
        write(new File(sd, "Movies/clip.mp4"), 40 * 1024);
        VideoRecoverListOldActivity list = open(() -> RecoverNavigator.openAllVideoRecover(host,
                SimplifyUtil.getRecoverDetailPagestatus(), "\u89c6\u9891\u67e5\u627e", 1));
        awaitScan(list);

        assertEquals(1, rows(list));
        selectAllAndRecover(list);
        await(() -> new File(StoragePaths2.CAMERA_PATH, "clip.mp4").exists());
        // One ticked file is handed to the main screen's share (the system chooser).
        List<ShareFileEvent> shared = new ArrayList<>();
        RxBus.getDefault().toObservable(ShareFileEvent.class).subscribe(shared::add);
        selectAll(list);
        click(list, R.id.ll_share);
        assertEquals(new File(sd, "Movies/clip.mp4").getPath(), shared.get(0).getFilePath());
    }

    @Test
    public void searchReadsSelectAllWhileAResultIsUnticked() throws Exception {
        SearchFileActivity search = searchTwoFinds();
        RecyclerView rows = search.findViewById(R.id.recycler_search_view);

        ((CheckBox) rows.getChildAt(0).findViewById(R.id.ck_select)).performClick();
        click(search, R.id.tv_search_left);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.ck_select)).performClick();
        TextView right = search.findViewById(R.id.tv_search_right);
        assertEquals("全选", right.getText().toString());
        click(search, R.id.tv_search_right);
        assertEquals(2, search.adapter.getSelectedBeans().size());
        // Unticking one of all the results makes the button select all again.
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.ck_select)).performClick();
        assertEquals("全选", right.getText().toString());
    }

    /** The search screen over two found videos, with "find" typed and both results laid out. */
    private SearchFileActivity searchTwoFinds() throws Exception {
        write(new File(sd, "Movies/find1.mp4"), 40 * 1024);
        write(new File(sd, "Movies/find2.mp4"), 40 * 1024);
        VideoRecoverListOldActivity list = open(() -> RecoverNavigator.openAllVideoRecover(host,
                SimplifyUtil.getRecoverDetailPagestatus(), "\u89c6\u9891\u67e5\u627e", 1));
        awaitScan(list);
        // The search screen with the list's files, as the list's iv_search branch sends them.
        Bundle bundle = new Bundle();
        bundle.putInt(SearchFileActivity.KEY_TYPE, list.type);
        bundle.putInt(SearchFileActivity.KEY_FILE_TYPE, 3);
        bundle.putParcelableArrayList(SearchFileActivity.KEY_ALL_LIST, new ArrayList<>(list.adapter.getData()));
        SearchFileActivity search = Robolectric.buildActivity(SearchFileActivity.class,
                new Intent(host, SearchFileActivity.class).putExtras(bundle)).setup().get();
        ((EditText) search.findViewById(R.id.searchstock_edit)).setText("find");
        await(() -> search.searchResults.size() == 2);
        // The list refreshes 10 ms after the filter, then lays out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return search;
    }

    @Test
    public void aSearchResultDeletedIsNotFoundAgain() throws Exception {
        SearchFileActivity search = searchTwoFinds();
        EditText edit = search.findViewById(R.id.searchstock_edit);
        RecyclerView rows = search.findViewById(R.id.recycler_search_view);
        File deleted = search.adapter.getData().get(0).getFile();

        // Tick one result, delete it and confirm; then type the same search again.
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.ck_select)).performClick();
        click(search, R.id.ll_search_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> search.searchResults.size() == 1);
        assertFalse(deleted.exists());
        edit.setText("");
        await(() -> search.searchResults.isEmpty());
        edit.setText("find");
        await(() -> !search.searchResults.isEmpty());
        assertEquals(1, search.searchResults.size());
        assertFalse(deleted.equals(search.searchResults.get(0).getFile()));
    }

    @Test
    public void recoverAudioAndPlayIt() throws Exception {
        write(new File(sd, "Music/song.mp3"), 40 * 1024);
        File memo = new File(sd, "Recordings/memo.m4a");
        write(memo, 80 * 1024);
        memo.setLastModified(System.currentTimeMillis() - 35L * 24 * 3600 * 1000);
        AudioRecoverListOldActivity list = open(() -> RecoverNavigator.openAllAudioRecover(host,
                SimplifyUtil.getRecoverDetailPagestatus(), "\u97f3\u9891\u67e5\u627e", 1));
        awaitScan(list);

        assertEquals(2, rows(list));
        File song = list.fileAdapter.getData().get(0).getFile();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        list.showPlayAudioDialog(song);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        selectAllAndRecover(list);
        await(() -> new File(StoragePaths2.RECOVERY_MUSIC_DIR, "song.mp3").exists()
                && new File(StoragePaths2.RECOVERY_MUSIC_DIR, "memo.m4a").exists());
    }

    @Test
    public void recoverDocuments() throws Exception {
        write(new File(sd, "Documents/report.pdf"), 40 * 1024);
        DocRecoverListOldActivity list = open(() -> RecoverNavigator.openAllDocRecover(host,
                SimplifyUtil.getRecoverDetailPagestatus(), "\u6587\u6863\u67e5\u627e", 1));
        awaitScan(list);

        assertEquals(1, rows(list));
        // Tapping the row opens it in a viewer.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent view = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getDataString(), view.getData().getPath().endsWith("/Documents/report.pdf"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        selectAllAndRecover(list);
        await(() -> new File(StoragePaths2.RECOVERY_DOCUMENTS_DIR, "report.pdf").exists());
    }

    @Test
    public void recoverArchives() throws Exception {
        write(new File(sd, "Download/photos.zip"), 40 * 1024);
        ZipRecoverListOldActivity list = open(() -> RecoverNavigator.openAllZipRecover(host,
                SimplifyUtil.getRecoverDetailPagestatus(), "压缩包", 1));
        awaitScan(list);

        assertEquals(1, rows(list));
        selectAllAndRecover(list);
        await(() -> new File(StoragePaths2.RECOVERY_DOCUMENTS_DIR, "photos.zip").exists());
    }

    @Test
    public void pastTheFreeCountTheVipGuideOpensBuyVip() throws Exception {
        // The server lets 10 documents be recovered free; an eleventh needs VIP.
        for (int i = 0; i < 11; i++) {
            write(new File(sd, "Documents/d" + i + ".pdf"), 40 * 1024);
        }
        DocRecoverListOldActivity list = open(() -> RecoverNavigator.openAllDocRecover(host,
                SimplifyUtil.getRecoverDetailPagestatus(), "\u6587\u6863\u67e5\u627e", 1));
        awaitScan(list);
        assertEquals(11, rows(list));

        selectAll(list);
        click(list, R.id.ll_recover);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof MaxNumHitDialog);
        ((MaxNumHitDialog) guide).listener.onOpenVipPage();
        Intent vip = shadowOf(list).getNextStartedActivity();
        assertTrue(vip.getDataString(), vip.getDataString().contains("vipCombo"));
        assertFalse(new File(StoragePaths2.RECOVERY_DOCUMENTS_DIR, "d0.pdf").exists());
    }

    @Test
    public void aFileOfTheWrongTypeIsLeftOut() throws Exception {
        write(new File(sd, "Documents/notes.txt"), 40 * 1024);
        write(new File(sd, "Documents/song.mp3"), 40 * 1024);
        DocRecoverListOldActivity list = open(() -> RecoverNavigator.openAllDocRecover(host,
                SimplifyUtil.getRecoverDetailPagestatus(), "\u6587\u6863\u67e5\u627e", 1));
        awaitScan(list);

        assertEquals(1, rows(list));
        assertEquals("notes.txt", list.fileAdapter.getData().get(0).getFile().getName());
    }

    @Test
    public void anEmptyFolderListsNothing() throws Exception {
        new File(sd, "Music").mkdirs();
        AudioRecoverListOldActivity list = open(() -> RecoverNavigator.openAllAudioRecover(host,
                SimplifyUtil.getRecoverDetailPagestatus(), "\u97f3\u9891\u67e5\u627e", 1));
        awaitScan(list);

        assertEquals(0, rows(list));
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.ll_container_empty).getVisibility());
    }

    /** The system's media store as it serves this app (legacy storage: a row names its file). */
    public static class MediaProvider extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getAsString(MediaStore.MediaColumns.DATA).equals(selectionArgs[0])) {
                    cursor.addRow(new Object[]{i + 1});
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String type = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
            if (type == null || !type.startsWith("image/") || type.contains("*")) {
                throw new IllegalArgumentException("Unsupported MIME type " + type);
            }
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return rows.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.MediaColumns.MIME_TYPE);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Starts the list the navigator asks for, as the system would. */
    @SuppressWarnings("unchecked")
    /** Opens the photo list the way Home's core photo entry does. */
    private PhotoRecoverListOldActivity openPhotoCore() throws Exception {
        return open(() -> RecoverNavigator.openAllPhotoCore(host,
                SimplifyUtil.getRecoverDetailPagestatus(), "\u7167\u7247\u6df1\u5ea6\u67e5\u627e", 1, "\u9996\u9875tab\u6838\u5fc3\u5165\u53e3"));
    }

    private <T extends Activity> T open(Runnable navigation) throws Exception {
        navigation.run();
        Intent intent = shadowOf(host).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void awaitScan(Activity list) throws Exception {
        ProgressBar progress = list.findViewById(R.id.progress);
        await(() -> progress.getProgress() == 100);
    }

    /** Ticks every row and asks to recover them, then confirms. */
    private void selectAllAndRecover(Activity list) throws Exception {
        selectAll(list);
        click(list, R.id.ll_recover);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /** The right button reads 全选 until every row is ticked (while scanning it stops the scan). */
    private void selectAll(Activity list) throws Exception {
        TextView right = list.findViewById(R.id.tv_right);
        while (!"全不选".contentEquals(right.getText())) {
            click(list, R.id.tv_right);
        }
    }

    private void click(Activity list, int id) throws Exception {
        Thread.sleep(600);
        list.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static int count(File dir, String suffix) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(suffix));
        return files == null ? 0 : files.length;
    }

    /** Runs the main looper until done holds, for at most 30 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        byte[] data = new byte[size];
        new Random(size).nextBytes(data);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    private static List<String> cameraFiles() {
        String[] names = new File(StoragePaths2.CAMERA_PATH).list();
        return names == null ? new ArrayList<>() : Arrays.asList(names);
    }

    /**
     * The files added to the camera folder since earlier, smallest first. They are deleted, as the
     * folder (fixed in the first test that names it) is shared by the whole run.
     */
    private static List<byte[]> takeAddedCameraFiles(List<String> earlier) throws Exception {
        File[] added = new File(StoragePaths2.CAMERA_PATH).listFiles((d, name) -> !earlier.contains(name));
        Arrays.sort(added, Comparator.comparingLong(File::length));
        List<byte[]> contents = new ArrayList<>();
        for (File file : added) {
            contents.add(Files.readAllBytes(file.toPath()));
            assertTrue(file.delete());
        }
        return contents;
    }

    /** A size x size JPEG of noise, as ImageIO writes it (SOI, then the JFIF APP0 header). */
    private static byte[] jpeg(int size, int seed) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(noise(size, seed), "jpg", out);
        return out.toByteArray();
    }

    /** A 64 x 64 PNG of noise, over the 5 KB a scan asks of a plain image file. */
    public static void makePng(File file, int seed) throws Exception {
        makePng(file, seed, 64);
    }

    private static void makePng(File file, int seed, int size) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(noise(size, seed), "png", file);
    }

    private static BufferedImage noise(int size, int seed) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(seed);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        return image;
    }

    /** A date group older than all shown is appended and reported as inserted at its real rows. */
    @Test
    public void olderDateGroupIsNotifiedAsInsertedAtTheEnd() {
        ImageInfo photo = new ImageInfo();
        photo.setItemType(ImageInfo.ITEMTYPE_IMG);
        ImgOrVideoZxhAdapter adapter = new ImgOrVideoZxhAdapter(host,
                new ArrayList<>(Arrays.asList(ImageGroupUtils.createDateHeader("2024-05-02"), photo, photo)));
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                events.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }
        });
        adapter.addDateGroups(Collections.singletonMap("2024-05-01", new ArrayList<>(Arrays.asList(photo))));
        assertEquals(Arrays.asList("inserted 3+2"), events);
        assertEquals("2024-05-01", adapter.getData().get(3).getName());
    }

    /** A plain photo over 200 KB is listed like a small one. */
    @Test
    public void aPhotoOver200KbIsListed() throws Exception {
        File big = new File(sd, "Pictures/big.png");
        makePng(big, 3, 300);
        assertTrue(big.length() > 200 * 1024);
        makePng(new File(sd, "Pictures/small.png"), 1);
        PhotoRecoverListOldActivity list = openPhotoCore();
        awaitScan(list);
        assertEquals(2, rows(list));
    }

    /**
     * A raw scan meets a little-endian TIFF at sector 1 of a device image full of junk and, as
     * SectorScanTask does, sizes it from its IFD: the file ends where its one strip ends.
     */
    @Test
    public void rawScanSizesTiffToItsStrip() throws Exception {
        ByteBuffer tiff = ByteBuffer.allocate(78).order(ByteOrder.LITTLE_ENDIAN);
        tiff.put(new byte[] {'I', 'I', 42, 0}).putInt(8).putShort((short) 4);
        // ImageWidth and ImageLength (SHORT) 4, StripOffsets (LONG) 62, StripByteCounts (LONG) 16
        int[][] entries = {{256, 3, 4}, {257, 3, 4}, {273, 4, 62}, {279, 4, 16}};
        for (int[] entry : entries) {
            tiff.putShort((short) entry[0]).putShort((short) entry[1]).putInt(1).putInt(entry[2]);
        }
        tiff.putInt(0); // no next IFD; the 16 strip bytes follow
        FileTypeTiff recognizer = new FileTypeTiff();
        FileContext found = rawScanAtSector1(recognizer, tiff.array());
        String info = recognizer.buildExtras(reader, found).getString("info");
        assertEquals(78, found.getFileSize());
        assertTrue(info, info.contains("Dimensions: 4\u00D74"));
    }

    /**
     * A raw scan reports a sector it cannot read (sector 1), passes over it and goes on to the end
     * of the device, so the PNG at sector 2 is still found and the scan finishes.
     */
    @Test
    public void rawScanPassesOverASectorItCannotRead() throws Exception {
        File png = new File(sd, "Pictures/a.png");
        makePng(png, 1);
        byte[] pngBytes = Files.readAllBytes(png.toPath());
        // Not a whole number of sectors, so only sector 1 fails to read.
        byte[] image = new byte[2 * 1024 * 1024 + 100];
        System.arraycopy(pngBytes, 0, image, 1024, pngBytes.length);
        File device = new File(sd, "disk.img");
        Files.write(device.toPath(), image);

        AppBootstrap boot = new AppBootstrap();
        PngFileType recognizer = new PngFileType();
        recognizer.getFrames().get(0).setChecked(true);
        boot.recognizers = Arrays.asList(recognizer);
        boot.reader = new DiskReader(device.getPath(), "r") {
            @Override
            public void read(byte[] dst, int offset, int length) throws IOException {
                if (getPosition() == 512) {
                    throw new IOException("Bad sector");
                }
                super.read(dst, offset, length);
            }
        };
        List<Integer> messages = Collections.synchronizedList(new ArrayList<>());
        boot.setListener(bundle -> messages.add(bundle.getInt("msgtype")));
        AppBootstrap.ScanTask scan = boot.new SectorScanTask(0);
        Thread worker = new Thread(scan);
        worker.start();
        worker.join(10000);
        scan.stop();
        worker.join();
        assertTrue(messages.toString(), messages.contains(4) && messages.contains(3));
        assertEquals(1, boot.getFoundFiles().size());
        assertEquals(1024, boot.getFoundFiles().get(0).getOffset());
        assertEquals(pngBytes.length, boot.getFoundFiles().get(0).getFileSize());
    }

    /**
     * A raw scan meets a complete DOCX at sector 1 of a device image full of junk and sizes it
     * from its records: the file ends where its end of central directory record ends.
     */
    @Test
    public void rawScanSizesZipToItsEndRecord() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("word/document.xml"));
            out.write("<w:document/>".getBytes("UTF-8"));
        }
        FileContext found = rawScanAtSector1(new OfficeArchiveDetector(), zip.toByteArray());
        assertEquals(zip.size(), found.getFileSize());
    }

    /**
     * Saving a found range that runs past the end of the device image fails for the caller
     * instead of leaving a cut-short copy that looks saved.
     */
    @Test
    public void savingARangePastTheDeviceEndFails() throws Exception {
        File device = new File(sd, "disk.img");
        Files.write(device.toPath(), new byte[2 * 1024 * 1024]);
        DiskReader disk = new DiskReader(device.getPath(), "r");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertThrows(IOException.class,
                () -> ThumbnailDecoder.copyRange(disk, 1024 * 1024, out, 1536 * 1024));
    }

    /**
     * Puts file at sector 1 of a device image full of junk and, as SectorScanTask does, has the
     * recognizer parse and size it there through reader.
     */
    private FileContext rawScanAtSector1(ThumbnailDecoder recognizer, byte[] file) throws Exception {
        byte[] image = new byte[2 * 1024 * 1024];
        Arrays.fill(image, (byte) 0x55);
        System.arraycopy(file, 0, image, 512, file.length);
        File device = new File(sd, "disk.img");
        Files.write(device.toPath(), image);
        reader = new DiskReader(device.getPath(), "r");
        FileContext found = new FileContext(recognizer,
                recognizer.parseFrame(Arrays.copyOfRange(image, 512, 1024), reader, 512), 512);
        recognizer.handleRequest(reader, found, found);
        return found;
    }
}
