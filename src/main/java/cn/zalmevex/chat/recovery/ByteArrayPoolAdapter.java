/*
 * Describes byte arrays to a generic array pool: how to measure one, how to allocate one, its
 * element size, and the tag "ByteArrayPool".
 */
package cn.zalmevex.chat.recovery;

/** A {@link ArrayPoolAdapter} implementation for byte arrays. */
public final class ByteArrayPoolAdapter implements ArrayPoolAdapter<byte[]> {
  public static final String POOL_NAME = "ByteArrayPool";

  @Override
  public int getArrayLength(byte[] value) {
    return value.length;
  }

  @Override
  public byte[] newArray(int length) {
    return new byte[length];
  }

  @Override
  public int getElementSizeInBytes() {
    // One byte per element, so a length in elements equals the size in bytes.
    return 1;
  }

  @Override
  public String getTag() {
    return POOL_NAME;
  }
}
