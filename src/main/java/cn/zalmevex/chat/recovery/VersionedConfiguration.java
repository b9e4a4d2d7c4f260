package cn.zalmevex.chat.recovery;

import freemarker.template.Version;

/**
 * Settings that follow the FreeMarker version given as incompatible improvements.
 */
public abstract class VersionedConfiguration {
    public final Version incompatibleImprovements;

    public VersionedConfiguration(Version incompatibleImprovements) {
        this.incompatibleImprovements = incompatibleImprovements;
    }
}
