/*
 * Carries a type-206 record with one boolean, mUseFuture, in field 2, besides the type in field 1.
 * The read loop stops on tag 0, or on an unknown tag that DataUtil.skipValidData refuses. write
 * and computeSerializedSize emit each field only when it differs from its constructor default, and
 * then defer to BaseStream.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream206 extends BaseStream {
  public boolean mUseFuture;
  public HwStream206(){
    super();
    this.mUseFuture = false;
    this.mStreamType = 206;
    this.cachedSize = -1;
  }
  @Override
  public void write(ByteBufWrapper byteBufWrapper){
    if (this.mStreamType != 206) {
      byteBufWrapper.writeInt32(1, this.mStreamType);
    }

    if (this.mUseFuture) {
      byteBufWrapper.writeBoolean(2, this.mUseFuture);
    }

    super.write(byteBufWrapper);
  }
  @Override
  public int computeSerializedSize(){
    int total = super.computeSerializedSize();
    if (this.mStreamType != 206) {
      int part = ByteBufWrapper.computeInt32Size(1, this.mStreamType);
      total = total + part;
    }

    if (this.mUseFuture) {
      int part = ByteBufWrapper.computeBoolSize(2, this.mUseFuture);
      total = total + part;
    }

    return total;
  }
  @Override
  public BaseStream readHwStream(ProtocolUtil protocolUtil){
    while(true) {
      int curTag = protocolUtil.getCurTag();
      if(curTag != 0) {
        if(curTag == 8) {
          this.mStreamType = protocolUtil.getTag();
          continue;
        }

        // 16 is field 2 times eight with type code 0, matching writeBoolean(2, ...) in write. A
        // false value is never written, so a reader keeps its false default.
        if(curTag == 16) {
          this.mUseFuture = protocolUtil.hasData();
          continue;
        }

        boolean skipped = DataUtil.skipValidData(protocolUtil, curTag);
        if(skipped) {
          continue;
        }

        break;
      }

      break;
    }

    return this;
  }
}
