/*
 * Represents a type-205 record that carries only mStreamType, in field 1. The reader keeps the
 * last field-1 value it sees. Writing and size counting both leave out field 1 while it still
 * equals 205, and BaseStream supplies the remaining output.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream205 extends BaseStream {
  public HwStream205(){
    super();
    this.mStreamType = 205;
    this.cachedSize = -1;
  }
  @Override
  public BaseStream readHwStream(ProtocolUtil protocolUtil){
    while (true) {
      int curTag = protocolUtil.getCurTag();
      switch (curTag) {
        case 0: 
          return this;
        case 8:
          // Tag 8 is field 1 times eight with type code 0, read as an int through getTag.
          this.mStreamType = protocolUtil.getTag(); continue;
        default:
          if (DataUtil.skipValidData(protocolUtil, curTag)) {
            continue;
          }
          return this;
      }
    }
  }
  @Override
  public void write(ByteBufWrapper byteBufWrapper){
    if (this.mStreamType != 205) {
      byteBufWrapper.writeInt32(1, this.mStreamType);
    }

    super.write(byteBufWrapper);
  }
  @Override
  public int computeSerializedSize(){
    int total = super.computeSerializedSize();
    if (this.mStreamType != 205) {
      int part = ByteBufWrapper.computeInt32Size(1, this.mStreamType);
      return total + part;
    }

    return total;
  }
}
