/*
 * Reads a JVM system property as a boolean inside a privileged block, so the lookup runs with this
 * code's own permissions; if a security manager still denies access, the result is false rather
 * than an exception.
 */
package cn.zalmevex.chat.recovery;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;

import org.bouncycastle.util.Strings;

public class BooleanPropertyReader {

    /**
     * True only when the property, after Strings.toLowerCase, equals "true"; an unset property yields
     * null and so false.
     */
    public static boolean getBooleanProperty(final String name)
    {
        try
        {
            return "true".equals(AccessController.doPrivileged(new PrivilegedAction()
            {
                public Object run()
                {
                    String property = System.getProperty(name);
                    if (property == null)
                    {
                        return null;
                    }
                    // Lower-casing makes "TRUE" and "True" count as true as well.
                    return Strings.toLowerCase(property);
                }
            }));
        }
        catch (AccessControlException e)
        {
            return false;
        }
    }

}
