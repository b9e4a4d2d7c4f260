/*
 * Runnable that calls finish() on the Activity given at construction each time it runs.
 */
package cn.zalmevex.chat.recovery;

import android.app.Activity;

public final class ActivityFinisher implements Runnable {
  public final Activity activity;

  public ActivityFinisher(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.finish();
  }
}
