/*
 * Serializes message objects to and from a tagged varint wire format, and logs their contents.
 * Subclasses supply computeSerializedSize, write and readHwStream. getBytes sizes a buffer with
 * getSerializedSize, writes into it through a ByteBufWrapper and checks that the buffer was filled
 * exactly. read hands a ProtocolUtil over the input bytes to readHwStream. The cachedSize field
 * links sizing and writing: sizing stores the size, and nested writes read it back. print walks
 * the concrete class's fields by reflection, recursing into nested streams and arrays with a
 * growing indent.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwLog1;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Set;

/**
 * 流对象
 */
public abstract class BaseStream {
    /**
     * Holds the stream type number. Each shown subclass sets its own value in the constructor and
     * serializes field 1 only when the value differs from that number.
     */
    public int mStreamType = -1;
    /**
     * A value of -1 means no size has been computed yet. Because the field is volatile, a size
     * stored by one thread is visible to reads from other threads.
     */
    public volatile int cachedSize = -1;

    /**
     * 流转换为bytes
     */
    public static final byte[] getBytes(BaseStream baseStream) {
        // getSerializedSize also caches this size in cachedSize, and computeMessageSize caches the size of each nested
        // stream the same way. write can then read the sizes back through getCachedSize without
        // recomputing them.
        byte[] buffer = new byte[baseStream.getSerializedSize()];
        try {
            // The wrapper covers the whole buffer, so every write lands directly in the array that
            // is returned.
            ByteBufWrapper output = ByteBufWrapper.newInstance(buffer, 0, buffer.length);
            baseStream.write(output);
            // The buffer is exactly the computed length, so any bytes left over mean computeSerializedSize and
            // write disagree.
            output.checkNoSpaceLeft();
            return buffer;
        } catch (Exception e) {
            // Every failure is rethrown unchecked, with the original exception kept as the cause.
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    /**
     * 流转换为内部流
     */
    public static BaseStream read(BaseStream baseStream, byte[] data, int offset, int length) {
        // With zero length, readHwStream is never called, so the stream keeps its constructor
        // defaults and is returned as is.
        if (length != 0) {
            try {
                ProtocolUtil util = ProtocolUtil.newInstance(data, offset, length);
                baseStream.readHwStream(util);
                util.checkTag(0);
            } catch (Exception e) {
                throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).");
            }
        }
        return baseStream;
    }

    /**
     * 流转换为实体
     */
    public static final BaseStream readHwStreamFromStream(BaseStream baseStream, byte[] data) {
        // Reads the whole array, from offset 0 to data.length.
        return read(baseStream, data, 0, data.length);
    }

    /**
     * 计算流大小，由子类重写
     */
    public int computeSerializedSize() {
        // The base contributes zero bytes, and subclasses add their field sizes to super's result.
        return 0;
    }

    /**
     * 获取缓存的流大小，尚未计算时先计算
     */
    public final int getCachedSize() {
        // cachedSize starts at -1, so a negative value means no size has been computed yet. A cached
        // size is not refreshed here after fields change.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    /**
     * 必须由子类来实现
     */
    public abstract BaseStream readHwStream(ProtocolUtil protocolUtil);

    /**
     * 写流
     */
    public void write(ByteBufWrapper byteBufWrapper) {
    }

    /**
     * 打印
     */
    public void print(String tag) {
        print(tag, null);
    }

    /**
     * 读流大小
     */
    public final int getSerializedSize() {
        // Recomputes the size on every call and overwrites the cache, unlike getCachedSize.
        this.cachedSize = computeSerializedSize();
        return this.cachedSize;
    }

    /**
     * 打印
     */
    public void print(String tag, String prefix) {
        try {
            int indentEnd;
            HashMap hashMap = new HashMap();
            StringBuilder stringBuilder = new StringBuilder();
            // A null or empty prefix leaves indentEnd at -1, so nested items get a plain
            // four-space indent.
            if (prefix == null || prefix.length() <= 0) {
                indentEnd = -1;
            } else {
                stringBuilder.append(prefix);
                stringBuilder.append(":");
                // indentEnd is the index just past the last space, which is the width of the
                // prefix's leading indent. For example, the prefix "    mIV" gives lastIndexOf 3,
                // so indentEnd is 4.
                indentEnd = prefix.lastIndexOf(" ") + 1;
            }
            Class cls = getClass();
            stringBuilder.append("type:");
            stringBuilder.append(this.mStreamType);
            // getDeclaredFields lists only fields of the concrete class, so the inherited
            // mStreamType and cachedSize are not in the loop; the type is printed above instead.
            for (Field field : cls.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    // This is needed to read private fields of subclasses.
                    field.setAccessible(true);
                    Object value = field.get(this);
                    // 子流和数组字段稍后单独展开打印
                    if ((value instanceof BaseStream) || (value != null && value.getClass().isArray())) {
                        hashMap.put(field.getName(), value);
                    } else {
                        stringBuilder.append(",");
                        stringBuilder.append(field.getName());
                        stringBuilder.append(":");
                        stringBuilder.append(value);
                    }
                }
            }
            HwLog1.logE(tag, stringBuilder.toString());
            // Children are indented four spaces beyond the parent's indent. For example, the
            // prefix "    sub" gives an indent of eight spaces.
            String indent = indentEnd > 0 ? prefix.substring(0, indentEnd) + "    " : "    ";
            // HashMap iteration order is not defined, so nested fields are printed in no fixed
            // order.
            for (String name : (Set<String>) hashMap.keySet()) {
                Object value = hashMap.get(name);
                String label = indent + name;
                BaseStream[] streams;
                int count;
                int index;
                if (value instanceof BaseStream[]) {
                    streams = (BaseStream[]) value;
                    if (streams.length > 0) {
                        HwLog1.logE(tag, label);
                    } else {
                        // An empty stream array is logged as the label followed by ":[null]".
                        HwLog1.logE(tag, label + ":[null]");
                    }
                    count = 0;
                    index = 0;
                    while (index < streams.length) {
                        // Each element is printed with a prefix of the indent, four more spaces
                        // and its index, for example "        0". The next level then indents from
                        // that prefix.
                        streams[index].print(tag, indent + "    " + String.valueOf(count));
                        index++;
                        count++;
                    }
                } else if (value instanceof byte[]) {
                    HwLog1.logByte(tag, label, (byte[]) value);
                } else if (value instanceof int[]) {
                    HwLog1.logArray(tag, label, (int[]) value);
                } else if (value instanceof long[]) {
                    HwLog1.logArray(tag, label, (long[]) value);
                } else if (value instanceof BaseStream) {
                    ((BaseStream) value).print(tag, label);
                } else {
                    // Any other array is cast to Object[]. A primitive array of another type fails
                    // this cast, and the catch below handles the failure.
                    HwLog1.logE(tag, label, (Object[]) value);
                }
            }
        } catch (Throwable th) {
            // Any failure ends the printing. It is only printed as a stack trace and is never
            // thrown to the caller.
            th.printStackTrace();
        }
    }
}
