package cn.misatix.data.chatrecoverlib.hw.hw;

import cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream;
import cn.misatix.data.chatrecoverlib.hw.hw.stream.HwStream352;
import cn.misatix.data.chatrecoverlib.hw.hw.stream.HwStream353;
import cn.misatix.data.chatrecoverlib.hw.hw.stream.HwStreamUtil;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwLog1;

import java.net.SocketException;

/**
 * Sends a 353 request on init and accepts only 352 replies. Any other type ends the loop and the
 * app with code 101.
 */
public class ReceiveDoBackup extends BaseReceiveThread {

	public ReceiveDoBackup() {
		super("AT^SETPROTO\r\n");
	}

	@Override
	public boolean handleMessage(SocketUtil client, HwMessage msg) {
		switch (msg.mMessageType) {
		case 352:
			// The cast relies on makeHwStream returning an HwStream352 for type 352.
			HwStream352 stream = (HwStream352) HwStreamUtil.makeHwStream(
					msg.mMessageType, msg.mSrcData);
			stream.print("    ");
			break;
		default:
			HwLog1.logE("ReceiveBackup unknown message:" + msg.mMessageType);
			return false;
		}
		return true;
	}

	@Override
	public boolean init(SocketUtil client) throws SocketException {
		setName("ReceiveDoBackup");
		HwLog1.logE("------启动ReceiveDoBackup线程");
		HwStream353 stream = new HwStream353();
		// Flag 3 has bit 0 set, so this payload goes out AES-encrypted.
		client.sendMsg(new HwMessage(353, 3, BaseStream.getBytes(stream)));
		return true;
	}
}
