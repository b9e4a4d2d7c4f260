package cn.zalmevex.chat.recovery;

import java.io.IOException;

/**
 * What a TemplateLookupStrategy looks a template up with: the requested version and the loader.
 */
public abstract class TemplateLookupContext {
    public abstract int getVersionMajor();

    public abstract int getVersionMinor();

    public abstract Template2 loadTemplate(int versionMajor, int versionMinor) throws IOException;
}
