package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModelException;

public interface ApiProvider extends InstanceHolder {
    /**
     * Callers must handle FreeMarker's checked TemplateModelException when fetching the holder.
     */
    InstanceHolder getAPI() throws TemplateModelException;
}
