/*
 * Mutable record of a recovered item, holding a title, a path, a URL and a date, each with a plain
 * getter and setter and no checks.
 */
package cn.zalmevex.chat.recovery;

import java.util.Date;

public class RecoveryRecord {
    public String title;
    public String path;
    public String url;
    public Date date;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public Date getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to it show through getDate.
     */
    public void setDate(Date date) {
        this.date = date;
    }
}
