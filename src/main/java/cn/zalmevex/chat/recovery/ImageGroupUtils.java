/*
 * Orders image entries newest first and builds a flat list in which each run of same-date images
 * is preceded by a date header entry, suitable for a grouped list display.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageGroupUtils {

    public static void sortByCreateTimeDesc(List<ImageInfo> mRichFiles) {
        // Equal create times compare as 0, and Collections.sort is stable, so images with the same
        // time keep their relative order.
        Collections.sort(mRichFiles, (t1, t2) -> {
            if (t1.getCreateTime() > t2.getCreateTime()) {
                return -1;
            } else if (t1.getCreateTime() < t2.getCreateTime()) {
                return 1;
            }
            return 0;
        });
    }

    /**
     * 分组算法：按照日期分组
     */
    public static List<ImageInfo> groupByDate(List<ImageInfo> mRichFiles) {
        // Only consecutive entries with the same formatted date share a header, so the input
        // should already be sorted, for example by sortByCreateTimeDesc. Dates A, A, B give header
        // A, file, file, header B, file, while A, B, A repeats header A.
        List<ImageInfo> groups = new ArrayList<>();
        if (ListUtils.isNullOrEmpty(mRichFiles)) {
            return groups;
        }
        // lastDate starts as null, so the first file always opens a header.
        String lastDate = null;
        for (int i = 0; i < mRichFiles.size(); i++) {
            ImageInfo file = mRichFiles.get(i);
            String date = DateFormatter.formatDate(file.getCreateTime());
            if (!date.equals(lastDate)) {
                lastDate = date;
                ImageInfo dateGroup = createDateHeader(date);
                groups.add(dateGroup);
            }
            groups.add(file);
        }
        return groups;

    }

    /**
     * A header entry carries the date as its name and item type 2; nothing else is set on it.
     */
    public static ImageInfo createDateHeader(String date) {
        ImageInfo model = new ImageInfo();
        model.setName(date);
        model.setItemType(2);
        return model;
    }

}
