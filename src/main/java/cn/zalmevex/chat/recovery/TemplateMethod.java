/*
 * Callable taking a raw argument list; failures surface as FreeMarker's TemplateModelException.
 */
package cn.zalmevex.chat.recovery;

import java.util.List;
import freemarker.template.TemplateModelException;

public interface TemplateMethod {
    Object exec(List arguments) throws TemplateModelException;
}
