/*
 * Passes the FreeMarker incompatible-improvements Version to VersionedConfiguration and keeps the
 * given TemplateSettings in a public final field.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.Version;

public class TemplateConfigHolder extends VersionedConfiguration {
    public final TemplateSettings settings;

    public TemplateConfigHolder(TemplateSettings settings, Version incompatibleImprovements) {
        super(incompatibleImprovements);
        this.settings = settings;
    }
}
