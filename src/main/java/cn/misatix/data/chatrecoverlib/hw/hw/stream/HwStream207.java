/*
 * Carries a type-207 record whose only field besides the type is an optional nested HwStreamFC
 * message in field 2. readHwStream creates that message the first time it sees tag 18 and reads
 * into it. write and computeSerializedSize include it only when it is non-null, so a null
 * mStreamFC means the field is absent.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream207 extends BaseStream {
  public HwStreamFC mStreamFC;
  public HwStream207(){
    super();
    this.mStreamFC = null;
    this.mStreamType = 207;
    this.cachedSize = -1;
  }
  @Override
  public void write(ByteBufWrapper byteBufWrapper){
    if (this.mStreamType != 207) {
      byteBufWrapper.writeInt32(1, this.mStreamType);
    }

    if (this.mStreamFC != null) {
      byteBufWrapper.writeMessage(2, this.mStreamFC);
    }

    super.write(byteBufWrapper);
  }
  @Override
  public int computeSerializedSize(){
    int total = super.computeSerializedSize();
    if (this.mStreamType != 207) {
      int part = ByteBufWrapper.computeInt32Size(1, this.mStreamType);
      total = total + part;
    }

    if (this.mStreamFC != null) {
      int part = ByteBufWrapper.computeMessageSize(2, this.mStreamFC);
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

        if(curTag == 18) {
          // A second field-2 entry is read into the existing object instead of a new one, so its
          // fields land on top of those read earlier.
          if(this.mStreamFC == null) {
            this.mStreamFC = new HwStreamFC();
          }

          protocolUtil.readRecursion(this.mStreamFC);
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
