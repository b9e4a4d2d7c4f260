package cn.misatix.data.http.core.bean.other;

import android.graphics.drawable.Drawable;

/**
 * One installed app.
 */
public class AppInfoBean {

    public Drawable icon;
    public String name;
    public String packageName;
    public String versionName;
    public long size;
    public boolean isSelected;
    public String packagePath;
    public boolean isSystem;
    public int versionCode;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setPackagePath(String packagePath) {
        this.packagePath = packagePath;
    }

    public void setSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
