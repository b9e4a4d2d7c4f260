/*
 * Holds one type-201 stream record and converts it to and from a tagged binary encoding.
 * readHwStream fills the public fields from a ProtocolUtil, write emits them through a
 * ByteBufWrapper, and computeSerializedSize predicts how many bytes write produces. All three
 * methods share one numbering of fields, 1 to 52. A field is emitted only when it differs from its
 * constructor default, so the constructor, write and computeSerializedSize must agree on each
 * default. While reading, an unknown tag is passed to DataUtil.skipValidData, and reading stops at
 * the first tag that call refuses.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

/**
 * Every string field is compared with equals in write and computeSerializedSize, so setting any of
 * them to null makes both methods throw NullPointerException. To mean absent, use the empty
 * string, or the text "null" for stringField23.
 */
public final class HwStream201 extends BaseStream {
  public String stringField28;
  public int mSim2State;
  public int mSim1State;
  public String stringField33;
  public String stringField5;
  public String mMaxMem;
  public String mCpuCount;
  public int mEmuiApiLevel;
  public String stringField39;
  public String mCpuFrep;
  public String stringField4;
  public boolean boolField41;
  public boolean boolField42;
  public String mBuildVersionMagic;
  public String stringField40;
  public String stringField17;
  public String stringField38;
  public String stringField16;
  public boolean boolField36;
  public boolean boolField37;
  public String stringField2;
  public boolean boolField34;
  public String stringField3;
  public String stringField6;
  public String stringField7;
  public String stringField8;
  public String stringField9;
  public String stringField10;
  public String stringField11;
  public String stringField12;
  public String stringField13;
  public String stringField14;
  public String stringField15;
  public String stringField18;
  public String stringField19;
  public String stringField20;
  public String stringField21;
  public String stringField22;
  public String stringField23;
  public String stringField25;
  /**
   * Holds repeated field 32. write sends each non-null element as its own entry, in array order,
   * and readHwStream appends to this array instead of replacing it.
   */
  public HwStream18F[] streamArray32;
  public boolean boolField35;
  public boolean boolField43;
  public boolean boolField44;
  public String stringField45;
  public String stringField46;
  public String stringField47;
  public boolean boolField48;
  public boolean boolField49;
  public boolean mIsOpenChildMode;
  public boolean mSimReady;
  /**
   * Each default set here is the value write and computeSerializedSize treat as absent. A field left at its
   * default is never emitted, and a reader that never sees the field keeps that same value.
   */
  public HwStream201(){
    // mStreamType and cachedSize are assigned only after super() returns, so they replace any
    // value the BaseStream constructor gave them.
    super();
    this.stringField28 = "";
    // Whatever getHwStream18FList returns becomes the starting array, and its elements stay in
    // front of any entries readHwStream appends.
    this.streamArray32 = HwStream18F.getHwStream18FList();
    this.stringField33 = "";
    this.boolField34 = false;
    this.boolField35 = false;
    this.boolField36 = false;
    this.boolField37 = false;
    this.stringField38 = "";
    this.stringField39 = "";
    this.stringField40 = "";
    this.boolField41 = false;
    this.boolField42 = false;
    this.boolField43 = false;
    this.boolField44 = false;
    this.stringField45 = "";
    this.stringField46 = "";
    this.stringField47 = "";
    this.boolField48 = false;
    this.boolField49 = false;
    this.stringField2 = "";
    this.stringField3 = "";
    this.stringField4 = "";
    this.stringField5 = "";
    this.stringField6 = "";
    this.stringField7 = "";
    this.stringField8 = "";
    this.stringField9 = "";
    this.stringField10 = "";
    this.stringField11 = "";
    this.stringField12 = "";
    this.stringField13 = "";
    this.stringField14 = "";
    this.stringField15 = "";
    this.stringField16 = "";
    this.stringField17 = "";
    this.stringField18 = "";
    this.stringField19 = "";
    this.stringField20 = "";
    this.stringField21 = "";
    this.stringField22 = "";
    // This default is the four-letter text "null", not an empty string. write and computeSerializedSize skip
    // field 23 only on that exact text, so an empty stringField23 is still emitted. Keep all three
    // places in step.
    this.stringField23 = "null";
    this.stringField25 = "";
    this.mBuildVersionMagic = "";
    this.mCpuCount = "";
    this.mCpuFrep = "";
    this.mEmuiApiLevel = 0;
    this.mIsOpenChildMode = false;
    this.mMaxMem = "";
    this.mSim1State = 0;
    this.mSim2State = 0;
    this.mSimReady = false;
    // 201 is also the value write compares mStreamType against, so a fresh object emits no field
    // 1. Setting any other value, say 5, makes write emit field 1 with 5.
    this.mStreamType = 201;
    this.cachedSize = -1;
  }
  @Override
  public BaseStream readHwStream(ProtocolUtil protocolUtil){
    while (true) {
      int curTag = protocolUtil.getCurTag();
      switch (curTag) {
        // A tag of 0 is treated as the end of the record, and the fields read so far are kept.
        case 0: 
          return this;
        case 8:
          // A field 1 in the stream replaces the constructor's 201. If the value read is not 201,
          // write emits it again, because it no longer matches the default.
          this.mStreamType = protocolUtil.getTag(); continue;
        case 18:
          // Each case simply overwrites its field, so a field that appears twice keeps the value
          // read last.
          this.stringField2 = protocolUtil.readString(); continue;
        case 26:
          this.stringField3 = protocolUtil.readString(); continue;
        case 34:
          this.stringField4 = protocolUtil.readString(); continue;
        case 42:
          this.stringField5 = protocolUtil.readString(); continue;
        case 50:
          this.stringField6 = protocolUtil.readString(); continue;
        case 58:
          this.stringField7 = protocolUtil.readString(); continue;
        case 66:
          this.stringField8 = protocolUtil.readString(); continue;
        case 74:
          this.stringField9 = protocolUtil.readString(); continue;
        case 82:
          this.stringField10 = protocolUtil.readString(); continue;
        case 90:
          this.stringField11 = protocolUtil.readString(); continue;
        case 98:
          this.stringField12 = protocolUtil.readString(); continue;
        case 106:
          this.stringField13 = protocolUtil.readString(); continue;
        case 114:
          this.stringField14 = protocolUtil.readString(); continue;
        case 122:
          this.stringField15 = protocolUtil.readString(); continue;
        case 130:
          this.stringField16 = protocolUtil.readString(); continue;
        case 138:
          this.stringField17 = protocolUtil.readString(); continue;
        case 146:
          this.stringField18 = protocolUtil.readString(); continue;
        case 154:
          this.stringField19 = protocolUtil.readString(); continue;
        case 162:
          this.stringField20 = protocolUtil.readString(); continue;
        case 170:
          this.stringField21 = protocolUtil.readString(); continue;
        case 178:
          this.stringField22 = protocolUtil.readString(); continue;
        case 186:
          this.stringField23 = protocolUtil.readString(); continue;
        case 194:
          // mMaxMem, mCpuCount and mCpuFrep take field numbers 24, 26 and 27 among the numbered
          // string fields. Their tags 194, 210 and 218 follow the same rule of times eight plus
          // two.
          this.mMaxMem = protocolUtil.readString(); continue;
        case 202:
          this.stringField25 = protocolUtil.readString(); continue;
        case 210:
          this.mCpuCount = protocolUtil.readString(); continue;
        case 218:
          this.mCpuFrep = protocolUtil.readString(); continue;
        case 226:
          this.stringField28 = protocolUtil.readString(); continue;
        case 232:
          // Fields 29 to 31 use type code 0: 232, 240 and 248 are 29, 30 and 31 times eight. The
          // boolean is read through hasData and the two ints through getTag.
          this.mSimReady = protocolUtil.hasData(); continue;
        case 240:
          this.mSim1State = protocolUtil.getTag(); continue;
        case 248:
          this.mSim2State = protocolUtil.getTag(); continue;
        case 258: {
          // Grow the array by the number of repeated entries and read each one
          int count = DataUtil.getRepeatedFieldArrayLength(protocolUtil, 258);
          // i starts at the old length, so existing elements keep their indexes and new entries
          // fill the slots after them. A null array counts as empty.
          int i = this.streamArray32 == null ? 0 : this.streamArray32.length;
          HwStream18F[] hStream18FList = new HwStream18F[count + i];
          if (i != 0) {
            // Copying keeps entries from an earlier pass through this case, which happens when
            // field-32 entries are separated by other fields in the stream.
            System.arraycopy(this.streamArray32, 0, hStream18FList, 0, i);
          }
          // With 2 existing entries and count 3, the new array has 5 slots. The loop reads slots 2
          // and 3, calling getCurTag after each, and slot 4 is read after the loop.
          for (; i < hStream18FList.length - 1; i++) {
            hStream18FList[i] = new HwStream18F();
            protocolUtil.readRecursion(hStream18FList[i]);
            // The tag read here is discarded, because count already fixed how many entries follow.
            protocolUtil.getCurTag();
          }
          // The last entry is read without a following getCurTag, because the outer loop's
          // getCurTag reads whatever tag comes after it.
          hStream18FList[i] = new HwStream18F();
          protocolUtil.readRecursion(hStream18FList[i]);
          this.streamArray32 = hStream18FList; continue;
        }
        case 266:
          this.stringField33 = protocolUtil.readString(); continue;
        case 272:
          // Fields 34 to 37 are booleans with type code 0, for example 272 = 34 × 8. They are read
          // through hasData.
          this.boolField34 = protocolUtil.hasData(); continue;
        case 280:
          this.boolField35 = protocolUtil.hasData(); continue;
        case 288:
          this.boolField36 = protocolUtil.hasData(); continue;
        case 296:
          this.boolField37 = protocolUtil.hasData(); continue;
        case 306:
          this.stringField38 = protocolUtil.readString(); continue;
        case 314:
          this.stringField39 = protocolUtil.readString(); continue;
        case 322:
          this.stringField40 = protocolUtil.readString(); continue;
        case 328:
          this.boolField41 = protocolUtil.hasData(); continue;
        case 336:
          this.boolField42 = protocolUtil.hasData(); continue;
        case 344:
          this.boolField43 = protocolUtil.hasData(); continue;
        case 352:
          this.boolField44 = protocolUtil.hasData(); continue;
        case 362:
          this.stringField45 = protocolUtil.readString(); continue;
        case 370:
          this.stringField46 = protocolUtil.readString(); continue;
        case 378:
          this.stringField47 = protocolUtil.readString(); continue;
        case 384:
          this.boolField48 = protocolUtil.hasData(); continue;
        case 392:
          this.boolField49 = protocolUtil.hasData(); continue;
        case 400:
          this.mIsOpenChildMode = protocolUtil.hasData(); continue;
        case 408:
          // Field 51 is an int with tag 51 × 8 + 0 = 408. Field 52 below is a string with tag 52 ×
          // 8 + 2 = 418.
          this.mEmuiApiLevel = protocolUtil.getTag(); continue;
        case 418:
          this.mBuildVersionMagic = protocolUtil.readString(); continue;
        default:
          // When skipValidData returns true, the loop goes on to the next tag. When it returns
          // false, reading stops and the fields parsed so far are kept.
          if (DataUtil.skipValidData(protocolUtil, curTag)) {
            continue;
          }
          return this;
      }
    }
  }
  @Override
  public void write(ByteBufWrapper byteBufWrapper){
    // Field 1 is written only when mStreamType is not 201. At 201 nothing is emitted, and at 5 the
    // value 5 is written under field 1.
    if (this.mStreamType != 201) {
      byteBufWrapper.writeInt32(1, this.mStreamType);
    }

    // An empty string produces no bytes, and a reader that sees no field 2 keeps its own empty
    // default, so both cases read back the same.
    if (!this.stringField2.equals("")) {
      byteBufWrapper.writeString(2, this.stringField2);
    }

    if (!this.stringField3.equals("")) {
      byteBufWrapper.writeString(3, this.stringField3);
    }

    if (!this.stringField4.equals("")) {
      byteBufWrapper.writeString(4, this.stringField4);
    }

    if (!this.stringField5.equals("")) {
      byteBufWrapper.writeString(5, this.stringField5);
    }

    if (!this.stringField6.equals("")) {
      byteBufWrapper.writeString(6, this.stringField6);
    }

    if (!this.stringField7.equals("")) {
      byteBufWrapper.writeString(7, this.stringField7);
    }

    if (!this.stringField8.equals("")) {
      byteBufWrapper.writeString(8, this.stringField8);
    }

    if (!this.stringField9.equals("")) {
      byteBufWrapper.writeString(9, this.stringField9);
    }

    if (!this.stringField10.equals("")) {
      byteBufWrapper.writeString(10, this.stringField10);
    }

    if (!this.stringField11.equals("")) {
      byteBufWrapper.writeString(11, this.stringField11);
    }

    if (!this.stringField12.equals("")) {
      byteBufWrapper.writeString(12, this.stringField12);
    }

    if (!this.stringField13.equals("")) {
      byteBufWrapper.writeString(13, this.stringField13);
    }

    if (!this.stringField14.equals("")) {
      byteBufWrapper.writeString(14, this.stringField14);
    }

    if (!this.stringField15.equals("")) {
      byteBufWrapper.writeString(15, this.stringField15);
    }

    if (!this.stringField16.equals("")) {
      byteBufWrapper.writeString(16, this.stringField16);
    }

    if (!this.stringField17.equals("")) {
      byteBufWrapper.writeString(17, this.stringField17);
    }

    if (!this.stringField18.equals("")) {
      byteBufWrapper.writeString(18, this.stringField18);
    }

    if (!this.stringField19.equals("")) {
      byteBufWrapper.writeString(19, this.stringField19);
    }

    if (!this.stringField20.equals("")) {
      byteBufWrapper.writeString(20, this.stringField20);
    }

    if (!this.stringField21.equals("")) {
      byteBufWrapper.writeString(21, this.stringField21);
    }

    if (!this.stringField22.equals("")) {
      byteBufWrapper.writeString(22, this.stringField22);
    }

    if (!this.stringField23.equals("null")) {
      byteBufWrapper.writeString(23, this.stringField23);
    }

    if (!this.mMaxMem.equals("")) {
      byteBufWrapper.writeString(24, this.mMaxMem);
    }

    if (!this.stringField25.equals("")) {
      byteBufWrapper.writeString(25, this.stringField25);
    }

    if (!this.mCpuCount.equals("")) {
      byteBufWrapper.writeString(26, this.mCpuCount);
    }

    if (!this.mCpuFrep.equals("")) {
      byteBufWrapper.writeString(27, this.mCpuFrep);
    }

    if (!this.stringField28.equals("")) {
      byteBufWrapper.writeString(28, this.stringField28);
    }

    // Booleans are written only when true. false matches the constructor default, so a reader ends
    // up with false whether or not anything was sent.
    if (this.mSimReady) {
      byteBufWrapper.writeBoolean(29, this.mSimReady);
    }

    // Zero is the default for these ints, so 0 produces no bytes, while any other value, negative
    // values included, is written.
    if (this.mSim1State != 0) {
      byteBufWrapper.writeInt32(30, this.mSim1State);
    }

    if (this.mSim2State != 0) {
      byteBufWrapper.writeInt32(31, this.mSim2State);
    }

    // A null array and an empty array both write nothing. Null elements are skipped, so four
    // elements with one null give three field-32 entries.
    if (this.streamArray32 != null) {
      if (this.streamArray32.length > 0) {
        int i = 0;
        while (true) {
          if (i >= this.streamArray32.length) {
            break;
          }

          HwStream18F StreamType18F = this.streamArray32[i];
          if (StreamType18F != null) {
            // Each element goes out as its own field-32 entry rather than one combined block,
            // which is why case 258 in readHwStream reads the entries one at a time.
            byteBufWrapper.writeMessage(32, StreamType18F);
          }

          i = i + 1;
        }
      }
    }

    if (!this.stringField33.equals("")) {
      byteBufWrapper.writeString(33, this.stringField33);
    }

    if (this.boolField34) {
      byteBufWrapper.writeBoolean(34, this.boolField34);
    }

    if (this.boolField35) {
      byteBufWrapper.writeBoolean(35, this.boolField35);
    }

    if (this.boolField36) {
      byteBufWrapper.writeBoolean(36, this.boolField36);
    }

    if (this.boolField37) {
      byteBufWrapper.writeBoolean(37, this.boolField37);
    }

    if (!this.stringField38.equals("")) {
      byteBufWrapper.writeString(38, this.stringField38);
    }

    if (!this.stringField39.equals("")) {
      byteBufWrapper.writeString(39, this.stringField39);
    }

    if (!this.stringField40.equals("")) {
      byteBufWrapper.writeString(40, this.stringField40);
    }

    if (this.boolField41) {
      byteBufWrapper.writeBoolean(41, this.boolField41);
    }

    if (this.boolField42) {
      byteBufWrapper.writeBoolean(42, this.boolField42);
    }

    if (this.boolField43) {
      byteBufWrapper.writeBoolean(43, this.boolField43);
    }

    if (this.boolField44) {
      byteBufWrapper.writeBoolean(44, this.boolField44);
    }

    if (!this.stringField45.equals("")) {
      byteBufWrapper.writeString(45, this.stringField45);
    }

    if (!this.stringField46.equals("")) {
      byteBufWrapper.writeString(46, this.stringField46);
    }

    if (!this.stringField47.equals("")) {
      byteBufWrapper.writeString(47, this.stringField47);
    }

    if (this.boolField48) {
      byteBufWrapper.writeBoolean(48, this.boolField48);
    }

    if (this.boolField49) {
      byteBufWrapper.writeBoolean(49, this.boolField49);
    }

    if (this.mIsOpenChildMode) {
      byteBufWrapper.writeBoolean(50, this.mIsOpenChildMode);
    }

    if (this.mEmuiApiLevel != 0) {
      byteBufWrapper.writeInt32(51, this.mEmuiApiLevel);
    }

    if (!this.mBuildVersionMagic.equals("")) {
      byteBufWrapper.writeString(52, this.mBuildVersionMagic);
    }

    // super.write runs after every field of this class, so computeSerializedSize must also add
    // super's size to count those bytes.
    super.write(byteBufWrapper);
  }
  /**
   * Sums super.computeSerializedSize plus one part per field, under exactly the conditions write uses to emit
   * that field. Any field added to or removed from write needs the same change here, or the total
   * stops matching what write produces.
   */
  @Override
  public int computeSerializedSize(){
    // Here the base size is added first, although write calls super.write last. The order does not
    // affect a sum.
    int total = super.computeSerializedSize();
    if (this.mStreamType != 201) {
      // computeInt32Size goes with writeInt32, computeStringSize with writeString, computeBoolSize with writeBoolean
      // and computeMessageSize with writeMessage, mirroring the calls in write.
      int part = ByteBufWrapper.computeInt32Size(1, this.mStreamType);
      total = total + part;
    }

    if (!this.stringField2.equals("")) {
      int part = ByteBufWrapper.computeStringSize(2, this.stringField2);
      total = total + part;
    }

    if (!this.stringField3.equals("")) {
      int part = ByteBufWrapper.computeStringSize(3, this.stringField3);
      total = total + part;
    }

    if (!this.stringField4.equals("")) {
      int part = ByteBufWrapper.computeStringSize(4, this.stringField4);
      total = total + part;
    }

    if (!this.stringField5.equals("")) {
      int part = ByteBufWrapper.computeStringSize(5, this.stringField5);
      total = total + part;
    }

    if (!this.stringField6.equals("")) {
      int part = ByteBufWrapper.computeStringSize(6, this.stringField6);
      total = total + part;
    }

    if (!this.stringField7.equals("")) {
      int part = ByteBufWrapper.computeStringSize(7, this.stringField7);
      total = total + part;
    }

    if (!this.stringField8.equals("")) {
      int part = ByteBufWrapper.computeStringSize(8, this.stringField8);
      total = total + part;
    }

    if (!this.stringField9.equals("")) {
      int part = ByteBufWrapper.computeStringSize(9, this.stringField9);
      total = total + part;
    }

    if (!this.stringField10.equals("")) {
      int part = ByteBufWrapper.computeStringSize(10, this.stringField10);
      total = total + part;
    }

    if (!this.stringField11.equals("")) {
      int part = ByteBufWrapper.computeStringSize(11, this.stringField11);
      total = total + part;
    }

    if (!this.stringField12.equals("")) {
      int part = ByteBufWrapper.computeStringSize(12, this.stringField12);
      total = total + part;
    }

    if (!this.stringField13.equals("")) {
      int part = ByteBufWrapper.computeStringSize(13, this.stringField13);
      total = total + part;
    }

    if (!this.stringField14.equals("")) {
      int part = ByteBufWrapper.computeStringSize(14, this.stringField14);
      total = total + part;
    }

    if (!this.stringField15.equals("")) {
      int part = ByteBufWrapper.computeStringSize(15, this.stringField15);
      total = total + part;
    }

    if (!this.stringField16.equals("")) {
      int part = ByteBufWrapper.computeStringSize(16, this.stringField16);
      total = total + part;
    }

    if (!this.stringField17.equals("")) {
      int part = ByteBufWrapper.computeStringSize(17, this.stringField17);
      total = total + part;
    }

    if (!this.stringField18.equals("")) {
      int part = ByteBufWrapper.computeStringSize(18, this.stringField18);
      total = total + part;
    }

    if (!this.stringField19.equals("")) {
      int part = ByteBufWrapper.computeStringSize(19, this.stringField19);
      total = total + part;
    }

    if (!this.stringField20.equals("")) {
      int part = ByteBufWrapper.computeStringSize(20, this.stringField20);
      total = total + part;
    }

    if (!this.stringField21.equals("")) {
      int part = ByteBufWrapper.computeStringSize(21, this.stringField21);
      total = total + part;
    }

    if (!this.stringField22.equals("")) {
      int part = ByteBufWrapper.computeStringSize(22, this.stringField22);
      total = total + part;
    }

    if (!this.stringField23.equals("null")) {
      int part = ByteBufWrapper.computeStringSize(23, this.stringField23);
      total = total + part;
    }

    if (!this.mMaxMem.equals("")) {
      int part = ByteBufWrapper.computeStringSize(24, this.mMaxMem);
      total = total + part;
    }

    if (!this.stringField25.equals("")) {
      int part = ByteBufWrapper.computeStringSize(25, this.stringField25);
      total = total + part;
    }

    if (!this.mCpuCount.equals("")) {
      int part = ByteBufWrapper.computeStringSize(26, this.mCpuCount);
      total = total + part;
    }

    if (!this.mCpuFrep.equals("")) {
      int part = ByteBufWrapper.computeStringSize(27, this.mCpuFrep);
      total = total + part;
    }

    if (!this.stringField28.equals("")) {
      int part = ByteBufWrapper.computeStringSize(28, this.stringField28);
      total = total + part;
    }

    if (this.mSimReady) {
      int part = ByteBufWrapper.computeBoolSize(29, this.mSimReady);
      total = total + part;
    }

    if (this.mSim1State != 0) {
      int part = ByteBufWrapper.computeInt32Size(30, this.mSim1State);
      total = total + part;
    }

    if (this.mSim2State != 0) {
      int part = ByteBufWrapper.computeInt32Size(31, this.mSim2State);
      total = total + part;
    }

    // Each non-null element is counted separately with its own field-32 tag, matching write's one
    // entry per element.
    if (this.streamArray32 != null) {
      if (this.streamArray32.length > 0) {
        int i = 0;
        while (true) {
          if (i >= this.streamArray32.length) {
            break;
          }

          HwStream18F StreamType18F = this.streamArray32[i];
          if (StreamType18F != null) {
            int part = ByteBufWrapper.computeMessageSize(32, StreamType18F);
            total = total + part;
          }

          i = i + 1;
        }
      }
    }

    if (!this.stringField33.equals("")) {
      int part = ByteBufWrapper.computeStringSize(33, this.stringField33);
      total = total + part;
    }

    if (this.boolField34) {
      int part = ByteBufWrapper.computeBoolSize(34, this.boolField34);
      total = total + part;
    }

    if (this.boolField35) {
      int part = ByteBufWrapper.computeBoolSize(35, this.boolField35);
      total = total + part;
    }

    if (this.boolField36) {
      int part = ByteBufWrapper.computeBoolSize(36, this.boolField36);
      total = total + part;
    }

    if (this.boolField37) {
      int part = ByteBufWrapper.computeBoolSize(37, this.boolField37);
      total = total + part;
    }

    if (!this.stringField38.equals("")) {
      int part = ByteBufWrapper.computeStringSize(38, this.stringField38);
      total = total + part;
    }

    if (!this.stringField39.equals("")) {
      int part = ByteBufWrapper.computeStringSize(39, this.stringField39);
      total = total + part;
    }

    if (!this.stringField40.equals("")) {
      int part = ByteBufWrapper.computeStringSize(40, this.stringField40);
      total = total + part;
    }

    if (this.boolField41) {
      int part = ByteBufWrapper.computeBoolSize(41, this.boolField41);
      total = total + part;
    }

    if (this.boolField42) {
      int part = ByteBufWrapper.computeBoolSize(42, this.boolField42);
      total = total + part;
    }

    if (this.boolField43) {
      int part = ByteBufWrapper.computeBoolSize(43, this.boolField43);
      total = total + part;
    }

    if (this.boolField44) {
      int part = ByteBufWrapper.computeBoolSize(44, this.boolField44);
      total = total + part;
    }

    if (!this.stringField45.equals("")) {
      int part = ByteBufWrapper.computeStringSize(45, this.stringField45);
      total = total + part;
    }

    if (!this.stringField46.equals("")) {
      int part = ByteBufWrapper.computeStringSize(46, this.stringField46);
      total = total + part;
    }

    if (!this.stringField47.equals("")) {
      int part = ByteBufWrapper.computeStringSize(47, this.stringField47);
      total = total + part;
    }

    if (this.boolField48) {
      int part = ByteBufWrapper.computeBoolSize(48, this.boolField48);
      total = total + part;
    }

    if (this.boolField49) {
      int part = ByteBufWrapper.computeBoolSize(49, this.boolField49);
      total = total + part;
    }

    if (this.mIsOpenChildMode) {
      int part = ByteBufWrapper.computeBoolSize(50, this.mIsOpenChildMode);
      total = total + part;
    }

    if (this.mEmuiApiLevel != 0) {
      int part = ByteBufWrapper.computeInt32Size(51, this.mEmuiApiLevel);
      total = total + part;
    }

    if (!this.mBuildVersionMagic.equals("")) {
      int part = ByteBufWrapper.computeStringSize(52, this.mBuildVersionMagic);
      total = total + part;
    }

    // With every field at its default, no part is added and the result equals
    // super.computeSerializedSize().
    return total;
  }
}
