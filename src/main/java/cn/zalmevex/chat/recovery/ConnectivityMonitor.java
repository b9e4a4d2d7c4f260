/*
 * Tracks whether the device has an active network and reports changes to a Glide connectivity
 * listener. onStart samples the current state and then registers a broadcast receiver for the
 * connectivity-change action. Each broadcast re-samples the state and calls the listener only when
 * the boolean flips. onStop unregisters the receiver, and onDestroy does nothing. The receiver
 * shares the isConnected and isRegistered flags with register and unregister, so register sets the
 * baseline that later broadcasts compare against.
 */
package cn.zalmevex.chat.recovery;

import com.bumptech.glide.util.Preconditions;
import androidx.annotation.NonNull;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class ConnectivityMonitor implements com.bumptech.glide.manager.ConnectivityMonitor {
  public static final String TAG = "ConnectivityMonitor";
  public final Context context;
  public final com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener listener;

  /**
   * Last sampled state. It is false until register() samples it, and only register() and the
   * receiver update it.
   */
  public boolean isConnected;
  /**
   * Stays false when registerReceiver throws SecurityException, so a later onStop skips
   * unregisterReceiver for a receiver that was never added.
   */
  public boolean isRegistered;

  public final BroadcastReceiver connectivityReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(@NonNull Context context, Intent intent) {
          boolean wasConnected = isConnected;
          isConnected = checkConnected(context);
          // Only edges reach the listener: a broadcast that leaves the state true→true or
          // false→false is ignored.
          if (wasConnected != isConnected) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
              String message = "connectivity changed, isConnected: " + isConnected;
            }
            listener.onConnectivityChanged(isConnected);
          }
        }
      };

  public ConnectivityMonitor(@NonNull Context context, @NonNull com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener listener) {
    // The application context serves both registerReceiver and unregisterReceiver, so the pair
    // always targets the same context.
    this.context = context.getApplicationContext();
    this.listener = listener;
  }

  private void register() {
    if (isRegistered) {
      return;
    }

    // Initialize isConnected.
    isConnected = checkConnected(context);

    try {
      context.registerReceiver(
          connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
      isRegistered = true;
    } catch (SecurityException e) {
      // Registering the receiver can throw SecurityException.
      Log.isLoggable(TAG, Log.WARN);
    }
  }

  private void unregister() {
    if (!isRegistered) {
      return;
    }

    context.unregisterReceiver(connectivityReceiver);
    isRegistered = false;
  }

  @SuppressLint("MissingPermission")
  public boolean checkConnected(@NonNull Context context) {
    // checkNotNull throws if the system returns no ConnectivityManager, so this method never
    // proceeds with a null manager.
    ConnectivityManager connectivityManager =
        Preconditions.checkNotNull(
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    boolean isConnected = true;
    NetworkInfo networkInfo;
    try {
      networkInfo = connectivityManager.getActiveNetworkInfo();
    } catch (RuntimeException e) {
      // Assume connected when the state cannot be read.
      Log.isLoggable(TAG, Log.WARN);
      return isConnected;
    }
    // A null NetworkInfo means there is no active network, which is reported as disconnected.
    if (networkInfo != null && networkInfo.isConnected()) {
      isConnected = true;
    } else {
      isConnected = false;
    }

    return isConnected;
  }

  @Override
  public void onStart() {
    register();
  }

  @Override
  public void onStop() {
    unregister();
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
