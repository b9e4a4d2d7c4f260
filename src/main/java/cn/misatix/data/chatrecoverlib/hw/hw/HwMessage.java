package cn.misatix.data.chatrecoverlib.hw.hw;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.AuthWBV2;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.CipherUtils;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwLog1;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwTextUtils;

public class HwMessage {

	public HwMessage(int messageType, int flag, byte[] data) {
		mMessageType = messageType;
		mFlag = (byte) flag;
		mSrcData=data;
	}

	/**
	 * Types 21, 73 and 71 get a random 64-character string. Others get an HMAC-SHA256 keyed by the
	 * token, over type, seqId, type again, flag, the first 260 source bytes and mAesIV. It returns
	 * null when the token is empty.
	 */
	public String getAuthData(int seqId) {
		if (mMessageType != 21 && mMessageType != 73 && mMessageType != 71) {
			byte[] srcData = mSrcData;
			if (mSrcData.length > 260) {
				srcData = new byte[260];
				System.arraycopy(mSrcData, 0, srcData, 0, srcData.length);
			}
			// mAesIV is set by getEncryptData, so encrypted messages must be encrypted before this
			// is computed.
			byte[] data = CipherUtils.catBytes(CipherUtils.intToBytes(mMessageType),
					CipherUtils.intToBytes(seqId),
					CipherUtils.intToBytes(mMessageType),
					new byte[] { mFlag }, srcData,
					mAesIV);
			byte[] token = AuthWBV2.mToken;
			if (token.length != 0)
				return CipherUtils.byteToStr(CipherUtils.HmacSHA256(data, token));
			HwLog1.logE("HwMessage", "token1 length is 0");
			return null;
		}
		return HwTextUtils.getRandomLowString(64);
	}

	/**
	 * Re-encrypts with a fresh IV on every call, so the length, mData and mAesIV used must all
	 * come from the same latest call.
	 */
	public int getDataLength() {
		getEncryptData();
		if (mData == null) {
			return 0;
		}
		return mData.length;
	}
	public byte[] getEncryptData()
	{
		// Flag bit 0 selects AES with a new 16-byte IV; otherwise the source bytes are sent as
		// they are.
		if ((mFlag & 0x01) == 1) {
			mAesIV			=	HwTextUtils.getRandomByte(16); // IV--16byte
			mData=AuthWBV2.aesEncrypt(mSrcData, mAesIV);
		}else{
			mData=mSrcData;
		}
		return mData;
	}

	public int mMessageType;
	public byte mFlag;
	public byte[] mSrcData;
	public byte[] mData = null;
	public byte[] mAesIV = null;
	
	@Override
	public final String toString(){
		StringBuilder sb=new StringBuilder();
		sb.append("message type : ").append(mMessageType)
		.append("\n");
		return sb.toString();
	}
}
