/*
 * Reads one system property as a PrivilegedAction: run returns its value, or null when it is
 * unset.
 */
package cn.zalmevex.chat.recovery;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction {

    public final String propertyName;



    public SystemPropertyAction(String s) {
        this.propertyName = s;
    }

    @Override
    public Object run() {
        return System.getProperty(propertyName, null);
    }
}
