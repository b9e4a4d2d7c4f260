/*
 * Declares the operations a client can call over Java RMI: adding and removing breakpoints
 * globally or by template name, listing sessions and variables, setting a data model, executing
 * with a suspend listener, and resuming. Because it extends Remote, every method declares
 * RemoteException for failures in the remote call.
 */
package cn.zalmevex.chat.recovery;

import freemarker.debug.Breakpoint;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * RMI interface for remote debugging with breakpoints.
 */
public interface Debugger extends Remote {
	
	/**
	 * Port number constant of the remote debugger.
	 */
	public static final int DEFAULT_PORT = 7011;
	
	Object execute(EnvironmentSuspendListener listener) throws RemoteException;
	
	Collection getVariables() throws RemoteException;
	
	List getTemplateBreakpoints(String templateName) throws RemoteException;

	void addBreakpoint(Breakpoint breakpoint) throws RemoteException;

	void setDataModel(Object dataModel) throws RemoteException;

	List listSessions() throws RemoteException;

	void resume() throws RemoteException;

	void removeBreakpoint(Breakpoint breakpoint) throws RemoteException;

	void removeTemplateBreakpoints(String templateName)
			throws RemoteException;

}
