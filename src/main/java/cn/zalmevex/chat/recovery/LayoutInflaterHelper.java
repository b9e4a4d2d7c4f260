package cn.zalmevex.chat.recovery;

import android.view.LayoutInflater;

import java.lang.reflect.Field;

/**
 * Installs a Factory2 on an inflater even when one is set already (LayoutInflater allows it only once).
 */
public final class LayoutInflaterHelper {
    private LayoutInflaterHelper() {
    }

    public static void setFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        try {
            Field factoryField = LayoutInflater.class.getDeclaredField("mFactory");
            factoryField.setAccessible(true);
            Field factory2Field = LayoutInflater.class.getDeclaredField("mFactory2");
            factory2Field.setAccessible(true);
            factoryField.set(inflater, factory);
            factory2Field.set(inflater, factory);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            AppLogger.error("setFactory2 failed: %s", e);
        }
    }
}
