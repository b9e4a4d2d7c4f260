package cn.zalmevex.chat.recovery;

import org.bouncycastle.util.Arrays;

public class KeyPayload {
  public final BooleanFlag key;
  public final byte[] data;

  public KeyPayload(BooleanFlag key, byte[] data) {
    this.key = key;
    // key is stored as given. data goes through Arrays.clone on entry and on exit.
    this.data = Arrays.clone(data);
  }

  public BooleanFlag getKey() {
    return key;
  }

  public byte[] getData() {
    return Arrays.clone(data);
  }
}
