package cn.misatix.data.chatrecoverlib.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.misatix.data.chatrecoverlib.core.bean.ChatGroupBean;
import cn.misatix.data.chatrecoverlib.core.bean.ChatRoomBean;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxMessageBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads WeChat's EnMicroMsg.db. The file is SQLCipher 1.x: pages of 1024 bytes, each AES-256-CBC
 * encrypted with its own IV in the last 16 bytes of the page, no HMAC; the key is
 * PBKDF2-HMAC-SHA1 over the 16-byte salt that opens page 1, 4000 rounds; the password is the first
 * 7 hex digits of md5(device id + uin). The file is decrypted into a plain SQLite copy in the cache
 * and read from there; openDb makes one account the current one for the list queries.
 */
public class DBUtils {
    private static final int PAGE_SIZE = 1024;
    private static final int RESERVE = 16;
    private static final byte[] SQLITE_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);
    private static final List<Integer> SHOWN_TYPES = Arrays.asList(1, 34, 3, 822083633, 10000, 419430449, 318767153);

    public static Context context;
    public static SQLiteDatabase db;
    public static WxUserBean currentUser;
    public static Map<String, ContactBean> contacts = new HashMap<>();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Reads each account's own profile (userinfo ids 2 wxid, 4 nickname, 6 phone; img_flag avatar).
     */
    public static void setWxUserMessage(List<WxUserBean> list) throws Exception {
        for (WxUserBean user : list) {
            SQLiteDatabase database = open(user);
            try {
                Map<Integer, String> info = new HashMap<>();
                try (Cursor c = database.rawQuery("SELECT id, value FROM userinfo WHERE id IN (2, 4, 6)", null)) {
                    while (c.moveToNext()) {
                        info.put(c.getInt(0), c.getString(1));
                    }
                }
                user.setWxid(info.get(2));
                user.setName(info.get(4));
                user.setPhone(info.get(6));
                user.setHead_url(headUrl(database, user.getWxid()));
            } finally {
                database.close();
            }
        }
    }

    public static void openDb(WxUserBean user) throws Exception {
        if (db != null) {
            db.close();
        }
        db = open(user);
        currentUser = user;
        contacts = new HashMap<>();
        try (Cursor c = db.rawQuery("SELECT r.username, r.alias, r.conRemark, r.nickname, r.type, i.reserved2 FROM rcontact r LEFT JOIN img_flag i ON i.username = r.username", null)) {
            while (c.moveToNext()) {
                ContactBean bean = new ContactBean();
                bean.username = c.getString(0);
                bean.alias = c.getString(1);
                bean.conRemark = c.getString(2);
                bean.nickname = c.getString(3);
                bean.type = c.getInt(4);
                bean.headurl = c.getString(5);
                bean.showname = firstNotEmpty(bean.conRemark, bean.nickname, bean.alias, bean.username);
                contacts.put(bean.username, bean);
            }
        }
    }

    /**
     * Blacklisted friends carry bit 8 of rcontact.type; a deleted friend has lost the friend bit 1
     * (a group member never added keeps type 4). Group chats and official accounts are neither.
     */
    public static boolean isDelOrBlack(int type, String id) {
        if (id == null || id.endsWith("@chatroom") || id.startsWith("gh_")) {
            return false;
        }
        return (type & 8) != 0 || ((type & 1) == 0 && type != 4);
    }

    public static ContactBean getContactBeanById(String id) {
        ContactBean bean = contacts.get(id);
        if (bean == null) {
            bean = new ContactBean();
            bean.username = id;
            bean.showname = id;
        }
        return bean;
    }

    public static List<ChatGroupBean> getGroupList(Context context, WxUserBean user) {
        List<ChatGroupBean> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT username, conversationTime, digest FROM rconversation WHERE username != '' ORDER BY conversationTime DESC", null)) {
            while (c.moveToNext()) {
                ContactBean contact = getContactBeanById(c.getString(0));
                ChatGroupBean bean = new ChatGroupBean();
                bean.gropid = contact.username;
                bean.groupName = contact.showname;
                bean.talkerType = contact.type;
                bean.headurl = contact.headurl;
                bean.time = c.getLong(1);
                bean.content = c.getString(2);
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * The current account's chats whose name or any message holds the keyword.
     */
    public static List<ChatGroupBean> getGroupListByKeyword(String keyword) {
        List<String> talkers = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT DISTINCT talker FROM message WHERE content LIKE ?", new String[]{"%" + keyword + "%"})) {
            while (c.moveToNext()) {
                talkers.add(c.getString(0));
            }
        }
        List<ChatGroupBean> list = new ArrayList<>();
        for (ChatGroupBean bean : getGroupList(context, currentUser)) {
            if (talkers.contains(bean.gropid) || (bean.groupName != null && bean.groupName.contains(keyword))) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Friends, and deleted or blacklisted ones, without group chats and official accounts.
     */
    public static List<ContactBean> getAddressBook(Context context, WxUserBean user) {
        List<ContactBean> list = new ArrayList<>();
        for (ContactBean bean : contacts.values()) {
            if (!bean.username.endsWith("@chatroom") && !bean.username.startsWith("gh_")
                    && !bean.username.equals(user.getWxid()) && ((bean.type & 1) != 0 || isDelOrBlack(bean.type, bean.username))) {
                list.add(bean);
            }
        }
        return list;
    }

    public static List<ChatRoomBean> getChatroomList(Context context, WxUserBean user) {
        List<ChatRoomBean> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT chatroomname, memberlist, displayname FROM chatroom", null)) {
            while (c.moveToNext()) {
                ChatRoomBean bean = new ChatRoomBean();
                bean.chatroom = getContactBeanById(c.getString(0));
                bean.memberlist = members(c.getString(1));
                bean.displayname = c.getString(2);
                list.add(bean);
            }
        }
        return list;
    }

    public static List<ContactBean> getMemberList(Context context, WxUserBean user, String groupid) {
        try (Cursor c = db.rawQuery("SELECT memberlist FROM chatroom WHERE chatroomname = ?", new String[]{groupid})) {
            return c.moveToFirst() ? members(c.getString(0)) : new ArrayList<>();
        }
    }

    /**
     * One chat's messages, oldest first.
     */
    public static List<WxMessageBean> getMessageListByGroupId(WxUserBean user, String talker) {
        List<WxMessageBean> list = new ArrayList<>();
        String resourcePath = new File(user.getDbPath()).getParent();
        try (Cursor c = db.rawQuery("SELECT type, isSend, createTime, talker, content, imgPath FROM message WHERE talker = ? ORDER BY createTime, msgId", new String[]{talker})) {
            while (c.moveToNext()) {
                WxMessageBean bean = new WxMessageBean();
                bean.type = c.getInt(0);
                bean.itemType = SHOWN_TYPES.contains(bean.type) ? bean.type : -1;
                bean.isSend = c.getInt(1);
                bean.createTimel = c.getLong(2);
                bean.talker = c.getString(3);
                bean.content = c.getString(4);
                bean.imgPath = c.getString(5);
                bean.resourcePath = resourcePath;
                bean.sendermsg = bean.content;
                if (bean.isSend == 1) {
                    bean.senderid = user.getWxid();
                } else if (talker.endsWith("@chatroom") && bean.content != null && bean.content.contains(":\n")) {
                    bean.senderid = bean.content.substring(0, bean.content.indexOf(":\n"));
                    bean.sendermsg = bean.content.substring(bean.content.indexOf(":\n") + 2);
                } else {
                    bean.senderid = talker;
                }
                if (bean.isSend == 1) {
                    bean.sendername = user.getName();
                    bean.headurl = user.getHead_url();
                } else {
                    ContactBean sender = getContactBeanById(bean.senderid);
                    bean.sendername = sender.showname;
                    bean.headurl = sender.headurl;
                    bean.senderType = sender.type;
                }
                list.add(bean);
            }
        }
        return list;
    }

    private static List<ContactBean> members(String memberlist) {
        List<ContactBean> list = new ArrayList<>();
        if (memberlist != null) {
            for (String username : memberlist.split(";")) {
                if (!username.isEmpty()) {
                    list.add(getContactBeanById(username));
                }
            }
        }
        return list;
    }

    private static String headUrl(SQLiteDatabase database, String username) {
        try (Cursor c = database.rawQuery("SELECT reserved2 FROM img_flag WHERE username = ?", new String[]{username == null ? "" : username})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String firstNotEmpty(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    private static SQLiteDatabase open(WxUserBean user) throws Exception {
        String password = EncryptUtils.encryptMD5ToString(user.getImei() + user.getUin()).toLowerCase().substring(0, 7);
        File plain = new File(context.getCacheDir(), "wxdb" + File.separator + user.getUin() + ".db");
        decrypt(new File(user.getDbPath()), password, plain);
        return SQLiteDatabase.openDatabase(plain.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Writes the plain database; a key that gives no SQLite header on page 1 is refused.
     */
    public static void decrypt(File encrypted, String password, File plain) throws Exception {
        plain.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(encrypted); OutputStream out = new FileOutputStream(plain)) {
            byte[] page = new byte[PAGE_SIZE];
            SecretKeySpec key = null;
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            for (int n = 0; readPage(in, page); n++) {
                int offset = n == 0 ? SQLITE_HEADER.length : 0;
                if (n == 0) {
                    PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Arrays.copyOf(page, SQLITE_HEADER.length), 4000, 256);
                    key = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), "AES");
                }
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(page, PAGE_SIZE - RESERVE, RESERVE));
                byte[] data = cipher.doFinal(page, offset, PAGE_SIZE - RESERVE - offset);
                if (n == 0) {
                    // page size 1024 and the fixed payload fractions 64, 32, 32 of a SQLite header
                    if (data[0] != 4 || data[1] != 0 || data[5] != 64 || data[6] != 32 || data[7] != 32) {
                        throw new IOException("wrong key for " + encrypted.getName());
                    }
                    out.write(SQLITE_HEADER);
                }
                out.write(data);
                out.write(page, PAGE_SIZE - RESERVE, RESERVE);
            }
        }
    }

    private static boolean readPage(InputStream in, byte[] page) throws IOException {
        int read = 0;
        int len;
        while (read < page.length && (len = in.read(page, read, page.length - read)) > 0) {
            read += len;
        }
        return read == page.length;
    }
}
