package cn.zalmevex.chat.recovery;

import freemarker.debug.Breakpoint;

import java.util.Collection;
import java.util.List;

/**
 * The local debugger that RemoteDebugger2 exports over RMI (FreeMarker's RmiDebuggerService is
 * package-private); the same operations as Debugger without the remote exceptions.
 */
public interface DebuggerBackend {
    Object execute(EnvironmentSuspendListener listener);

    Collection getVariables();

    List getTemplateBreakpoints(String templateName);

    void addBreakpoint(Breakpoint breakpoint);

    void setDataModel(Object dataModel);

    List listSessions();

    void resume();

    void removeBreakpoint(Breakpoint breakpoint);

    void removeTemplateBreakpoints(String templateName);
}
