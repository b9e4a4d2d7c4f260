package cn.misatix.data.chatrecoverlib.hw.hw;

/**
 * Holds a message's type, sequence id and flag, with no checks on their values.
 */
public class MsgHead {

	public MsgHead(int type, int qeid, byte flag) {
		mType = type;
		mSqeid = qeid;
		mFlag = flag;
	}

	/**
	 * 返回消息类型
	 */
	public final int getMsgType() {
		return mType;
	}

	/**
	 * 返回消息的序号
	 */
	public final int getMsgQeid() {
		return mSqeid;
	}
	/**
	 * 返回消息的标志
	 */
	public final byte getMsgFlag() {
		return mFlag;
	}

	public int mSqeid;
	public int mType;
	public byte mFlag;
}
