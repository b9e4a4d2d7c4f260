package cn.misatix.data.http.core.event.file;

import cn.misatix.data.http.core.bean.other.FileSelectBean;

/**
 * Posted after a recovered file was deleted.
 */
public class FileDelEvent {

    public FileSelectBean fileSelectBean;

    public FileDelEvent(FileSelectBean fileSelectBean) {
        this.fileSelectBean = fileSelectBean;
    }
}
