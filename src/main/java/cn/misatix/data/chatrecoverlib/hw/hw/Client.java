package cn.misatix.data.chatrecoverlib.hw.hw;

import android.text.TextUtils;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.AuthWBV2;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwLog1;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * All state is static, so one process holds one session. The first exit() code wins.
 */
public class Client {

    public static void setHwBkdir(String targetPath) {
        mHwTempBkDir = targetPath;
    }

    public static void setRemote(String ip, int port) {
        mRemoteIP = ip;
        mRemotePort = port;
    }

    public static SocketUtil connect(String proto) {
        HwLog1.logE("Client connect");
        // The probe runs only on the first connect after main or start sets IS_FIRST_IN.
        if (IS_FIRST_IN) {

            // 测试端口可用
            boolean local = mRemotePort == 9987;
            ArrayList<String> ipList = new ArrayList<String>();
            ipList.add(mRemoteIP);
            ArrayList<Integer> portList = new ArrayList<Integer>();
            portList.add(mRemotePort);
            if (local) {
                portList.add(0, 19987);
                ipList.add(0, "localhost");
            }
            boolean isOK = false;
            Socket s;
            for (String ip : ipList) {
                for (Integer port : portList) {
                    if (isOK) {
                        break;
                    }
                    try {
                        HwLog1.d("ip:" + ip + ",port:" + port);
                        s = new Socket();
                        s.setOOBInline(true);
                        s.setSoTimeout(20000);
                        s.connect(new InetSocketAddress(ip, port), 5 * 1000);
                        s.close();
                        HwLog1.d("ip:" + ip + ",port:" + port + ",success");
                        mRemoteIP = ip;
                        mRemotePort = port;
                        isOK = true;
                        break;
                    } catch (Exception e) {
                        HwLog1.d(e.getMessage());
                    }
                }
            }
            IS_FIRST_IN = false;
        }
        try {
            Socket s = new Socket();
            String ip;
            // A null IP or one shorter than 3 characters falls back to loopback.
            if (mRemoteIP == null || mRemoteIP.length() < 3) {
                ip = "127.0.0.1";
            } else {
                ip = mRemoteIP;
            }
            HwLog1.logE("start connect:" + ip + ":" + mRemotePort);
            InetAddress adr = InetAddress.getByName(ip);
            s.setOOBInline(true);
            // 20秒如果没有动静，读取超时
            s.setSoTimeout(20000);
            s.connect(new InetSocketAddress(adr, mRemotePort), 5 * 1000);

            // Kept in the static field so resetSocket closes the latest connection.
            socket = new SocketUtil(s);
            // 发送预处理，使用AT指令来设置协议类型
            socket.sendBytes(proto.getBytes());
            HwLog1.d("send:" + proto);
            // 等待开始
            Thread.sleep(100);

            // The reply must be exactly the 6 bytes CR LF O K CR LF. Any other reply sets
            // mNeedExit directly, bypassing exit(), so no callback runs and later exit() calls
            // skip it too.
            byte[] okBytes = new byte[6];
            socket.readFully(okBytes, 0, okBytes.length);
            String ok = new String(okBytes);
            if ("\r\nOK\r\n".equals(ok)) {
                return socket;
            } else {
                mNeedExit = true;
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Client.exit(110, e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * The arguments are either one 8-character code, or ip port [code [app [prod]]]. Prod is true
     * only for "1". A non-numeric port throws.
     */
    public static void main(String[] args) {
        IS_FIRST_IN = true;
        try { // 动态加载bc，找不到类时忽略
            Class<?> bc = Class.forName("org.bouncycastle.jce.provider.BouncyCastleProvider");
            Security.addProvider((Provider) bc.newInstance());
        } catch (Exception e) {
        }
        if (args.length > 0) {
            HwLog1.d("参数:");
            for (String arg : args) {
                HwLog1.d("    " + arg);
            }
            if ("test".equals(args[0])) {
                test();
                return;
            }
        }

        if (args != null) {
            if (args.length == 1) {
                if (args[0].length() != 8) {
                    HwLog1.logE("验证码必须是8位！");
                    return;
                }
                mHwPwd = args[0];
            } else if (args.length > 1) {
                mRemoteIP = args[0];
                mRemotePort = Integer.parseInt(args[1]);
                if (args.length > 2) {
                    if (args[2].length() != 8) {
                        HwLog1.logE("验证码必须是8位！");
                        return;
                    }
                    mHwPwd = args[2];
                }
                if (args.length > 3) {
                    backupApp = args[3];
                }

                if (args.length > 4) {
                    String isprod = args[4];
                    if (isprod.equals("1")) {
                        HwLog1.isProd = true;
                    } else {
                        HwLog1.isProd = false;
                    }
                }
            }
        }

        // A plain file at the target path is deleted so the directory can be created there.
        File f = new File(mTargetPath);
        if (f.isFile())
            f.delete();
        if (!f.exists() && !f.mkdirs()) {
            HwLog1.logE("create dir fail:" + mTargetPath);
            return;
        }
        // The trailing separator is added before mkCurBkDir, which adds another, e.g.
        // bkfiles//hw_MM-dd_HH-mm-ss/.
        if (!mTargetPath.endsWith(File.separator))
            mTargetPath += File.separator;
        mkCurBkDir();
        new ReceiveMainMessage(mRemotePort).start();
        // Keeps the process alive, checking the exit flag once a second.
        while (!needExit()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Appends to mTargetPath, so each call nests a new timestamped folder inside the previous one.
     */
    public static void mkCurBkDir() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd_HH-mm-ss");
        mTargetPath += File.separator + "hw_" + sdf.format(d)
                + File.separator;
        new File(mTargetPath).mkdirs();
    }

    public static volatile boolean IS_FIRST_IN = true;
    public static String backupApp = "com.tencent.mm";
    public static long wxDataSize, backupSize;
    public static boolean isBackupWxClone;
    public static IClientCallback mClientCB;
    /**
     * 是否已经通知退出
     */
    public static volatile boolean mNeedExit;
    public static boolean IS_ANDROID = false;

    /**
     * This is the Android entry. It returns false if the trimmed code is not 8 characters or the
     * directory cannot be made. Otherwise it starts the main receiver and returns at once. An
     * empty backupPwd or path keeps the current value.
     */
    public static boolean start(String hwRkm, String backupPwd,
                                String newBackupPath, IClientCallback clientCBh, String thbackupApp, Boolean prod) {
        IS_FIRST_IN = true;
        backupApp = thbackupApp;
        mClientCB = clientCBh;
        if (!TextUtils.isEmpty(backupPwd))
            mBkPwd = backupPwd;
        mHwPwd = hwRkm.trim();
        if (mHwPwd.length() != 8) {
            HwLog1.logE("验证码必须是8位！");
            return false;
        }
        if (!TextUtils.isEmpty(newBackupPath))
            mTargetPath = newBackupPath;
        File f = new File(mTargetPath);
        if (f.isFile())
            f.delete();
        if (!f.exists() && !f.mkdirs()) {
            HwLog1.logE("create dir fail:" + mTargetPath);
            return false;
        }
        if (!mTargetPath.endsWith(File.separator))
            mTargetPath += File.separator;
        HwLog1.isProd = prod;
        mkCurBkDir();
        IS_ANDROID = true;
        new ReceiveMainMessage(mRemotePort).start();
        return true;
    }

    /**
     * Only the first call reaches the callback; later codes and messages are dropped.
     */
    public static void exit(int code, String msg) {
        if (!mNeedExit) {
            mNeedExit = true;
            if (mClientCB != null) {
                mClientCB.onExit(code, msg);
            }
        }
    }

    public static String getHwPwd() {
        return mHwPwd;
    }

    public static String getBkPwd() {
        return mBkPwd;
    }

    public static boolean needExit() {
        return mNeedExit;
    }

    /**
     * 最后启动的接收数据的socket
     */
    public static SocketUtil socket;

    /**
     * 重置
     */
    public static void resetSocket() {
        // Does nothing if no connection was ever made. It clears counters, auth state and the exit
        // flag so a new session can start, but leaves IS_FIRST_IN as it is.
        if (socket != null) {
            wxDataSize = 0;
            backupSize = 0;
            socket.setSeqId();
            mNeedExit = false;
            AuthWBV2.mAesEncryptKey = new byte[]{};
            AuthWBV2.mReqAuthenticKey = null;
            AuthWBV2.mSecureRandomString = null;
            AuthWBV2.mToken = new byte[]{};
            socket.close();
        }
    }

    /**
     * 华为手机分配端口
     */
    public static int mRemotePort = 19987;
    /**
     * 备份密码
     */
    public static String mBkPwd = "123456ioP";
    /**
     * 华为手机的验证密码，连接时必须要输入的那串
     */
    public static String mHwPwd = "08835195";
    /**
     * 华为手机IP
     */
    public static String mRemoteIP = "192.168.0.195";
    /**
     * 备份目录
     */
    public static String mTargetPath = "bkfiles";

    /**
     * 华为临时备份目录
     */
    public static String mHwTempBkDir;

    public static void test() {
        HwLog1.logE("BC=" + Security.getProvider("BC"));
    }
}
