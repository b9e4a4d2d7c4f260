package cn.misatix.data.chatrecoverlib.hw.hw;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwLog1;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * One connection to the phone's backup service. A message goes out as type, sequence id, flag,
 * the 64-character auth string, the payload length and the (possibly encrypted) payload; replies
 * come back in the same frame.
 */
public class SocketUtil {
    public Socket mSocket;
    public DataInputStream mIn;
    public DataOutputStream mOut;
    public int mSeqId;

    public SocketUtil(Socket socket) throws IOException {
        mSocket = socket;
        mIn = new DataInputStream(socket.getInputStream());
        mOut = new DataOutputStream(socket.getOutputStream());
    }

    public synchronized void sendMsg(HwMessage msg) throws SocketException {
        try {
            int length = msg.getDataLength();
            mOut.writeInt(msg.mMessageType);
            mOut.writeInt(mSeqId);
            mOut.writeByte(msg.mFlag);
            String auth = msg.getAuthData(mSeqId);
            mOut.write((auth == null ? "" : auth).getBytes());
            mOut.writeInt(length);
            if (length > 0) {
                mOut.write(msg.mData);
            }
            mOut.flush();
            mSeqId++;
        } catch (IOException e) {
            throw new SocketException(e.getMessage());
        }
    }

    public HwMessage readMessage() throws SocketTimeoutException, SocketException {
        try {
            MsgHead head = new MsgHead(mIn.readInt(), mIn.readInt(), mIn.readByte());
            mIn.readFully(new byte[64]);
            byte[] data = new byte[mIn.readInt()];
            mIn.readFully(data);
            return new HwMessage(head.getMsgType(), head.getMsgFlag(), data);
        } catch (SocketTimeoutException e) {
            throw e;
        } catch (IOException e) {
            HwLog1.logE("readMessage:" + e.getMessage());
            return null;
        }
    }

    public void sendBytes(byte[] bytes) throws IOException {
        mOut.write(bytes);
        mOut.flush();
    }

    public void readFully(byte[] bytes, int off, int len) throws IOException {
        mIn.readFully(bytes, off, len);
    }

    public void setSeqId() {
        mSeqId = 0;
    }

    public void close() {
        try {
            mSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
