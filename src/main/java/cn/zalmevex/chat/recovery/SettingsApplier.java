/*
 * Pushes the three parts of a SettingsBundle into GlobalSettings, applying first, then second,
 * then third.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;

public class SettingsApplier {
    public static void apply(@NonNull SettingsBundle settings) {
        GlobalSettings.applyFirst(settings.first);
        GlobalSettings.applySecond(settings.second);
        GlobalSettings.applyThird(settings.third);
    }
}
