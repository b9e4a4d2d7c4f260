package cn.zalmevex.chat.recovery;

import freemarker.ext.beans.DefaultMemberAccessPolicy;
import freemarker.ext.beans.MemberAccessPolicy;
import freemarker.template.Version;

/**
 * The class-introspection settings of a BeansWrapperConfig (FreeMarker's ClassIntrospectorBuilder
 * is package-private): exposure level, default-method flag, member access policy and method
 * appearance tuner. Two states with the same settings are equal.
 */
public final class WrapperState implements Cloneable {
    private final Version version;
    private int wrapperLevel = 1;
    private boolean wrapperFlag;
    private MemberAccessPolicy defaultWrapper;
    private ActionDispatcher modelFactory;

    public WrapperState(Version version) {
        this.version = version;
        this.defaultWrapper = DefaultMemberAccessPolicy.getInstance(version);
    }

    public int getWrapperLevel() {
        return wrapperLevel;
    }

    public void setWrapperLevel(int wrapperLevel) {
        this.wrapperLevel = wrapperLevel;
    }

    public boolean isWrapperFlag() {
        return wrapperFlag;
    }

    public void setWrapperFlag(boolean wrapperFlag) {
        this.wrapperFlag = wrapperFlag;
    }

    public MemberAccessPolicy getDefaultWrapper() {
        return defaultWrapper;
    }

    public void setDefaultWrapper(MemberAccessPolicy defaultWrapper) {
        this.defaultWrapper = defaultWrapper;
    }

    public ActionDispatcher getModelFactory() {
        return modelFactory;
    }

    public void setModelFactory(ActionDispatcher modelFactory) {
        this.modelFactory = modelFactory;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("Failed to clone WrapperState", e);
        }
    }

    @Override
    public int hashCode() {
        int result = version.hashCode();
        result = 31 * result + wrapperLevel;
        result = 31 * result + (wrapperFlag ? 1231 : 1237);
        result = 31 * result + System.identityHashCode(defaultWrapper);
        result = 31 * result + System.identityHashCode(modelFactory);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        WrapperState other = (WrapperState) obj;
        return version.equals(other.version) && wrapperLevel == other.wrapperLevel
                && wrapperFlag == other.wrapperFlag && defaultWrapper == other.defaultWrapper
                && modelFactory == other.modelFactory;
    }
}
