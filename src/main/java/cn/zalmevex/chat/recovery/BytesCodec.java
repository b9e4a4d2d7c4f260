package cn.zalmevex.chat.recovery;

public final class BytesCodec {
   /**
   * Converts a byte array (big endian) into an integer.
   * @param bs The bytes to convert
   * @return an integer
   * @throws ArithmeticException if the length of array <code>bs</code> is greater than 4
   */
  public static int bytesToInt(byte[] bs) {
    // More than four bytes cannot fit in 32 bits, so longer input is rejected rather than silently
    // losing its high-order bytes.
    if (bs.length > 4) {
      throw new ArithmeticException("invalid input length");
    }
    if (bs.length == 0) {
      return 0;
    }
    int ret = 0;
    for (int i = 0; i < bs.length; i++) {
      // The & 0xff stops negative bytes from sign-extending. Short arrays fill the low-order end:
      // {0x01, 0x02} gives 0x0102 = 258.
      ret |= ((bs[i] & 0xff) << (8 * (bs.length - 1 - i)));
    }
    return ret;
  }

  /**
   * Converts a region of a byte array (big endian) into an integer.
   * @param bs The bytes to convert
   * @param pos The position in the array where to start
   * @return an integer
   */
  public static int readIntAt(byte[] bs, int pos) {
    // Reads exactly bs[pos..pos+3]. An array with fewer than four bytes left from pos throws
    // ArrayIndexOutOfBoundsException. The pos++ only changes the local copy.
    return (((bs[pos++] & 0xff) << 24)
            | ((bs[pos++] & 0xff) << 16)
            | ((bs[pos++] & 0xff) << 8 ) | ((bs[pos++] & 0xff)));
  }

  /**
   * Converts a region of a byte array (big endian) into an integer. 
   * The incomplete last integer (low-order) is converted too.
   * @param bs The bytes to convert
   * @param pos The position in the array where to start
   * @param left The number of bytes to read
   * @return an integer
   */
  public static int readIntPartial(byte[] bs, int pos, int left) {
    if ((bs.length == 0) || (bs.length < pos + left - 1)) {
      return 0;
    }
    int ret = 0;
    for (int i = 0; i < left; i ++) {
      // The left bytes fill the low-order end: left = 2 with 0xAB, 0xCD gives 0xABCD.
      ret |= ((bs[pos + i] & 0xff) << (8 * (left - i - 1)));
    }
    return ret;
  }

  /**
   * Converts an integer into a byte array (big endian).
   * @param i The integer to convert
   * @param bs The resulting bytes
   * @param pos The position in the array where to start
   */
  public static void writeInt(int i, byte[] bs, int pos) {
    // Writes bs[pos..pos+3] with the most significant byte first. The byte cast keeps only the low
    // eight bits of each shift.
    bs[pos++] = (byte)(i >>> 24);
    bs[pos++] = (byte)(i >>> 16);
    bs[pos++] = (byte)(i >>> 8);
    bs[pos++] = (byte)i;
  }

  /**
   * Converts an integer into the lower part of a byte array.
   * @param i The integer to convert
   * @param bs The resulting bytes
   * @param pos The position in the array where to start
   * @param left The number of bytes (LSB) to write
   */
  public static void writeIntPartial(int i, byte[] bs, int pos, int left) {
    // Writes only the low-order left bytes of i, ending at pos + left - 1. With i = 0x11223344 and
    // left = 2, it writes 0x33, 0x44.
    for (int l = left - 1; l >= 0; l --) {
      bs[pos + l] = (byte)(i >>> (8 * (left - l - 1)));
    }
  }

  /**
   * Converts a long into a byte array (big endian).
   * @param l The long to convert
   * @param bs The resulting bytes
   * @param pos The position in the array where to start
   */
  public static void writeLong(long l, byte[] bs, int pos) {
    bs[pos++] = (byte)(l >>> 56);
    bs[pos++] = (byte)(l >>> 48);
    bs[pos++] = (byte)(l >>> 40);
    bs[pos++] = (byte)(l >>> 32);
    bs[pos++] = (byte)(l >>> 24);
    bs[pos++] = (byte)(l >>> 16);
    bs[pos++] = (byte)(l >>> 8);
    bs[pos++] = (byte)l;
  }

  /**
   * Gives the same four big-endian bytes as writeInt: 258 becomes {0, 0, 1, 2}.
   */
  public static byte[] intToBytes(int v) {
    return new byte[] { (byte)(v >>> 24),
                        (byte)(v >>> 16),
                        (byte)(v >>> 8),
                        (byte)(v) };
  }


