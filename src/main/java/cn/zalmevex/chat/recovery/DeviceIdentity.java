/*
 * Keeps one process-wide device id and token. The first getInstance call loads both from a
 * DeviceIdStore under the two keys from IdentityKeysProvider. persist writes that stored entry and
 * clearStoredIdentity removes it. Each method opens its own store and closes it after use.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.text.TextUtils;

public class DeviceIdentity {

    public String deviceId;
    public String token;

    public static DeviceIdentity instance;

    /**
     * Synchronized so that only the first caller builds and loads the instance; later calls return
     * the cached one without reading the store.
     */
    public static synchronized DeviceIdentity getInstance() {
        if (instance == null) {
            instance = new DeviceIdentity();
            Context c = AppContextProvider.getInstance().getContext();
            DeviceIdStore identityStore = new DeviceIdStore(c);
            String pkFontLiteRE = IdentityKeysProvider.forContext(c).getPrimaryKey();
            String skJolokiaRE = IdentityKeysProvider.forContext(c).getSecondaryKey();
            instance.deviceId = identityStore.loadDeviceId(pkFontLiteRE, skJolokiaRE);
            instance.token = identityStore.loadToken(pkFontLiteRE, skJolokiaRE);
            // A null or empty token is replaced by a fallback id, and the save below writes it
            // back so later loads find it.
            if (TextUtils.isEmpty(instance.token)) {
                instance.token = generateFallbackId();
            }
            identityStore.save(pkFontLiteRE, skJolokiaRE, instance.deviceId, instance.token);
            identityStore.close();

        }
        return instance;
    }

    /**
     * 清理存储数据
     */
    public static void clearStoredIdentity() {
        Context c = AppContextProvider.getInstance().getContext();
        String pkFontLiteRE = IdentityKeysProvider.forContext(c).getPrimaryKey();
        String skJolokiaRE = IdentityKeysProvider.forContext(c).getSecondaryKey();
        DeviceIdStore identityStore=new DeviceIdStore(c);
        identityStore.remove(pkFontLiteRE, skJolokiaRE);
        identityStore.close();
    }

    public static String generateFallbackId() {
        long now = System.currentTimeMillis();
        String hex = Long.toHexString(now);
        // Keeps at most the last 10 hex digits, e.g. 1700000000000 ms gives 18bcfe56800, which is
        // cut to 8bcfe56800.
        if (hex.length() > 10) {
            hex = hex.substring(hex.length() - 10);
        }
        return hex;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isDeviceIdEmpty() {
        return TextUtils.isEmpty(deviceId);
    }

    public String getToken() {
        return token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void persist(Context ctx) {
        DeviceIdStore store = new DeviceIdStore(ctx);
        // Save failures are swallowed; the finally block closes the store either way.
        try {
            store.save(IdentityKeysProvider.forContext(ctx).getPrimaryKey(), IdentityKeysProvider.forContext(ctx).getSecondaryKey(), deviceId, token);
        } catch (Exception ignored) {
        } finally {
            store.close();
        }
    }
}
