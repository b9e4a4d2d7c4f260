/*
 * Extends LocalizedMessage with two named entries of the same message: a summary and details. Each
 * getter reads its entry through getEntry with the given locale. The time zone is either passed in
 * or taken from TimeZone.getDefault at call time. Every constructor hands its arguments straight
 * to the matching LocalizedMessage constructor.
 */
package cn.zalmevex.chat.recovery;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.TimeZone;

import org.bouncycastle.i18n.MissingEntryException;
import org.bouncycastle.i18n.LocalizedMessage;

public class LocalizedErrorBundle extends LocalizedMessage
{
    /**
     * These are the entry keys passed to getEntry. Renaming them changes which entries the summary
     * and details are read from.
     */
    public static final String SUMMARY_KEY = "summary";
    public static final String DETAILS_KEY = "details";

    public LocalizedErrorBundle(String bundleName, String messageKey)
        throws NullPointerException
    {
        super(bundleName, messageKey);
    }

    /**
     * The single argument is passed on to the superclass, whose constructor declares
     * UnsupportedEncodingException.
     */
    public LocalizedErrorBundle(String bundleName, String messageKey, String argument)
        throws NullPointerException, UnsupportedEncodingException
    {
        super(bundleName, messageKey, argument);
    }

    /**
     * Both the single argument and the extra arguments are forwarded to the superclass unchanged.
     */
    public LocalizedErrorBundle(String bundleName, String messageKey, String argument, Object[] extraArgument)
        throws NullPointerException, UnsupportedEncodingException
    {
        super(bundleName, messageKey, argument, extraArgument);
    }

    public LocalizedErrorBundle(String bundleName, String messageKey, Object[] extraArguments)
        throws NullPointerException
    {
        super(bundleName, messageKey, extraArguments);
    }

    /**
     * Uses the default zone current at the time of the call, so the same object can format
     * differently after that default changes.
     */
    public String getDetails(Locale locale)
        throws MissingEntryException
    {
        // getEntry declares MissingEntryException, which this method passes on to the caller.
        return getEntry(DETAILS_KEY, locale, TimeZone.getDefault());
    }

    public String getDetails(Locale locale, TimeZone timeZone)
        throws MissingEntryException
    {
        return getEntry(DETAILS_KEY, locale, timeZone);
    }

    public String getSummary(Locale locale)
        throws MissingEntryException
    {
        // Follows the same default-zone rule as getDetails(Locale), but reads the summary entry.
        return getEntry(SUMMARY_KEY, locale, TimeZone.getDefault());
    }

    public String getSummary(Locale locale, TimeZone timeZone)
        throws MissingEntryException
    {
        return getEntry(SUMMARY_KEY, locale, timeZone);
    }
}
