/*
 * Static facade with no fields, where every method forwards to one helper. AppManager2.INSTANCE
 * handles application, activity, listener and permission calls; FileUtil and FileSizeUtils handle
 * files and byte conversions; AppSettingsIntents builds intents; and the blankj ImageUtils,
 * KeyboardUtils, PermissionUtils and ThreadUtils libraries cover the rest. Only getContext and the
 * IO-thread helpers add logic of their own. The application and activity methods all route to the
 * single AppManager2.INSTANCE object rather than to separate helpers.
 */
package cn.zalmevex.chat.recovery;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonUtils2 {
    /**
     * Registration and removal both go through AppManager2.INSTANCE, so pass the same listener
     * instance to removeOnAppStatusChangedListener to undo this.
     */
    public static void addOnAppStatusChangedListener(AppContext2.AppStatusListener appStatusListener) {
        AppManager2.INSTANCE.addOnAppStatusChangedListener(appStatusListener);
    }

    /**
     * Prefers the top activity while the app is in the foreground. It falls back to the
     * application context when the app is in the background or there is no top activity. The
     * result can therefore be either kind of Context, so callers must not assume it is an
     * Activity.
     */
    public static Context getContext() {
        if (AppInfo.isAppInForeground()) {
            Activity topActivity = getTopActivity();
            if (topActivity == null) {
                return AppContext2.getAppContext();
            }
            return topActivity;
        }
        return AppContext2.getAppContext();
    }

    public static JSONObject bytesToJsonObject(byte[] bArr) {
        return FileSizeUtils.bytesToJsonObject(bArr);
    }

    public static String transformString(String str) {
        return SystemHelper.transformString(str);
    }

    public static boolean isEnabled() {
        return AppInfo.isEnabled();
    }

    public static String getUniqueId() {
        return SystemHelper.getDeviceId();
    }

    @RequiresApi(api = 23)
    public static boolean checkPermission() {
        return PermissionUtils.isGrantedDrawOverlays();
    }

    public static boolean isNetworkAvailable() {
        return NetworkInfo2.isConnected();
    }

    /**
     * Both initialize and attachApplication hand the Application to AppManager2.INSTANCE, and
     * getApp reads it back from that same object.
     */
    public static void initialize(Application application) {
        AppManager2.INSTANCE.init(application);
    }

    public static int getVersionCode() {
        return VersionInfo.getVersionCode();
    }

    public static boolean isDeviceSupported() {
        return DeviceInfo.isSupported();
    }

    public static void runAllTasks() {
        // Each task from TaskQueue2 is submitted to the IO pool separately, and this returns
        // without waiting for any of them.
        executeAllOnIoThread(TaskQueue2.getTasks());
    }

    public static boolean isActivityAlive(Activity activity) {
        return SystemHelper.isActivityAlive(activity);
    }

    public static boolean isAppInstalled(String str) {
        return AppInfo.isInstalled(str);
    }

    public static void attachApplication(Application application) {
        AppManager2.INSTANCE.attach(application);
    }

    public static void trackActivity(Activity activity) {
        AppManager2.INSTANCE.trackActivity(activity);
    }

    public static boolean isPackageExists(@NonNull String str) {
        return AppInfo.hasPackage(str);
    }

    public static Application getApp() {
        return AppManager2.INSTANCE.getApplication();
    }

    public static void removeOnAppStatusChangedListener(AppContext2.AppStatusListener appStatusListener) {
        AppManager2.INSTANCE.removeOnAppStatusChangedListener(appStatusListener);
    }

    public static void clearCache() {
        SystemHelper.clearCache();
    }

    public static void resetState() {
        LogUtil.reset();
    }

    public static int getTargetVersion() {
        return VersionInfo.getTargetVersion();
    }

    public static JSONArray bytesToJsonArray(byte[] bArr) {
        return FileSizeUtils.bytesToJsonArray(bArr);
    }

    public static Activity getTopActivity() {
        // The result may be null: getContext checks for that before using it, and other callers
        // should too.
        return AppManager2.INSTANCE.getTopActivity();
    }

    public static boolean importFile(File file) {
        return FileUtil.importFile(file);
    }

    public static Object bytesToObject(byte[] bArr) {
        return FileSizeUtils.bytesToObject(bArr);
    }

    public static String bytesToString(byte[] bArr) {
        return FileSizeUtils.bytesToString(bArr);
    }

    public static void requestPermission(Activity activity, AppContext2.PermissionListener permissionListener) {
        AppManager2.INSTANCE.requestPermission(activity, permissionListener);
    }

    public static byte[] stringToBytes(String str) {
        return FileSizeUtils.stringToBytes(str);
    }

    public static int getSdkVersion() {
        return AppInfo.getSdkVersion();
    }

    public static String getDeviceModel() {
        return DeviceInfo.getModel();
    }

    public static void requestPermissionCallback(Activity activity, AppContext2.PermissionListener permissionListener) {
        AppManager2.INSTANCE.requestPermissionCallback(activity, permissionListener);
    }

    public static String getPackageName() {
        return AppInfo.getPackageName();
    }

    public static String bytesToBase64(byte[] bArr) {
        return FileSizeUtils.bytesToBase64(bArr);
    }

    public static boolean isValidString(String str) {
        return StringValidator.isValid(str);
    }

    public static long getFileSize(String str) {
        return FileUtil.getFileSize(str);
    }

    public static boolean isBlank(String str) {
        return StringUtils2.isBlank(str);
    }

    public static Intent getLaunchIntent(String str) {
        return AppSettingsIntents.getLaunchIntent(str);
    }

    public static void deleteFileIfExists(File file) {
        FileUtil.deleteFileIfExists(file);
    }

    public static byte[] readFileBytes(File file) {
        return AudioMergeUtils.readBytes(file);
    }

    public static Activity getActivityFromContext(Context context) {
        return SystemHelper.getActivityFromContext(context);
    }

    public static boolean createDirectory(File file) {
        return FileUtil.createDirectory(file);
    }

    public static List<Activity> getActivities() {
        return AppManager2.INSTANCE.getActivityList();
    }

    public static File getFile(String str) {
        return FileUtil.getFile(str);
    }

    public static Logger3 getLogger() {
        // Every call asks Logger3 for the logger named "Utils", so output from all callers shares
        // that one name.
        return Logger3.getLogger("Utils");
    }

    public static long getDirSize(String str) {
        return FileUtil.getDirSize(str);
    }

    public static Intent getInstallIntent(File file) {
        return AppSettingsIntents.getInstallIntent(file);
    }

    public static String getChannelId() {
        return NetworkInfo2.getChannelId();
    }

    public static Gson getGson() {
        return JsonUtil.getGson();
    }

    public static Intent getDialIntent(String str) {
        return AppSettingsIntents.getDialIntent(str);
    }

    public static void finishAllActivities() {
        SystemHelper.finishAllActivities();
    }

    public static Bitmap bytesToBitmap(byte[] bArr) {
        // The image conversions here go straight to blankj ImageUtils, so null or undecodable
        // input behaves as that library defines.
        return ImageUtils.bytes2Bitmap(bArr);
    }

    public static byte[] readStream(InputStream inputStream) {
        return FileSizeUtils.readStream(inputStream);
    }

    public static boolean isFileExists(File file) {
        return FileUtil.isFileExists(file);
    }

    public static Uri getFileUri(File file) {
        return UriFileResolver.getFileUri(file);
    }

    public static String getChannelName() {
        return NetworkInfo2.getChannelName();
    }

    public static byte[] hexToBytes(String str) {
        return FileSizeUtils.hexToBytes(str);
    }

    public static byte[] jsonObjectToBytes(JSONObject jSONObject) {
        return FileSizeUtils.jsonObjectToBytes(jSONObject);
    }

    public static Intent getSmsIntent(String str) {
        return AppSettingsIntents.getSmsIntent(str);
    }

    public static byte[] decompress(byte[] bArr) {
        return CompressUtils.decompress(bArr);
    }

    public static Drawable bytesToDrawable(byte[] bArr) {
        return ImageUtils.bytes2Drawable(bArr);
    }

    public static byte[] jsonArrayToBytes(JSONArray jSONArray) {
        return FileSizeUtils.jsonArrayToBytes(jSONArray);
    }

    public static int dpToPx(float f) {
        return DensityUtils2.dpToPx(f);
    }

    public static boolean isFileValid(File file) {
        return FileUtil.isFileValid(file);
    }

    public static int pxToDp(float f) {
        return DensityUtils2.pxToDp(f);
    }

    public static byte[] parcelableToBytes(Parcelable parcelable) {
        return FileSizeUtils.parcelableToBytes(parcelable);
    }

    public static byte[] drawableToBytes(Drawable drawable) {
        return ImageUtils.drawable2Bytes(drawable);
    }

    public static <T> T bytesToParcelable(byte[] bArr, Parcelable.Creator<T> creator) {
        return FileSizeUtils.bytesToParcelable(bArr, creator);
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return ImageUtils.bitmap2Drawable(bitmap);
    }

    public static byte[] serializableToBytes(Serializable serializable) {
        return FileSizeUtils.serializableToBytes(serializable);
    }

    @RequiresPermission("android.permission.CALL_PHONE")
    public static Intent getCallIntent(String str) {
        return AppSettingsIntents.getCallIntent(str);
    }

    public static String formatFileSize(long j) {
        return FileSizeUtils.formatFileSize(j);
    }

    public static Intent getIntentWithFlag(String str, boolean z) {
        return AppSettingsIntents.getIntentWithFlag(str, z);
    }

    public static ByteArrayOutputStream readStreamToBuffer(InputStream inputStream) {
        return FileSizeUtils.readStreamToBuffer(inputStream);
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static List<String> readLines(InputStream inputStream, String str) {
        return FileSizeUtils.readLines(inputStream, str);
    }

    public static int spToPx(float f) {
        return DensityUtils2.spToPx(f);
    }

    public static byte[] compressBytes(byte[] bArr) {
        return CompressUtils.compress(bArr);
    }

    public static File uriToFile(Uri uri) {
        return UriFileResolver.toFile(uri);
    }

    public static byte[] encryptBytes(byte[] bArr, String str) {
        return CryptoUtils.encrypt(bArr, str);
    }

    public static boolean writeFile(File file, byte[] bArr) {
        // Always passes true as the third argument, unlike writeTextFile, which forwards the
        // caller's flag unchanged.
        return AudioMergeUtils.writeBytes(file, bArr, true);
    }

    public static boolean writeTextFile(String str, String str2, boolean z) {
        return AudioMergeUtils.writeText(str, str2, z);
    }

    public static boolean writeStreamToFile(String str, InputStream inputStream) {
        return AudioMergeUtils.writeStream(str, inputStream);
    }

    public static boolean deleteFile(File file) {
        return FileUtil.deleteFile(file);
    }

    public static String toJson(Object obj) {
        return JsonUtil.toJson(obj);
    }

    public static <T> T fromJson(String str, Type type) {
        return JsonUtil.fromJson(str, type);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        return ImageUtils.bitmap2Bytes(bitmap);
    }

    public static byte[] compressBitmap(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int i) {
        // The format and quality reach Bitmap.compress through ImageUtils. Quality runs from 0 to
        // 100, and lossless PNG ignores it.
        return ImageUtils.bitmap2Bytes(bitmap, compressFormat, i);
    }

    public static byte[] compressDrawable(Drawable drawable, Bitmap.CompressFormat compressFormat, int i) {
        return ImageUtils.drawable2Bytes(drawable, compressFormat, i);
    }

    public static Bitmap viewToBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return ImageUtils.drawable2Bitmap(drawable);
    }

    public static boolean isIntentAvailable(Intent intent) {
        return AppSettingsIntents.isIntentAvailable(intent);
    }

    public static Intent getIntentFromUri(Uri uri) {
        return AppSettingsIntents.getIntentFromUri(uri);
    }

    public static Intent getIntentWithData(String str, String str2) {
        return AppSettingsIntents.getIntentWithData(str, str2);
    }

    public static String encryptString(String str) {
        return EncryptUtils.encrypt(str);
    }

    public static void setFullScreen(Activity activity) {
        WindowUtils.setFullScreen(activity);
    }

    public static boolean hasPermissions(String... strArr) {
        // Returns true only when every listed permission is granted; a single missing one makes it
        // false.
        return PermissionUtils.isGranted(strArr);
    }

    public static DialogUtils.DialogConfig getDialogOptions(String str, boolean z) {
        return DialogUtils.getDialogOptions(str, z);
    }

    public static int dpToPixel(float f) {
        return DensityUtils2.dpToPixel(f);
    }

    public static boolean isEqual(CharSequence charSequence, CharSequence charSequence2) {
        return StringUtils2.isEqual(charSequence, charSequence2);
    }

    public static <T> AppContext2.Task<T> executeOnIoThread(AppContext2.Task<T> task) {
        // The task must be a Runnable for the pool to accept it. The same task object is returned,
        // so the caller keeps a handle on what was submitted.
        ThreadUtils.getIoPool().execute(task);
        return task;
    }

    public static void runOnMainThread(Runnable runnable) {
        // blankj runs the runnable at once when already on the main thread and otherwise posts it.
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long j) {
        // The delay j is in milliseconds.
        ThreadUtils.runOnUiThreadDelayed(runnable, j);
    }

    public static String getStackTraceString(Throwable th) {
        return ExceptionUtils.getStackTraceString(th);
    }

    public static String formatDuration(long j, int i) {
        return TimeFormatter12.formatDuration(j, i);
    }

    public static void showToast(CharSequence charSequence) {
        LogUtil.showToast(charSequence);
    }

    public static void executeAllOnIoThread(Runnable... runnableArr) {
        // Each runnable is submitted on its own, so they may run concurrently and in any order; an
        // empty array submits nothing.
        for (Runnable runnable : runnableArr) {
            ThreadUtils.getIoPool().execute(runnable);
        }
    }
}
