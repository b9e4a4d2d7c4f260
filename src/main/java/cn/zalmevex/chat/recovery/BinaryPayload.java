/*
 * Wraps a byte array as a TraceMarker and returns the same array from getData.
 */
package cn.zalmevex.chat.recovery;

public class BinaryPayload implements TraceMarker {
  public byte[] data;

  public BinaryPayload(byte[] data) {
    this.data = data;
  }

  public byte[] getData() {
    return data;
  }
}
