/*
 * Static helpers that start, pattern or stop vibration through one lazily obtained system
 * Vibrator, doing nothing when none is available.
 */
package cn.zalmevex.chat.recovery;

import android.os.Vibrator;

import androidx.annotation.RequiresPermission;

/**
 * <pre>
 *     desc  : utils about vibrator
 * </pre>
 */
public final class VibratorUtils {

  /**
   * Filled on the first getVibrator call and reused afterwards.
   */
  public static Vibrator vibrator;

  /**
   * Throws so the class is used only through its static methods.
   */
  public VibratorUtils() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  /**
   * 震动
   *
   * @param millis 毫秒
   */
  @RequiresPermission("android.permission.VIBRATE")
  public static void vibrate(final long millis) {
    Vibrator vibrator = getVibrator();
    if (vibrator == null) return;
    vibrator.vibrate(millis);
  }

  /**
   * 获取震动器
   */
  public static Vibrator getVibrator() {
    if (vibrator == null) {
      // Looked up from the application returned by AppHolder.getApp(); a null result is not
      // cached, so the lookup is retried next call.
      vibrator = (Vibrator) AppHolder.getApp().getSystemService("vibrator");
    }
    return vibrator;
  }

  /**
   * 震动
   *
   * @param pattern 自定义震动模式 如new long[]{100,10,100,1000}，单位ms，下标0开始，奇数索引值为震动的时间，偶数索引值为暂停的时间
   * @param repeat  重复次数   -1不重复，非-1为从pattern的指定index开始重复
   */
  @RequiresPermission("android.permission.VIBRATE")
  public static void vibratePattern(final long[] pattern, final int repeat) {
    Vibrator vibrator = getVibrator();
    if (vibrator == null) return;
    vibrator.vibrate(pattern, repeat);
  }

  /**
   * 停止震动
   */
  @RequiresPermission("android.permission.VIBRATE")
  public static void cancelVibrate() {
    Vibrator vibrator = getVibrator();
    if (vibrator == null) return;
    vibrator.cancel();
  }
}