  /**
   * Converts an integer to an octet string of a fixed length.
   *
   * <ul><li>
   * The result will have <strong>exactly</strong> a length of <code>outputLength</code> if the
   * integer's octet length is equal or less than <code>outputLength</code>.
   * </li><li>
   * If the integer's octet length is greater than <code>outputLength</code>, an <code>ArithmeticException</code>
   * is thrown.
   * </li><li>
   * If the integer is negative, <code>null</code> is returned.
   * </li></ul>
   *
   * @param value Integer value to be converted.
   * @param outputLength The length of the output octet string.
   * @return The integer encoded as an octet string, or <code>null</code> if the integer was negative
   * @throws ArithmeticException if the integer would require more than outputLength octets for its
   * encoding
   */
  public static byte[] intToBytesLength(int value, int outputLength) throws ArithmeticException {
      // Negative input returns null instead of throwing, so callers must check the result.
      if (value < 0) return null;
      int length = (32 - Integer.numberOfLeadingZeros(value) + 7) / 8;
      if (length > outputLength) {
          throw new ArithmeticException("Cannot encode given integer into specified number of octets.");
      }
      // The new array is zero-filled, so leading bytes that are not written stay 0.
      byte[] buf = new byte[outputLength];
      for (int i = outputLength - 1; i >= outputLength - length; i--) {
          buf[i] = (byte)(value >>> (8 * (outputLength - 1 - i)));
      }
      return buf;
  }

  public static byte[] longToBytes(long v) {
    return new byte[] { (byte)(v >>> 56),
                        (byte)(v >>> 48),
                        (byte)(v >>> 40),
                        (byte)(v >>> 32),
                        (byte)(v >>> 24),
                        (byte)(v >>> 16),
                        (byte)(v >>> 8),
                        (byte)(v) };
  }

  /**
   * Converts an integer array into a byte array (big endian).
   * @param is The integers to convert
   * @return a byte array
   */
  public static byte[] intsToBytes(int[] is) {
    // Four bytes per int: three ints give 12 bytes.
    byte[] ret = new byte[is.length << 2];
    for (int i = 0; i < is.length; i ++) {
      writeInt(is[i], ret, i << 2);
    }
    return ret;
  }

  /**
   * Converts an integer array into a byte array (big endian).
   * @param is The integers to convert
   * @param size The length of the result array (the integers will be truncated of higher bytes)
   * @return a byte array
   */
  public static byte[] intsToBytesLength(int[] is, int size) {
    // is must be non-empty. Every int except the last is written whole. The last gets the
    // remaining size - pos low-order bytes. Two ints with size 6 give 4 + 2 bytes.
    int fullLength = is.length;
    byte[] ret = new byte[size];
    int pos = 0;
    for(int i = 0; i <= fullLength - 2; i ++) {
      writeInt(is[i], ret, pos);
      pos += 4;
    }
    writeIntPartial(is[fullLength - 1], ret, pos, size - pos);
    return ret;
  }

  /**
   * Converts a region of a byte array (big endian) into a long.
   * @param bs The bytes to convert
   * @param pos The position in the array where to start
   * @return a long
   */
  public static long readLongAt(byte[] bs, int pos) {
    // Each byte is widened to long before shifting, because an int shift distance of 32 or more
    // would wrap.
    return (((long)(bs[pos++] & 0xff) << 56)
            | ((long)(bs[pos++] & 0xff) << 48)
            | ((long)(bs[pos++] & 0xff) << 40)
            | ((long)(bs[pos++] & 0xff) << 32)
            | ((long)(bs[pos++] & 0xff) << 24)
            | ((long)(bs[pos++] & 0xff) << 16)
            | ((long)(bs[pos++] & 0xff) << 8)
            | ((long)(bs[pos++] & 0xff)));
  }

  /**
   * Converts a byte array (big endian) into an integer array.
   * @param bs The bytes to convert
   * @return an integer array
   */
  public static int[] bytesToInts(byte[] bs) {
    // Rounds up to whole ints: 6 bytes give 2 ints, and 8 bytes give 2. An empty array throws at
    // the final store.
    int toIndex = (bs.length + 3) / 4;
    // Same as bs.length % 4, the byte count of a trailing partial int.
    int left = bs.length & 3;
    int[] ret = new int[toIndex];
    int pos = 0;
    for(int i = 0; i <= toIndex - 2; i ++) {
      ret[i] = readIntAt(bs, pos);
      pos += 4;
    }
    if (left != 0) {
      // A trailing partial group fills the low-order end: bytes 4 and 5 of a 6-byte array become
      // the low 16 bits.
      ret[toIndex - 1] = readIntPartial(bs, pos, left);
    } else {
      ret[toIndex - 1] = readIntAt(bs, pos);
    }
    return ret;
  }
}
