/*
 * Contract for building a title string and a label string from a locale and separate month and
 * year texts.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public interface LocaleFormatter {
    String formatTitle(Locale locale, String monthText, String yearText);

    String formatLabel(Locale locale, String monthText, String yearText);
}
