/*
 * Serializable holder for one photo size option: a title, an int code_id, and text fields for
 * pixel size, resolution, file size, print size and background colour. Two beans are equal when
 * their code_id values match, whatever the other fields hold.
 */
package cn.misatix.data.http.core.bean.picture;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class PhotoSizeBean implements Serializable {

    public String title;
    public int code_id;
    /**
     * Sizes and the colour are kept as strings; this class does no parsing or unit conversion.
     */
    public String pixel_size;
    public String resolution;
    public String file_size;
    public String print_size;
    public String bg_color;

    /**
     * Compares only code_id, so a bean with code_id 3 and title "A" equals one with code_id 3 and
     * title "B".
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        PhotoSizeBean bean = (PhotoSizeBean)obj;
        return code_id == bean.code_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCode_id() {
        return code_id;
    }

    public void setCode_id(int code_id) {
        this.code_id = code_id;
    }

    public String getPixel_size() {
        return pixel_size;
    }

    public void setPixel_size(String pixel_size) {
        this.pixel_size = pixel_size;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getPrint_size() {
        return print_size;
    }

    public void setPrint_size(String print_size) {
        this.print_size = print_size;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }
}
