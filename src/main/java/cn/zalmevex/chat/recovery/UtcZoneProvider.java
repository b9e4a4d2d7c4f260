/*
 * Joda time-zone provider that knows only UTC and returns null for every other id.
 */
package cn.zalmevex.chat.recovery;

import org.joda.time.tz.Provider;
import java.util.Collections;
import java.util.Set;

import org.joda.time.DateTimeZone;

public final class UtcZoneProvider implements Provider {

    public static final Set<String> availableIds = Collections.singleton("UTC");

    @Override
    public DateTimeZone getZone(String id) {
        // The match ignores case, so "utc" also resolves to the UTC zone.
        if ("UTC".equalsIgnoreCase(id)) {
            return DateTimeZone.UTC;
        }
        return null;
    }

    @Override
    public Set<String> getAvailableIDs() {
        return availableIds;
    }

}
