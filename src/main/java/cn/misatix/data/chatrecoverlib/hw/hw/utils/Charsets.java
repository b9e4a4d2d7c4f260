/*
 * Holds shared Charset constants for ISO-8859-1 and UTF-8, resolved once at class loading, plus a
 * shared lock object.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.utils;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset mISO8859 = Charset.forName("ISO-8859-1");
    public static final Object mLock = new Object();
    public static final Charset mUTF8 = Charset.forName("UTF-8");
}
