/*
 * Pairs a File with a selection flag and lets the pair cross Android Parcels. writeToParcel writes
 * the file as a Serializable and then the flag as one byte. The Parcel constructor, which CREATOR
 * calls, and readFromParcel read back in that same order, so the write and read sides must change
 * together. Two beans are equal when their files have the same absolute path; the selection flag
 * plays no part.
 */
package cn.misatix.data.http.core.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.File;

public class FileSelectBean implements Parcelable {
    public File file;
    public boolean isSelected;

    @Override
    public boolean equals(@Nullable Object obj) {
        FileSelectBean bean = (FileSelectBean)obj;
        return this.file.getAbsolutePath().equals(bean.getFile().getAbsolutePath());
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return isSelected;
    }

    // 从 Parcel 中恢复数据
    public void readFromParcel(Parcel in) {
        // Reads the same fields as the Parcel constructor, in the order writeToParcel wrote them,
        // so it can refill an existing bean.
        file = (File) in.readSerializable();
        isSelected = in.readByte() != 0;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    // 将 FileSelectBean 对象写入 Parcel 中
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(file);
        // True is written as 1 and false as 0; on reading, any nonzero byte counts as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public FileSelectBean(Parcel in) {
        file = (File) in.readSerializable();
        isSelected = in.readByte() != 0;
    }

    public FileSelectBean() {
    }

    public static final Creator<FileSelectBean> CREATOR = new Creator<FileSelectBean>() {
        @Override
        public FileSelectBean createFromParcel(Parcel in) {
            return new FileSelectBean(in);
        }

        @Override
        public FileSelectBean[] newArray(int size) {
            return new FileSelectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
