package cn.zalmevex.chat.recovery;

public class KeyPayload {
  public final BooleanFlag key;
  public final byte[] data;

  public KeyPayload(BooleanFlag key, byte[] data) {
    this.key = key;
    // key is stored as given. data goes through ByteArrays.clone on entry and on exit.
    this.data = ByteArrays.clone(data);
  }

  public BooleanFlag getKey() {
    return key;
  }

  public byte[] getData() {
    return ByteArrays.clone(data);
  }
}
