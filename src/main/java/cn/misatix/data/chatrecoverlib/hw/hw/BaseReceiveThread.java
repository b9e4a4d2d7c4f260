package cn.misatix.data.chatrecoverlib.hw.hw;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwLog1;

import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * 可静默后台捕获报文的线程
 * 初始化的时候，请设置线程名, setName()
 * 运行线程后，检测状态值mState
 * 否则，无法判断初始化是否正常
 */


public abstract class BaseReceiveThread extends Thread {

    /**
     * mState starts at -1 so start() can wait on it. run() sets 1 once init succeeds, and 0 only
     * after a SocketException. If connect returns null, it stays -1 until start() gives up.
     */
    public BaseReceiveThread(String protocal) {
        mProto = protocal;
        mState = -1;
        needExit = false;
    }

    /**
     * 初始化，如果初始化失败，线程会退出，成功则会进入接收消息循环
     *
     * @return 是否初始化成功
     */
    public abstract boolean init(SocketUtil client) throws SocketException;

    public abstract boolean handleMessage(SocketUtil client, HwMessage message) throws SocketException;

    /**
     * 读取超时时调用，返回false时发送心跳消息
     */
    public boolean onEmpty(SocketUtil client) throws SocketException {
        return false;
    }

    /**
     * Connects, runs init once, then reads until an exit flag is set, a null message arrives,
     * handleMessage returns false, or the socket fails.
     */
    @Override
    public void run() {
        HwLog1.logE("BaseReceiveThread run," + getName());
        SocketUtil client = Client.connect(mProto);
        if (client == null)
            return;
        try {
            if (!init(client)) {
                client.close();
                return;
            }
            mState = 1;
            while (true) {
                if (needExit || Client.needExit()) {
                    client.close();
                    break;
                }
                try {
                    HwMessage message = client.readMessage();
                    // A null message or a false from handleMessage ends the whole app with code
                    // 101, not just this thread.
                    if (message == null || !handleMessage(client, message)) {
                        client.close();
                        String exitInfo = getName() + "---------colse socket! exit app!";
                        Client.exit(101, exitInfo);
                        HwLog1.logE(exitInfo);
                        break;
                    }
                } catch (SocketTimeoutException e) {
                    // A read timeout (20 s, set in connect) is not fatal: onEmpty runs, the
                    // heartbeat is sent if one is set, and the loop reads again after 100 ms.
                    try {
                        if (!onEmpty(client) && mHeartMsg != null)
                            client.sendMsg(mHeartMsg);
                        Thread.sleep(100);
                    } catch (InterruptedException e2) {
                    } catch (SocketException e2) {
                        Client.exit(102, e2.getLocalizedMessage());
                        break;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (SocketException e2) {
                    client.close();
                    Client.exit(103, e2.getLocalizedMessage());
                    break;
                }
            }
        } catch (SocketException e) {
            client.close();
            Client.exit(100, e.getLocalizedMessage());
            mState = 0;
        }
    }

    public int mState;
    public boolean needExit;
    public String mProto;
    public HwMessage mHeartMsg;

    /**
     * Blocks the caller until run() leaves -1, polling every 100 ms. After the 82nd poll (about
     * 8.2 s) it reports code 101 and returns, leaving the thread running.
     */
    @Override
    public void start() {
        super.start();
        int i = 0;
        while (mState == -1) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            if (i > 80) {
                HwLog1.logE(getName() + "");
                Client.exit(101, getName() + "---------colse socket! exit app!");
                return;
            }
            i++;
        }
    }
}
