package cn.zalmevex.chat.recovery;

import freemarker.debug.Breakpoint;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * RMI interface for remote debugging with breakpoints.
 */
public interface eq3 extends Remote {
	
	/**
	 * This field and the method do__3 can share a name because Java keeps fields and methods
	 * apart.
	 */
	public static final int do__3 = 7011;
	
	/**
	 * RMI requires every method of an interface extending Remote to declare RemoteException.
	 */
	Object do__3(EnvironmentSuspendListener listener) throws RemoteException;
	
	Collection do__4() throws RemoteException;
	
	List do__5(String templateName) throws RemoteException;

	void do__6(Breakpoint breakpoint) throws RemoteException;

	void do__7(Object dataModel) throws RemoteException;

	List for__3() throws RemoteException;

	void if__3() throws RemoteException;

	void if__4(Breakpoint breakpoint) throws RemoteException;

	void if__5(String templateName)
			throws RemoteException;

}
