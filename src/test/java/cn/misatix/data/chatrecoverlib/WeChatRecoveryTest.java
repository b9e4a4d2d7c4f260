package cn.misatix.data.chatrecoverlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import cn.misatix.data.chatrecoverlib.autoservice.AblStepHandler;
import cn.misatix.data.chatrecoverlib.autoservice.steps.HuaWei10Step;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.core.bean.WxMessageBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.db.bean.AudioV2Bean;
import cn.misatix.data.chatrecoverlib.db.util.AudioDbUtils;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.TarUtil;
import cn.misatix.data.chatrecoverlib.mvp.backup.BackUpNewV5Activity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist.AudioListV2Activity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist.AudioPreviewActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom.ChatRoomListActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom.ChatRoomMemberListActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.AddressBookFragment;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ChatGroupActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ChatGroupFragment;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ExportSucessActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist.MessageListActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.userlist.WxUserListActivity;
import cn.misatix.data.chatrecoverlib.util.DBUtils;
import cn.misatix.data.chatrecoverlib.util.FileUriUtils;
import cn.misatix.data.chatrecoverlib.util.FindFileUtils;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.misatix.data.http.server.StandInServer;
import cn.zalmevex.chat.recovery.RomUtils;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.StoragePaths;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.weicheng.amrconvert.AmrConvertUtils;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * WeChat recovery from a Huawei backup the test builds: a tar with an EnMicroMsg.db encrypted as
 * WeChat does (SQLCipher 1.x pages keyed by md5(device id + uin)) and its cfg files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeChatRecoveryTest {
    private static final String IMEI = "861234567890123";
    private static final String UIN = "123456789";

    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        RetrofitUrlManager.getInstance().setGlobalDomain(server.getUrl());
        // frames come only as the clock moves on: the loading dialogs spin forever
        ShadowChoreographer.setPaused(true);
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setManufacturer("HUAWEI");
        ReflectionHelpers.setStaticField(RomUtils.class, "cachedRomInfo", null);
        // a device's storage root is fixed, Robolectric's moves with each test
        FileUriUtils.root = Environment.getExternalStorageDirectory().getPath() + "/";
    }

    @After
    public void tearDown() {
        // closed screens leave the event bus, as they would in the app
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @Test
    public void recoversAccountsChatsAndMessagesFromTheBackup() throws Exception {
        makeBackup(IMEI);
        BackUpNewV5Activity backUp = backUpFinished();

        WxUserListActivity users = launch(WxUserListActivity.class, awaitStarted(backUp, WxUserListActivity.class));
        await(() -> users.adapter.getData().size() == 1 && users.adapter.getData().get(0).getName() != null);
        WxUserBean account = users.adapter.getData().get(0);
        assertEquals("我", account.getName());
        assertEquals("wxid_me", account.getWxid());
        assertEquals("13800000000", account.getPhone());

        row(users.rvWxUser, 0).performClick();
        ChatGroupActivity chats = launch(ChatGroupActivity.class, awaitStarted(users, ChatGroupActivity.class));
        await(() -> chats.chatGroupFragment.adapter.getData().size() == 3);
        assertEquals(Arrays.asList("Alice", "Bob", "Carol"), Arrays.asList(chats.chatGroupFragment.adapter.getData().get(0).getGroupName(),
                chats.chatGroupFragment.adapter.getData().get(1).getGroupName(), chats.chatGroupFragment.adapter.getData().get(2).getGroupName()));
        // Bob deleted the user: his chat is drawn red, Alice's not
        assertEquals(Color.parseColor("#EE0B0B"), ((TextView) row(chats.chatGroupFragment.rvWxUser, 1).findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(Color.parseColor("#222222"), ((TextView) row(chats.chatGroupFragment.rvWxUser, 0).findViewById(R.id.tv_name)).getCurrentTextColor());

        row(chats.chatGroupFragment.rvWxUser, 0).performClick();
        MessageListActivity messages = launch(MessageListActivity.class, awaitStarted(chats, MessageListActivity.class));
        await(() -> messages.adapter.getData().size() == 3);
        List<String> texts = new ArrayList<>();
        for (WxMessageBean message : messages.adapter.getData()) {
            texts.add(message.getSendername() + ":" + message.getSendermsg());
        }
        assertEquals(Arrays.asList("Alice:hello", "我:hi Alice", "Alice:see you"), texts);
    }

    @Test
    public void exportsAChatAsText() throws Exception {
        WxUserBean account = openAccount(IMEI);
        SPUserUitl.set(SPUserUitl.TOKEN, "token");
        SPUserUitl.set(SPUserUitl.IS_VIP, 1);
        MessageListActivity messages = launch(MessageListActivity.class,
                intent(MessageListActivity.class).putExtras(MessageListActivity.setParams("Alice", account, "wxid_alice")));
        await(() -> messages.adapter.getData().size() == 3);

        String path = exportAsText(messages);
        assertTrue(path.endsWith(".txt"));
        assertEquals("Alice:hello\n我:hi Alice\nAlice:see you\n", FileIOUtils.readFile2String(path));
    }

    @Test
    public void exportsASystemMessageOnItsOwnLine() throws Exception {
        WxUserBean account = openAccount(IMEI, "INSERT INTO message VALUES (9, 10000, 0, 1400, 'wxid_bob', 'Bob撤回了一条消息', '')");
        SPUserUitl.set(SPUserUitl.TOKEN, "token");
        SPUserUitl.set(SPUserUitl.IS_VIP, 1);
        MessageListActivity messages = launch(MessageListActivity.class,
                intent(MessageListActivity.class).putExtras(MessageListActivity.setParams("Bob", account, "wxid_bob")));
        await(() -> messages.adapter.getData().size() == 2);

        String path = exportAsText(messages);
        assertEquals("系统消息：Bob撤回了一条消息\nBob:hi\n", FileIOUtils.readFile2String(path));
    }

    @Test
    public void renamingAnExportKeepsItsExtension() throws Exception {
        File export = new File(Environment.getExternalStorageDirectory(), "Documents/导出微信数据/我/txt.txt");
        FileIOUtils.writeFileFromString(export, "Alice:hello\n");
        ExportSucessActivity done = launch(ExportSucessActivity.class,
                intent(ExportSucessActivity.class).putExtras(ExportSucessActivity.setParams(export.getPath())));

        done.findViewById(R.id.tv_edit).performClick();
        done.editInputDialog.getEditText().setText("notes");
        done.editInputDialog.findViewById(R.id.tv_confirm).performClick();

        // the extension stays, though it reads the same as the old name
        assertEquals("notes.txt", done.tvFileName.getText().toString());
        assertTrue(new File(export.getParent(), "notes.txt").exists());
    }

    @Test
    public void listsAVoiceFileThatTheStandInCannotConvert() throws Exception {
        Robolectric.buildContentProvider(StorageProvider.class).create("com.android.externalstorage.documents");
        File voice = new File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/MicroMsg/" + md5("mm" + UIN) + "/voice2/ab/cd/msg_0815230101245b31a3e9d88104.amr");
        voice.getParentFile().mkdirs();
        FileIOUtils.writeFileFromBytesByStream(voice, new byte[6 + 3200]);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(Uri.parse(FileUriUtils.changeToUri2(voice.getPath())), new java.io.FileInputStream(voice));

        AudioListV2Activity audio = launch(AudioListV2Activity.class, null);
        await(() -> audio.adapter.getData().size() == 1);
        View item = row(row(audio.rvAudio, 0).findViewById(R.id.rv_audio), 0);
        assertEquals("5b31a3e", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2\"", ((TextView) item.findViewById(R.id.tv_duration)).getText().toString());

        // playing first converts to mp3: the file is copied out through the storage grant, and
        // the stand-in converts nothing, so no mp3 is recorded and nothing plays
        item.findViewById(R.id.ll_item).performClick();
        File copy = new File(StoragePaths.getTmpDir(), voice.getName());
        await(copy::exists);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AudioDbUtils.getAudioListFromDb().get(0).getMp3Path());
        assertNull(audio.playdialog);
    }

    @Test
    public void aVoiceThatCannotBeConvertedFailsTheMergedExport() throws Exception {
        forgetVoices();
        Robolectric.buildContentProvider(StorageProvider.class).create("com.android.externalstorage.documents");
        File voices = new File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/MicroMsg/" + md5("mm" + UIN) + "/voice2/ab/cd");
        voices.mkdirs();
        File older = new File(voices, "msg_0815230101245b31a3e9d88104.amr");
        File newer = new File(voices, "msg_0815240101245b31a3e9d88104.amr");
        FileIOUtils.writeFileFromBytesByStream(older, new byte[6 + 3200]);
        FileIOUtils.writeFileFromBytesByStream(newer, new byte[6 + 3200]);
        // a minute apart on one day, so they share a day's group
        older.setLastModified(1700000000000L);
        newer.setLastModified(1700000060000L);
        SPUserUitl.set(SPUserUitl.TOKEN, "token");
        SPUserUitl.set(SPUserUitl.IS_VIP, 1);

        AudioListV2Activity audio = launch(AudioListV2Activity.class, null);
        await(() -> audio.adapter.getData().size() == 1 && audio.adapter.getData().get(0).getData().size() == 2);
        // the older one has been played, so its mp3 is recorded (put there by hand: the stand-in
        // converts nothing); the newer one cannot be converted
        AudioV2Bean played = audio.adapter.getData().get(0).getData().get(1);
        assertEquals(older.getPath(), played.getPath());
        File mp3 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "convertmp3/msg_0815230101245b31a3e9d88104.mp3");
        FileIOUtils.writeFileFromBytesByStream(mp3, new byte[100]);
        AudioDbUtils.updateMp3Path(played, mp3.getPath());
        row(audio.rvAudio, 0).findViewById(R.id.ck_top).performClick();
        audio.findViewById(R.id.tv_export).performClick();

        // no merged file of the older voice alone is offered, and nothing is recorded for the newer one
        await(() -> ShadowToast.showedToast("音频合并失败"));
        Intent started;
        while ((started = shadowOf(audio).getNextStartedActivity()) != null) {
            assertFalse(AudioPreviewActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
        assertNull(AudioDbUtils.getAudioBean(newer).getMp3Path());
        forgetVoices();
    }

    @Test
    @Config(shadows = WeChatRecoveryTest.LateConverter.class, instrumentedPackages = "com.weicheng.amrconvert")
    public void aVoiceConvertedAfterItsPreviewClosedStartsNoPlayer() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        File voice = new File(Environment.getExternalStorageDirectory(), "voice.amr");
        FileIOUtils.writeFileFromBytesByStream(voice, new byte[6 + 3200]);
        Intent intent = intent(AudioPreviewActivity.class).putExtras(AudioPreviewActivity.setParams(voice.getPath()));
        ActivityController<AudioPreviewActivity> preview = Robolectric.buildActivity(AudioPreviewActivity.class, intent).setup();
        preview.pause().stop().destroy();

        LateConverter.finish.countDown();
        await(() -> LateConverter.worker != null);
        LateConverter.worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        // the closed screen released its player; none is made again for it
        assertNull(preview.get().mediaPlayer);
    }

    @Test
    public void aRefusedRenameKeepsSharingTheVoice() throws Exception {
        File voice = new File(Environment.getExternalStorageDirectory(), "share/2003.mp3");
        FileIOUtils.writeFileFromString(voice, "2003");
        FileIOUtils.writeFileFromString(new File(voice.getParent(), "memo.mp3"), "memo");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(75000, 0));
        AudioPreviewActivity preview = launch(AudioPreviewActivity.class,
                intent(AudioPreviewActivity.class).putExtras(AudioPreviewActivity.setParams(voice.getPath())));

        // memo.mp3 is there already, so the rename is refused
        preview.findViewById(R.id.iv_edit_name).performClick();
        preview.inputDialog.getEditText().setText("memo");
        preview.inputDialog.findViewById(R.id.tv_confirm).performClick();
        List<ShareFileEvent> shared = new ArrayList<>();
        RxBus.getDefault().toObservable(ShareFileEvent.class).subscribe(shared::add);
        preview.findViewById(R.id.tv_recover).performClick();

        assertEquals("2003.mp3", preview.tvName.getText().toString());
        assertEquals(voice.getPath(), shared.get(0).getFilePath());
    }

    @Test
    public void aVoicesLengthReadsAlikeInAHalfHourTimeZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            File voice = new File(Environment.getExternalStorageDirectory(), "share/2003.mp3");
            FileIOUtils.writeFileFromString(voice, "2003");
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(75000, 0));
            AudioPreviewActivity preview = launch(AudioPreviewActivity.class,
                    intent(AudioPreviewActivity.class).putExtras(AudioPreviewActivity.setParams(voice.getPath())));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("01:15", preview.tvTotalTime.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The app's voice database outlives a test (it stays in the first test's storage): this empties it. */
    private static void forgetVoices() {
        SQLiteDatabase db = ReflectionHelpers.getStaticField(AudioDbUtils.class, "db");
        if (db != null) {
            File file = new File(db.getPath());
            db.close();
            SQLiteDatabase.deleteDatabase(file);
        }
    }

    @Test
    public void noBackupFoundOpensNoAccount() throws Exception {
        FileUtils.deleteAllInDir(ChatConstants.BACKUP_PATH_HUAWEI);
        new File(ChatConstants.BACKUP_PATH_HUAWEI).mkdirs();
        BackUpNewV5Activity backUp = backUpFinished();

        await(() -> backUp.currentStep == 3);
        assertTrue(backUp.list.isEmpty());
        Intent started;
        while ((started = shadowOf(backUp).getNextStartedActivity()) != null) {
            assertFalse(WxUserListActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
    }

    @Test
    public void aStrayFileBesideTheBackupHidesNothing() throws Exception {
        makeBackup(IMEI);
        FileIOUtils.writeFileFromString(new File(ChatConstants.BACKUP_PATH_HUAWEI, "note.txt"), "note");
        BackUpNewV5Activity backUp = backUpFinished();

        awaitStarted(backUp, WxUserListActivity.class);
        assertEquals(1, backUp.list.size());
        assertEquals("hw_1", backUp.list.get(0).getName());
    }

    @Test
    public void aWrongKeyReadsNoAccount() throws Exception {
        makeBackup("000000000000000");
        File backup = new File(ChatConstants.BACKUP_PATH_HUAWEI, "hw_1");
        TarUtil.dearchive(new File(backup, ChatConstants.BACKUP_FILE_HUAWEI10), backup.getPath());
        ArrayList<WxUserBean> found = new ArrayList<>(FindFileUtils.getWxUserList1(backup.getPath()));
        assertEquals(1, found.size());

        WxUserListActivity users = launch(WxUserListActivity.class,
                intent(WxUserListActivity.class).putExtras(WxUserListActivity.setParams(found)));
        await(() -> ShadowToast.showedToast("解析数据失败"));
        assertTrue(users.adapter.getData().isEmpty());
    }

    @Test
    public void anEmptyChatShowsThePlaceholder() throws Exception {
        WxUserBean account = openAccount(IMEI);
        MessageListActivity messages = launch(MessageListActivity.class,
                intent(MessageListActivity.class).putExtras(MessageListActivity.setParams("Carol", account, "wxid_carol")));
        await(() -> messages.ll_container_empty.getVisibility() == View.VISIBLE);
        assertTrue(messages.adapter.getData().isEmpty());
    }


    @Test
    public void exportsTwoChatsChosenInBatchAsText() throws Exception {
        ChatGroupActivity chats = openChatsAsVip();
        ChatGroupFragment list = chats.chatGroupFragment;
        await(() -> list.adapter.getData().size() == 3);

        list.tvNavigationBarRight.performClick();
        row(list.rvWxUser, 0).performClick();
        row(list.rvWxUser, 1).performClick();
        assertEquals("已选择2项", list.tv_edit_center.getText().toString());
        list.ll_export_contact.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll_format_txt).performClick();

        // the zip holds a text file per chat, Alice's before Bob's by name
        TreeMap<String, String> files = unzip(awaitStarted(chats, ExportSucessActivity.class).getStringExtra(ExportSucessActivity.KEY_FOR_PATH));
        assertEquals(Arrays.asList("Alice:hello\n我:hi Alice\nAlice:see you\n", "Bob:hi\n"), new ArrayList<>(files.values()));
        assertTrue(files.firstKey().startsWith("我/聊天记录_Alice_"));
    }

    @Test
    public void exportsAllContactsChosenInBatchAsText() throws Exception {
        ChatGroupActivity chats = openChatsAsVip();
        AddressBookFragment book = openContactsTab(chats);

        book.tvNavigationBarRight.performClick();
        book.tv_edit_right.performClick();
        assertEquals("已选择3项", book.tv_edit_center.getText().toString());
        book.ll_export_contact.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll_format_txt).performClick();

        String text = FileIOUtils.readFile2String(awaitStarted(chats, ExportSucessActivity.class).getStringExtra(ExportSucessActivity.KEY_FOR_PATH));
        assertTrue(text.startsWith("我的微信联系人 \n"));
        assertTrue(text.contains("好友名称：Alice  微信号：alice01    微信id:wxid_alice\n"));
        assertTrue(text.contains("好友名称：Bob  微信号：wxid_bob    微信id:wxid_bob\n"));
        assertTrue(text.contains("好友名称：Carol  微信号：wxid_carol    微信id:wxid_carol\n"));
    }

    @Test
    public void exportsTheGroupsMembersAsAZip() throws Exception {
        ChatGroupActivity chats = openChatsAsVip();
        AddressBookFragment book = openContactsTab(chats);
        row(book.recyclerView, 0).findViewById(R.id.ll_chatroom).performClick();
        ChatRoomListActivity rooms = launch(ChatRoomListActivity.class, awaitStarted(chats, ChatRoomListActivity.class));
        await(() -> rooms.adapter.getData().size() == 1);

        rooms.tvNavigationBarRight.performClick();
        row(rooms.recyclerView, 0).findViewById(R.id.ck_select).performClick();
        rooms.findViewById(R.id.ll_export_contact).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll_format_txt).performClick();

        // one file, in the zip's folder, headed with that folder's name
        String zip = awaitStarted(rooms, ExportSucessActivity.class).getStringExtra(ExportSucessActivity.KEY_FOR_PATH);
        String folder = new File(zip).getName().replace(".zip", "");
        TreeMap<String, String> files = unzip(zip);
        assertEquals(1, files.size());
        assertTrue(files.firstKey().startsWith(folder + "/好友列表_"));
        assertEquals(folder + "\n好友名称：Alice  微信号：alice01    微信id:wxid_alice\n好友名称：Bob  微信号：wxid_bob    微信id:wxid_bob\n"
                + "好友名称：Carol  微信号：wxid_carol    微信id:wxid_carol\n好友名称：Dave  微信号：wxid_dave    微信id:wxid_dave\n", files.firstEntry().getValue());
    }

    @Test
    public void searchingTheMembersOfAGroupThatDidNotLoadShowsNone() throws Exception {
        WxUserBean account = openAccount(IMEI);
        // the app was restarted on this screen: no account's database is open, so the members don't load
        DBUtils.db.close();
        DBUtils.db = null;
        // the chat's member button opens the screen by the group's id
        ChatRoomMemberListActivity members = launch(ChatRoomMemberListActivity.class,
                intent(ChatRoomMemberListActivity.class).putExtras(ChatRoomMemberListActivity.setParams("家人群", account, "1001@chatroom")));
        await(() -> !members.loadingDialog.isShowing());

        members.et_search.setText("A");
        members.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, members.ll_container_empty.getVisibility());
        assertTrue(members.adapter.getData().isEmpty());
    }

    /** The account's chats screen, signed in as a VIP. */
    private ChatGroupActivity openChatsAsVip() throws Exception {
        WxUserBean account = openAccount(IMEI);
        SPUserUitl.set(SPUserUitl.TOKEN, "token");
        SPUserUitl.set(SPUserUitl.IS_VIP, 1);
        return launch(ChatGroupActivity.class, intent(ChatGroupActivity.class).putExtras(ChatGroupActivity.setParams(account)));
    }

    private static AddressBookFragment openContactsTab(ChatGroupActivity chats) throws InterruptedException {
        // the tab bar drops a tap within 500 ms of the screen's last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chats.findViewById(R.id.ll_tab_address_book).performClick();
        AddressBookFragment book = chats.addressBookFragment;
        await(() -> book.adapter != null && book.adapter.getData().size() == 3);
        return book;
    }

    /** A zip's files (not folders) by name, as text. */
    private static TreeMap<String, String> unzip(String path) throws Exception {
        TreeMap<String, String> files = new TreeMap<>();
        try (ZipFile zip = new ZipFile(path)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                if (!entry.isDirectory()) {
                    files.put(entry.getName(), IOUtils.toString(zip.getInputStream(entry), "UTF-8"));
                }
            }
        }
        return files;
    }

    /** Opens the backup screen; the backup app has finished: the Huawei step brings the screen back and announces it. */
    private BackUpNewV5Activity backUpFinished() throws Exception {
        BackUpNewV5Activity backUp = launch(BackUpNewV5Activity.class,
                intent(BackUpNewV5Activity.class).putExtras(BackUpNewV5Activity.setParams("微信聊天记录恢复", true, 2)));
        HuaWei10Step step = new HuaWei10Step();
        step.setContext(backUp);
        AblStepHandler.getInstance().initStepClass(step);
        AblStepHandler.getInstance().setStop(false);
        AblStepHandler.sendMsg(13);
        return backUp;
    }

    /** Exports the open chat as txt and gives the exported file's path. */
    private String exportAsText(MessageListActivity messages) throws Exception {
        messages.findViewById(R.id.ll_export_contact).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll_format_txt).performClick();
        return awaitStarted(messages, ExportSucessActivity.class).getStringExtra(ExportSucessActivity.KEY_FOR_PATH);
    }

    /** The account as the backup screen hands it on: unpacked, found and opened by the app's code. */
    private WxUserBean openAccount(String cfgImei, String... extraRows) throws Exception {
        makeBackup(cfgImei, extraRows);
        File backup = new File(ChatConstants.BACKUP_PATH_HUAWEI, "hw_1");
        TarUtil.dearchive(new File(backup, ChatConstants.BACKUP_FILE_HUAWEI10), backup.getPath());
        List<WxUserBean> found = FindFileUtils.getWxUserList1(backup.getPath());
        DBUtils.init(RuntimeEnvironment.getApplication());
        DBUtils.setWxUserMessage(found);
        DBUtils.openDb(found.get(0));
        return found.get(0);
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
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

    /** The laid-out row of a list. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String md5(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }

    /** hw_1/com.tencent.mm_decrypt.tar under the Huawei backup folder; the cfg names cfgImei. */
    private static void makeBackup(String cfgImei, String... extraRows) throws Exception {
        FileUtils.deleteAllInDir(ChatConstants.BACKUP_PATH_HUAWEI);
        File dir = new File(ChatConstants.BACKUP_PATH_HUAWEI, "hw_1");
        dir.mkdirs();
        ByteArrayOutputStream cfg = new ByteArrayOutputStream();
        HashMap<Integer, Object> values = new HashMap<>();
        values.put(258, cfgImei);
        try (ObjectOutputStream out = new ObjectOutputStream(cfg)) {
            out.writeObject(values);
        }
        String prefs = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <set name=\"uin_set\">\n        <string>" + UIN + "</string>\n    </set>\n</map>\n";
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new FileOutputStream(new File(dir, ChatConstants.BACKUP_FILE_HUAWEI10)))) {
            put(tar, "com.tencent.mm/MicroMsg/" + md5("mm" + UIN) + "/EnMicroMsg.db", encryptedDb(extraRows));
            put(tar, "com.tencent.mm/MicroMsg/CompatibleInfo.cfg", cfg.toByteArray());
            put(tar, "com.tencent.mm/shared_prefs/app_brand_global_sp.xml", prefs.getBytes("UTF-8"));
        }
    }

    private static void put(TarArchiveOutputStream tar, String name, byte[] data) throws Exception {
        TarArchiveEntry entry = new TarArchiveEntry(name);
        entry.setSize(data.length);
        tar.putArchiveEntry(entry);
        tar.write(data);
        tar.closeArchiveEntry();
    }

    /**
     * WeChat's tables with a few rows, in a SQLite file of 1024-byte pages keeping 16 bytes of
     * each page free, encrypted page by page as SQLCipher 1.x does. extraRows are a test's own statements.
     */
    private static byte[] encryptedDb(String... extraRows) throws Exception {
        File plain = File.createTempFile("wxdb", ".db");
        byte[] page1 = new byte[1024];
        System.arraycopy("SQLite format 3\0".getBytes("US-ASCII"), 0, page1, 0, 16);
        byte[] header = {4, 0, 1, 1, 16, 64, 32, 32, 0, 0, 0, 1, 0, 0, 0, 1};
        System.arraycopy(header, 0, page1, 16, header.length);
        page1[47] = 4; // schema format
        page1[59] = 1; // UTF-8
        page1[95] = 1; // valid-for
        page1[100] = 13; // empty leaf table page, cell content at 1008
        page1[105] = 0x03;
        page1[106] = (byte) 0xF0;
        Files.write(plain.toPath(), page1);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(plain.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String sql : new String[]{
                "CREATE TABLE userinfo (id INTEGER PRIMARY KEY, type INT, value TEXT)",
                "CREATE TABLE rcontact (username TEXT PRIMARY KEY, alias TEXT, conRemark TEXT, nickname TEXT, type INTEGER)",
                "CREATE TABLE img_flag (username VARCHAR(40) PRIMARY KEY, reserved1 TEXT, reserved2 TEXT)",
                "CREATE TABLE rconversation (username TEXT PRIMARY KEY, conversationTime LONG, digest TEXT)",
                "CREATE TABLE message (msgId INTEGER PRIMARY KEY, type INT, isSend INT, createTime INTEGER, talker TEXT, content TEXT, imgPath TEXT)",
                "CREATE TABLE chatroom (chatroomname TEXT PRIMARY KEY, memberlist TEXT, displayname TEXT)",
                "INSERT INTO userinfo VALUES (2, 3, 'wxid_me'), (4, 3, '我'), (6, 3, '13800000000')",
                "INSERT INTO rcontact VALUES ('wxid_alice', 'alice01', '', 'Alice', 3), ('wxid_bob', '', '', 'Bob', 0), ('wxid_carol', '', '', 'Carol', 3)",
                "INSERT INTO rcontact VALUES ('wxid_dave', '', '', 'Dave', 4), ('1001@chatroom', '', '', '家人群', 2)",
                "INSERT INTO chatroom VALUES ('1001@chatroom', 'wxid_alice;wxid_bob;wxid_carol;wxid_dave', 'Alice,Bob,Carol,Dave')",
                "INSERT INTO rconversation VALUES ('wxid_alice', 3000, 'see you'), ('wxid_bob', 2000, 'hi'), ('wxid_carol', 1000, '')",
                "INSERT INTO message VALUES (7, 1, 0, 3000, 'wxid_alice', 'see you', ''), (5, 1, 0, 1000, 'wxid_alice', 'hello', ''), (6, 1, 1, 2000, 'wxid_alice', 'hi Alice', ''), (8, 1, 0, 1500, 'wxid_bob', 'hi', '')"}) {
            db.execSQL(sql);
        }
        for (String sql : extraRows) {
            db.execSQL(sql);
        }
        db.close();
        byte[] data = Files.readAllBytes(plain.toPath());

        byte[] salt = new byte[16];
        SecureRandom random = new SecureRandom();
        random.nextBytes(salt);
        String password = md5(IMEI + UIN).substring(0, 7);
        SecretKeySpec key = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 4000, 256)).getEncoded(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        byte[] out = new byte[data.length];
        for (int p = 0; p < data.length; p += 1024) {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            int offset = p == 0 ? 16 : 0;
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data, p + offset, 1008 - offset);
            System.arraycopy(encrypted, 0, out, p + offset, encrypted.length);
            System.arraycopy(iv, 0, out, p + 1008, 16);
        }
        System.arraycopy(salt, 0, out, 0, 16);
        return out;
    }

    /** The MP3 conversion, succeeding only when the test lets it finish. */
    @Implements(AmrConvertUtils.class)
    public static class LateConverter {
        static final CountDownLatch finish = new CountDownLatch(1);
        static volatile Thread worker;

        @Implementation
        protected static boolean convertAmrToMp3(Context context, String amrPath, String mp3Path) throws InterruptedException {
            worker = Thread.currentThread();
            finish.await();
            return true;
        }
    }

    /** External storage's documents provider, over the test's files. */
    public static class StorageProvider extends ContentProvider {
        private static File file(String documentId) {
            return new File(Environment.getExternalStorageDirectory(), documentId.replace("primary:", ""));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String id = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            File[] files = uri.getPath().endsWith("/children") ? file(id).listFiles() : new File[]{file(id)};
            for (File f : files == null ? new File[0] : files) {
                String childId = f.equals(file(id)) ? id : id + "/" + f.getName();
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = childId; break;
                        case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = f.getName(); break;
                        case DocumentsContract.Document.COLUMN_MIME_TYPE: row[i] = f.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "audio/amr"; break;
                        case DocumentsContract.Document.COLUMN_LAST_MODIFIED: row[i] = f.lastModified(); break;
                        case DocumentsContract.Document.COLUMN_SIZE: row[i] = f.length(); break;
                        default: row[i] = 0;
                    }
                }
                if (f.exists()) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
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
}
