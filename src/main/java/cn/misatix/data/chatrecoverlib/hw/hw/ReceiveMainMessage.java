package cn.misatix.data.chatrecoverlib.hw.hw;

import cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream;
import cn.misatix.data.chatrecoverlib.hw.hw.stream.HwStreamUtil;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwLog1;

import java.net.SocketException;

/**
 * The main receiving thread of a backup session: it logs every message the phone sends, and
 * starts the backup thread once the phone has answered the first message.
 */
public class ReceiveMainMessage extends BaseReceiveThread {
    public int mPort;
    public boolean mBackupStarted;

    public ReceiveMainMessage(int port) {
        super("AT^SETPROTO\r\n");
        mPort = port;
    }

    @Override
    public boolean init(SocketUtil client) throws SocketException {
        setName("ReceiveMainMessage");
        HwLog1.logE("------启动ReceiveMainMessage线程,port:" + mPort);
        return true;
    }

    @Override
    public boolean handleMessage(SocketUtil client, HwMessage message) throws SocketException {
        BaseStream stream = HwStreamUtil.makeHwStream(message.mMessageType, message.mSrcData);
        if (stream != null) {
            stream.print("    ");
        }
        if (!mBackupStarted) {
            mBackupStarted = true;
            new ReceiveDoBackup().start();
        }
        return true;
    }
}
