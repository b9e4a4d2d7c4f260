/*
 * Makes the debugger operations callable over Java RMI. Construction through UnicastRemoteObject
 * exports the object. Every method hands its arguments to the held DebuggerBackend and returns the
 * backend's result unchanged, so all breakpoint, session and variable state lives in the backend.
 */
package cn.zalmevex.chat.recovery;

import freemarker.debug.Breakpoint;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Collection;
import java.util.List;

/**
 * An RMI object that forwards remote debugger calls to a local backend.
 */
public class RemoteDebugger2 extends UnicastRemoteObject implements Debugger {

    /**
     * UnicastRemoteObject is Serializable, so a fixed serial version keeps serialized forms
     * compatible.
     */
    public static final long serialVersionUID = 1L;

    public final DebuggerBackend delegate;

    /**
     * The implicit super() call exports the object and may throw RemoteException, which is why the
     * constructor declares it.
     */
    public RemoteDebugger2(DebuggerBackend delegate) throws RemoteException {
        this.delegate = delegate;
    }

    @Override
    public void addBreakpoint(Breakpoint breakpoint) {
        delegate.addBreakpoint(breakpoint);
    }

    @Override
    public Object execute(EnvironmentSuspendListener suspendListener) {
        return delegate.execute(suspendListener);
    }

    @Override
    public Collection getVariables() {
        return delegate.getVariables();
    }

    @Override
    public void removeBreakpoint(Breakpoint breakpoint) {
        delegate.removeBreakpoint(breakpoint);
    }

    @Override
    public void removeTemplateBreakpoints(String templateName) {
        delegate.removeTemplateBreakpoints(templateName);
    }

    @Override
    public void resume() {
        delegate.resume();
    }

    @Override
    public List listSessions() {
        return delegate.listSessions();
    }

    @Override
    public void setDataModel(Object dataModel) {
        delegate.setDataModel(dataModel);
    }

    @Override
    public List getTemplateBreakpoints(String templateName) {
        return delegate.getTemplateBreakpoints(templateName);
    }
}
