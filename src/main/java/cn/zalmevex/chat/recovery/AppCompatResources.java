/*
 * Resolves color state lists and drawables for a Context, with a per-Context cache of inflated
 * color state lists used below API 23. getColorStateList drives the flow: on API 23 and later it
 * asks the framework; otherwise it checks the cache, inflates the resource as XML against the
 * context's theme, stores the result, and falls back to ContextCompat when inflation yields
 * nothing. The cache is shared static state guarded by cacheLock. Each entry is tied to the
 * Configuration it was loaded under, so a configuration change invalidates it on the next read.
 * isColorResource reuses a per-thread TypedValue to tell plain color values from XML resources.
 */
package cn.zalmevex.chat.recovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

/**
 * The restricted-API lint suppression covers the ResourceManagerInternal call in getDrawable.
 */
@SuppressLint("RestrictedAPI")
public final class AppCompatResources {
    public static final String logTag = "AppCompatResources";

    /**
     * One TypedValue per thread, reused by isColorResource so each lookup neither allocates nor
     * shares a mutable object across threads.
     */
    public static final ThreadLocal<TypedValue> tlsTypedValue = new ThreadLocal<>();

    /**
     * Weak keys let a Context be collected together with its cached entries; each SparseArray maps
     * a color resource id to its CacheEntry. WeakHashMap is not synchronized, so every access here
     * goes through cacheLock.
     */
    public static final WeakHashMap<Context, SparseArray<CacheEntry>> colorStateListCaches
            = new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    @Nullable
    public static ColorStateList getCachedColorStateList(@NonNull Context context,
                                                         @ColorRes int resId) {
        synchronized (cacheLock) {
            final SparseArray<CacheEntry> entries = colorStateListCaches.get(context);
            if (entries != null && entries.size() > 0) {
                final CacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // A hit only counts if the configuration saved at load time still equals the
                    // current one; a stale entry is dropped so the caller reloads it and re-caches
                    // it for the new configuration.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        entries.remove(resId);
                    }
                }
            }
        }
        // Null means a miss: there are no entries for this context, no entry for the id, or the
        // entry was stale and has just been removed.
        return null;
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    public static ColorStateList getColorStateList(@NonNull Context context,
                                                   @ColorRes int resId) {
        // From API 23 (M) the framework resolves themed color state lists itself, so the cache and
        // XML path below only run on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }

        ColorStateList csl = getCachedColorStateList(context, resId);
        if (csl != null) {
            return csl;
        }

        // This returns null for plain color values or when inflation fails, so only an inflated
        // list is ever cached.
        csl = loadColorStateListFromXml(context, resId);
        if (csl != null) {
            addCachedColorStateList(context, resId, csl);
            return csl;
        }
        // Plain color resources end up here on every call and are never cached; for example, a
        // single #FF0000 value resolves through ContextCompat each time.
        return ContextCompat.getColorStateList(context, resId);
    }

    @Nullable
    public static ColorStateList loadColorStateListFromXml(Context context, int resId) {
        // A plain color value has no XML to parse, so the method returns null and
        // getColorStateList falls back to ContextCompat.
        if (isColorResource(context, resId)) {
            return null;
        }

        final Resources r = context.getResources();
        final XmlResourceParser xmlParser = r.getXml(resId);
        try {
            // Inflating with the context's theme lets theme attribute references inside the
            // selector resolve.
            return ColorStateListInflaterCompat.createFromXml(r, xmlParser, context.getTheme());
        } catch (Exception e) {
        }
        // Any inflation exception is swallowed and reported as null, which also routes the caller
        // to the ContextCompat fallback.
        return null;
    }

    public static boolean isColorResource(@NonNull Context context, @ColorRes int resId) {
        final Resources r = context.getResources();
        TypedValue value = getTypedValue();

        // Passing true follows references, so an alias to a color resolves to the final value's
        // type.
        r.getValue(resId, value, true);

        // The range spans the ARGB8, RGB8, ARGB4 and RGB4 integer color types; a selector file
        // resolves to a string path instead and fails this test.
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    public static void addCachedColorStateList(@NonNull Context context, @ColorRes int resId,
                                               @NonNull ColorStateList csl) {
        synchronized (cacheLock) {
            SparseArray<CacheEntry> entries = colorStateListCaches.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCaches.put(context, entries);
            }
            // SparseArray.append replaces any entry already stored under this id, so re-caching
            // after a stale removal still leaves one entry per id.
            entries.append(resId, new CacheEntry(csl, context.getResources().getConfiguration()));
        }
    }

    @NonNull
    public static TypedValue getTypedValue() {
        TypedValue tv = tlsTypedValue.get();
        if (tv == null) {
            tv = new TypedValue();
            tlsTypedValue.set(tv);
        }
        return tv;
    }

    /**
     * Pairs an inflated list with the Configuration in effect when it was cached;
     * getCachedColorStateList compares that configuration to detect staleness.
     */
    public static class CacheEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CacheEntry(@NonNull ColorStateList colorStateList,
                          @NonNull Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
