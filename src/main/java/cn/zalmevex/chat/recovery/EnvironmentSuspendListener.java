/*
 * Remote callback through which a FreeMarker debugger is notified that a template environment has
 * been suspended; calls may throw RemoteException.
 */
package cn.zalmevex.chat.recovery;

import freemarker.debug.EnvironmentSuspendedEvent;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;

/**
 * A listener for Freemarker template debugger.
 *
 */
public interface EnvironmentSuspendListener
        extends Remote, EventListener {

    void onEnvironmentSuspended(EnvironmentSuspendedEvent e) throws RemoteException;

}
