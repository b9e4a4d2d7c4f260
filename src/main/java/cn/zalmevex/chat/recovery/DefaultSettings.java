package cn.zalmevex.chat.recovery;

import freemarker.template.Configuration;
import freemarker.template.Version;
import freemarker.template._TemplateAPI;

/**
 * The setting keys and values an ActionDispatcher passes on.
 */
public final class DefaultSettings {
    public interface Key {
    }

    public interface Value {
    }

    /**
     * The lowest version that behaves like the given incompatible-improvements version.
     */
    public static Version normalizeVersion(Version incompatibleImprovements) {
        _TemplateAPI.checkVersionNotNullAndSupported(incompatibleImprovements);
        int v = incompatibleImprovements.intValue();
        if (v >= _TemplateAPI.VERSION_INT_2_3_27) return Configuration.VERSION_2_3_27;
        if (v == _TemplateAPI.VERSION_INT_2_3_26) return Configuration.VERSION_2_3_26;
        if (v >= _TemplateAPI.VERSION_INT_2_3_21) return Configuration.VERSION_2_3_21;
        return Configuration.VERSION_2_3_0;
    }
}
