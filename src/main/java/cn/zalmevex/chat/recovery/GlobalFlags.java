/*
 * One static switch shared by all code that reads it; starts false.
 */
package cn.zalmevex.chat.recovery;

public class GlobalFlags {
    public static boolean safeSwitch;
}
