/*
 * Holds object-wrapping options for the FreeMarker template engine. Some flags and numbers are
 * stored on the object itself, and the rest are delegated to a WrapperState built from the same
 * Version. The constructor validates the version and may normalize it before storing it. equals
 * and hashCode both cover all seven fields. cloneConfig returns a shallow copy that either shares
 * the WrapperState or gets its own copy of it.
 */
package cn.zalmevex.chat.recovery;

import freemarker.ext.beans.MemberAccessPolicy;
import freemarker.template.ObjectWrapper;
import freemarker.template.Version;
import freemarker.template._TemplateAPI;

public abstract class BeansWrapperConfig implements Cloneable {
    public WrapperState wrapper;
    public boolean exposeFields;
    public int depth;
    public ObjectWrapper resolver;
    public final Version version;
    public boolean strictMode;
    public boolean cacheEnabled;

    /**
     * Passing true stores the version exactly as given. Passing false runs it through
     * DefaultSettings.normalizeVersion first, and the one-argument constructor always passes
     * false.
     */
    public BeansWrapperConfig(Version incompatibleImprovements, boolean noCheckOverriddenGetters) {
        exposeFields = false;
        depth = 0;
        resolver = null;
        strictMode = false;
        cacheEnabled = false;
        // This check runs before version and wrapper are assigned, so a null or unsupported
        // version throws and no instance is returned.
        _TemplateAPI.checkVersionNotNullAndSupported(incompatibleImprovements);
        if (!noCheckOverriddenGetters) {
            incompatibleImprovements = DefaultSettings.normalizeVersion(incompatibleImprovements);
        }
        this.version = incompatibleImprovements;
        // Built from the stored, possibly normalized version, so the wrapper and getVersion agree.
        wrapper = new WrapperState(this.version);
    }

    public BeansWrapperConfig(Version incompatibleImprovements) {
        this(incompatibleImprovements, false);
    }

    public MemberAccessPolicy getDefaultWrapper() {
        return wrapper.getDefaultWrapper();
    }

    public void setWrapperFlag(boolean flag) {
        wrapper.setWrapperFlag(flag);
    }

    public boolean isWrapperFlag() {
        return wrapper.isWrapperFlag();
    }

    public Version getVersion() {
        return version;
    }

    public ActionDispatcher getModelFactory() {
        return wrapper.getModelFactory();
    }

    public void setWrapperLevel(final int level) {
        wrapper.setWrapperLevel(level);
    }

    public int getWrapperLevel() {
        return wrapper.getWrapperLevel();
    }

    public boolean getExposeFields() {
        return this.exposeFields;
    }

    public void setExposeFields(final boolean exposeFields) {
        this.exposeFields = exposeFields;
    }

    public ObjectWrapper getResolver() {
        return this.resolver;
    }

    public void setModelFactory(final ActionDispatcher modelFactory) {
        wrapper.setModelFactory(modelFactory);
    }

    public void setResolver(final ObjectWrapper resolver) {
        this.resolver = resolver;
    }

    public void setDefaultWrapper(final MemberAccessPolicy wrapperType) {
        wrapper.setDefaultWrapper(wrapperType);
    }

    public boolean getStrictMode() {
        return this.strictMode;
    }

    public boolean getCacheEnabled() {
        return this.cacheEnabled;
    }

    public void setStrictMode(final boolean strictMode) {
        this.strictMode = strictMode;
    }

    public void setCacheEnabled(final boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getDepth() {
        return depth;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the fields in with multiplier 31, in the same order that equals checks them. Each
        // boolean adds 1231 or 1237, as Boolean.hashCode does, and a null resolver adds 0.
        result = ((result = ((result = ((result = prime * result + this.version.hashCode()) * prime + (this.exposeFields ? 1231 : 1237)) * prime + this.depth) * prime + ((this.resolver == null) ? 0 : this.resolver.hashCode())) * prime + (this.strictMode ? 1231 : 1237)) * prime + (this.cacheEnabled ? 1231 : 1237)) * prime + this.wrapper.hashCode();
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes means two different subclasses are never equal, even with
        // identical settings.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final BeansWrapperConfig other = (BeansWrapperConfig) obj;
        // resolver is compared by reference, so two configs holding distinct but equal resolvers
        // are unequal.
        return this.version.equals(other.version) && this.exposeFields == other.exposeFields && this.depth == other.depth && this.resolver == other.resolver && this.strictMode == other.strictMode && this.cacheEnabled == other.cacheEnabled && this.wrapper.equals(other.wrapper);
    }

    /**
     * With false, the clone and this object share one WrapperState, so calling setWrapperLevel or
     * setModelFactory on either one changes both.
     */
    public Object cloneConfig(boolean noCheckOverriddenGetters) {
        try {
            final BeansWrapperConfig clone = (BeansWrapperConfig) super.clone();
            if (noCheckOverriddenGetters) {
                clone.wrapper = (WrapperState) this.wrapper.clone();
            }
            return clone;
        } catch (CloneNotSupportedException exc) {
            // Object.clone throws this only when a class lacks Cloneable, which this class
            // implements.
            throw new RuntimeException("Failed to clone BeansWrapperConfiguration", exc);
        }
    }
}
