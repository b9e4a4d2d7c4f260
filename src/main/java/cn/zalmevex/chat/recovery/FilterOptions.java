/*
 * Fills five caller-owned lists with the filter choices for one media kind: audio, image,
 * document, video or archive. The five lists cover source, time range, size band, file type and
 * sort order. Each populate method first clears all five lists, then picks a source list by
 * comparing the category argument against integer literals. It then appends the time, size, type
 * and sort lists, which do not depend on the category. Every entry is a ScanItem built from a
 * label, a boolean and an integer code. The constants name category values, but the methods test
 * literals, not these constants.
 */
package cn.zalmevex.chat.recovery;

import java.util.List;

public class FilterOptions {
    /**
     * In this group ALL is 0, which no method tests. SOURCE_ALL therefore reaches the final else
     * branch of every populate method except populateArchiveFilters, which adds no sources for it.
     */
    public static final int SOURCE_ALL = 0;
    public static final int SOURCE_QQ = 1;
    public static final int SOURCE_WECHAT = 2;
    public static final int SOURCE_DINGTALK = 3;
    public static final int SOURCE_OTHER = 4;
    public static final int SOURCE_ALBUM = 5;

    /**
     * DOCUMENT_SOURCE_ALL is 4, which populateDocumentFilters does not test, so it falls through
     * to the full six-entry source list. DOCUMENT_SOURCE_OTHER (3) yields only two entries.
     */
    public static final int DOCUMENT_SOURCE_QQ = 1;
    public static final int DOCUMENT_SOURCE_WECHAT = 2;
    public static final int DOCUMENT_SOURCE_OTHER = 3;
    public static final int DOCUMENT_SOURCE_ALL = 4;

    /**
     * AUDIO_SOURCE_ALL is 3, which populateAudioFilters does not test, so it yields the five-entry
     * default list. AUDIO_SOURCE_OTHER (4) yields a single entry.
     */
    public static final int AUDIO_SOURCE_QQ = 1;
    public static final int AUDIO_SOURCE_WECHAT = 2;
    public static final int AUDIO_SOURCE_ALL = 3;
    public static final int AUDIO_SOURCE_OTHER = 4;

    /**
     * These image values match the five branches of populateImageFilters one to one. Values
     * outside 1 to 5, such as SOURCE_ALL (0), get the eight-entry default list.
     */
    public static final int IMAGE_SOURCE_QQ = 1;
    public static final int IMAGE_SOURCE_WECHAT = 2;
    public static final int IMAGE_SOURCE_DINGTALK = 3;
    public static final int IMAGE_SOURCE_OTHER = 4;
    public static final int IMAGE_SOURCE_ALBUM = 5;

    /**
     * This is the only category for which populateArchiveFilters adds any source entries.
     */
    public static final int ARCHIVE_SOURCE_ALL = 4;

    /**
     * Clears and refills the five lists for audio, so all five must be non-null and mutable.
     * Sources depend on the category (2, 1, 4 or any other value), while the other four lists are
     * the same for every category.
     */
    public static void populateAudioFilters(int category,
                                            List<ScanItem> sources,
                                            List<ScanItem> times,
                                            List<ScanItem> sizes,
                                            List<ScanItem> types,
                                            List<ScanItem> sorts) {
        // Clearing first means repeated calls replace entries rather than append them, so the same
        // list objects can be reused when the category changes.
        sources.clear();
        times.clear();
        sizes.clear();
        types.clear();
        sorts.clear();

        // Category 2 offers chat, favorites and other sources. Category 1 offers chat and other,
        // with no favorites entry.
        if (category==2){
            sources.add(new ScanItem("全部", true, 2021161));
            sources.add(new ScanItem("聊天", false, 2021162));
            sources.add(new ScanItem("收藏", false, 2021163));
            sources.add(new ScanItem("其他", false, 2021164));
        }
        else if (category==1){
            sources.add(new ScanItem("全部", true, 2021171));
            sources.add(new ScanItem("聊天", false, 2020172));
            sources.add(new ScanItem("其他", false, 2021173));
        }
        else if (category==4){
            // Category 4 gets just one source entry, which reuses the code of the default branch's
            // first entry.
            sources.add(new ScanItem("全部", true, 2021181));
        }
        else {
            sources.add(new ScanItem("全部", true, 2021181));
            sources.add(new ScanItem("录音机", false, 2021184));
            sources.add(new ScanItem("QQ/TIM", false, 2021183));
            sources.add(new ScanItem("微信", false, 2021182));
            sources.add(new ScanItem("其他", false, 2021185));
        }

        // All five populate methods build this same time list, which ends with an entry labelled
        // as a confirm button after the range choices.
        times.add(new ScanItem("全部", true, 2022001));
        times.add(new ScanItem("7天内", false, 2022002));
        times.add(new ScanItem("1个月", false, 2022003));
        times.add(new ScanItem("1年内", false, 2022004));
        times.add(new ScanItem("自定义", false, 2022005));
        times.add(new ScanItem("确定按钮", false, 2022006));

        // The size list of every populate method starts with this same code, 2021061.
        sizes.add(new ScanItem("全部", true, 2021061));
        sizes.add(new ScanItem("3M以内", false, 2021070));
        sizes.add(new ScanItem("3M~10M", false, 2021071));
        sizes.add(new ScanItem("10M以上", false, 2021069));

        // Here every type entry is created with false, including the first one labelled as all. In
        // the other lists the first entry is created with true.
        types.add(new ScanItem("全部", false, 2025001));
        types.add(new ScanItem("MP3", false, 2025002));
        types.add(new ScanItem("WAV", false, 2025003));
        types.add(new ScanItem("M4A", false, 2025004));
        types.add(new ScanItem("AAC", false, 2025005));
        types.add(new ScanItem("AMR", false, 2025006));

        // Every populate method builds this same sort list, with the first entry created true and
        // codes 2023001 to 2023005.
        sorts.add(new ScanItem("智能排序", true, 2023001));
        sorts.add(new ScanItem("从大到小", false, 2023002));
        sorts.add(new ScanItem("从小到大", false, 2023003));
        sorts.add(new ScanItem("从新到旧", false, 2023004));
        sorts.add(new ScanItem("从旧到新", false, 2023005));
    }
    /**
     * Image version: categories 5, 2, 1, 4 and 3 each have their own source list, tested in that
     * order. Any other value gets the default list, which is the category-5 entries followed by
     * per-app entries.
     */
    public static void populateImageFilters(int category,
                                            List<ScanItem> sources,
                                            List<ScanItem> times,
                                            List<ScanItem> sizes,
                                            List<ScanItem> types,
                                            List<ScanItem> sorts) {
        sources.clear();
        times.clear();
        sizes.clear();
        types.clear();
        sorts.clear();

        // Category 5 keeps only the gallery-side sources: all, photos that may need exporting,
        // album and screenshots.
        if (category==5){
            sources.add(new ScanItem("全部", true, 2021021));
            sources.add(new ScanItem("可能需要导出的照片", false, 2021028));
            sources.add(new ScanItem("相册", false, 2021022));
            sources.add(new ScanItem("截图", false, 2021023));
        }
        else if (category==2){
            sources.add(new ScanItem("全部", true, 2021001));
            sources.add(new ScanItem("聊天", false, 2021002));
            sources.add(new ScanItem("朋友圈", false, 2021004));
            sources.add(new ScanItem("收藏", false, 2021003));
            sources.add(new ScanItem("其他", false, 2021005));
        }
        else if (category==1){
            sources.add(new ScanItem("全部", true, 2021011));
            sources.add(new ScanItem("聊天", false, 2021012));
            sources.add(new ScanItem("头像", false, 2021013));
            sources.add(new ScanItem("空间", false, 2021014));
            sources.add(new ScanItem("其他", false, 2021015));
        }
        else if (category==4){
            // Categories 4 and 3 each produce a single source entry, created with true, so the
            // list still has a first entry marked true.
            sources.add(new ScanItem("其他", true, 2021021));
        }
        else if (category==3){
            sources.add(new ScanItem("钉钉", true, 2021026));
        }
        else {
            sources.add(new ScanItem("全部", true, 2021021));
            sources.add(new ScanItem("可能需要导出的照片", false, 2021028));
            sources.add(new ScanItem("相册", false, 2021022));
            sources.add(new ScanItem("截图", false, 2021023));
            sources.add(new ScanItem("微信", false, 2021025));
            sources.add(new ScanItem("QQ/TIM", false, 2021024));
            sources.add(new ScanItem("钉钉", false, 2021026));
            sources.add(new ScanItem("其他", false, 2021027));
        }

        times.add(new ScanItem("全部", true, 2022001));
        times.add(new ScanItem("7天内", false, 2022002));
        times.add(new ScanItem("1个月", false, 2022003));
        times.add(new ScanItem("1年内", false, 2022004));
        times.add(new ScanItem("自定义", false, 2022005));
        times.add(new ScanItem("确定按钮", false, 2022006));

        // Image size bands are finer than those of the other kinds: four bands from under 10KB to
        // over 1M, after the shared all entry.
        sizes.add(new ScanItem("全部", true, 2021061));
        sizes.add(new ScanItem("10KB以下", false, 2021062));
        sizes.add(new ScanItem("10~100KB", false, 2021063));
        sizes.add(new ScanItem("100KB~1M", false, 2021064));
        sizes.add(new ScanItem("1M以上", false, 2021065));

        // Image types are filter-out options rather than formats. None of them is an all entry,
        // and every one is created with false.
        types.add(new ScanItem("过滤-表情", false, 2021051));
        types.add(new ScanItem("过滤-广告", false, 2021052));
        types.add(new ScanItem("过滤-头像", false, 2021053));
        types.add(new ScanItem("过滤-图标", false, 2021054));
        types.add(new ScanItem("过滤-相册已有图片", false, 2021055));
        types.add(new ScanItem("过滤-动图", false, 2021056));

        sorts.add(new ScanItem("智能排序", true, 2023001));
        sorts.add(new ScanItem("从大到小", false, 2023002));
        sorts.add(new ScanItem("从小到大",false, 2023003));
        sorts.add(new ScanItem("从新到旧", false, 2023004));
        sorts.add(new ScanItem("从旧到新", false, 2023005));
    }
    /**
     * Document version: categories 2, 1 and 3 get short source lists, and any other value,
     * including DOCUMENT_SOURCE_ALL, gets six entries. populateArchiveFilters uses the same size
     * labels and codes, 2021066 to 2021069.
     */
    public static void populateDocumentFilters(int category,
                                               List<ScanItem> sources,
                                               List<ScanItem> times,
                                               List<ScanItem> sizes,
                                               List<ScanItem> types,
                                               List<ScanItem> sorts) {
        sources.clear();
        times.clear();
        sizes.clear();
        types.clear();
        sorts.clear();

        if (category==2){
            sources.add(new ScanItem("全部", true, 2021101));
            sources.add(new ScanItem("聊天", false, 2021102));
            sources.add(new ScanItem("收藏", false, 2021103));
            sources.add(new ScanItem("其他", false, 2021104));
        }
        else if (category==1){
            sources.add(new ScanItem("全部", true, 2021111));
            sources.add(new ScanItem("聊天", false, 2020112));
            sources.add(new ScanItem("其他", false, 2021113));
        }
        else if (category==3){
            sources.add(new ScanItem("全部", true, 2021121));
            sources.add(new ScanItem("其他", false, 2021126));
        }
        else {
            sources.add(new ScanItem("全部", true, 2021121));
            sources.add(new ScanItem("微信", false, 2021122));
            sources.add(new ScanItem("QQ/TIM", false, 2021123));
            sources.add(new ScanItem("收藏", false, 2021124));
            sources.add(new ScanItem("钉钉", false, 2021125));
            sources.add(new ScanItem("其他", false, 2021126));
        }
        times.add(new ScanItem("全部", true, 2022001));
        times.add(new ScanItem("7天内", false, 2022002));
        times.add(new ScanItem("1个月", false, 2022003));
        times.add(new ScanItem("1年内", false, 2022004));
        times.add(new ScanItem("自定义", false, 2022005));
        times.add(new ScanItem("确定按钮", false, 2022006));

        sizes.add(new ScanItem("全部", true, 2021061));
        sizes.add(new ScanItem("1M以内", false, 2021066));
        sizes.add(new ScanItem("1M-5M", false, 2021067));
        sizes.add(new ScanItem("5M-10M", false, 2021068));
        sizes.add(new ScanItem("10M以上", false, 2021069));

        types.add(new ScanItem("全部", false, 2024001));
        types.add(new ScanItem("Word", false, 2024002));
        types.add(new ScanItem("Excel", false, 2024003));
        types.add(new ScanItem("PPT", false, 2024004));
        types.add(new ScanItem("PDF", false, 2024005));
        types.add(new ScanItem("TXT", false, 2024006));

        sorts.add(new ScanItem("智能排序", true, 2023001));
        sorts.add(new ScanItem("从大到小", false, 2023002));
        sorts.add(new ScanItem("从小到大", false, 2023003));
        sorts.add(new ScanItem("从新到旧", false, 2023004));
        sorts.add(new ScanItem("从旧到新", false, 2023005));
    }


    /**
     * Video version has only two specific branches, 2 and 1. Every other category, including 3, 4
     * and 5, gets the six-entry default list.
     */
    public static void populateVideoFilters(int category,
                                            List<ScanItem> sources,
                                            List<ScanItem> times,
                                            List<ScanItem> sizes,
                                            List<ScanItem> types,
                                            List<ScanItem> sorts) {
        sources.clear();
        times.clear();
        sizes.clear();
        types.clear();
        sorts.clear();

        if (category==2){
            sources.add(new ScanItem("全部", true, 2021131));
            sources.add(new ScanItem("聊天", false, 2021132));
            sources.add(new ScanItem("朋友圈", false, 2021133));
            sources.add(new ScanItem("收藏", false, 2021134));
            sources.add(new ScanItem("其他", false, 2021135));
        }
        else if (category==1){
            sources.add(new ScanItem("全部", true, 2021141));
            sources.add(new ScanItem("聊天", false, 2021142));
            sources.add(new ScanItem("空间", false, 2021143));
            sources.add(new ScanItem("其他", false, 2021144));
        }
        else {
            sources.add(new ScanItem("全部", true, 2021151));
            sources.add(new ScanItem("微信", false, 2021152));
            sources.add(new ScanItem("QQ/TIM", false, 2021153));
            sources.add(new ScanItem("收藏", false, 2021154));
            sources.add(new ScanItem("钉钉", false, 2021155));
            sources.add(new ScanItem("其他", false, 2021156));
        }
        times.add(new ScanItem("全部", true, 2022001));
        times.add(new ScanItem("7天内", false, 2022002));
        times.add(new ScanItem("1个月", false, 2022003));
        times.add(new ScanItem("1年内", false, 2022004));
        times.add(new ScanItem("自定义", false, 2022005));
        times.add(new ScanItem("确定按钮", false, 2022006));

        // Video size bands run higher than the audio ones: up to 5M, 5M to 20M, and over 20M.
        sizes.add(new ScanItem("全部", true, 2021061));
        sizes.add(new ScanItem("5M以内", false, 2021072));
        sizes.add(new ScanItem("5M~20M", false, 2021073));
        sizes.add(new ScanItem("20M以上", false, 2021074));

        types.add(new ScanItem("全部", false, 2026001));
        types.add(new ScanItem("MP4", false, 2026002));
        types.add(new ScanItem("AVI", false, 2026003));
        types.add(new ScanItem("FLV", false, 2026004));
        types.add(new ScanItem("WMV", false, 2026005));
        types.add(new ScanItem("MOV", false, 2026006));

        sorts.add(new ScanItem("智能排序", true, 2023001));
        sorts.add(new ScanItem("从大到小", false, 2023002));
        sorts.add(new ScanItem("从小到大", false, 2023003));
        sorts.add(new ScanItem("从新到旧", false, 2023004));
        sorts.add(new ScanItem("从旧到新", false, 2023005));
    }
    /**
     * Archive version: only category 4 produces sources. For any other value the sources list
     * stays empty after clearing, while the other four lists are still filled.
     */
    public static void populateArchiveFilters(int category,
                                              List<ScanItem> sources,
                                              List<ScanItem> times,
                                              List<ScanItem> sizes,
                                              List<ScanItem> types,
                                              List<ScanItem> sorts) {
        sources.clear();
        times.clear();
        sizes.clear();
        types.clear();
        sorts.clear();

        if (category==4){
            sources.add(new ScanItem("全部", true, 2021191));
            sources.add(new ScanItem("微信", false, 2021192));
            sources.add(new ScanItem("QQ/TIM", false, 2021193));
            sources.add(new ScanItem("钉钉", false, 2021194));
            sources.add(new ScanItem("其他", false, 2021195));
        }

        times.add(new ScanItem("全部", true, 2022001));
        times.add(new ScanItem("7天内", false, 2022002));
        times.add(new ScanItem("1个月", false, 2022003));
        times.add(new ScanItem("1年内", false, 2022004));
        times.add(new ScanItem("自定义", false, 2022005));
        times.add(new ScanItem("确定按钮", false, 2022006));

        sizes.add(new ScanItem("全部", true, 2021061));
        sizes.add(new ScanItem("1M以内", false, 2021066));
        sizes.add(new ScanItem("1M-5M", false, 2021067));
        sizes.add(new ScanItem("5M-10M", false, 2021068));
        sizes.add(new ScanItem("10M以上", false, 2021069));

        // Archive type codes come from the same 2026001 to 2026006 range as the video types, in a
        // different order. For example, 2026005 is RAR here and WMV there, so a code alone does
        // not identify a format without knowing its list.
        types.add(new ScanItem("全部", false, 2026001));
        types.add(new ScanItem("ZIP", false, 2026002));
        types.add(new ScanItem("RAR", false, 2026005));
        types.add(new ScanItem("7Z", false, 2026003));
        types.add(new ScanItem("TAR", false, 2026004));
        types.add(new ScanItem("其他", false, 2026006));

        sorts.add(new ScanItem("智能排序", true, 2023001));
        sorts.add(new ScanItem("从大到小", false, 2023002));
        sorts.add(new ScanItem("从小到大", false, 2023003));
        sorts.add(new ScanItem("从新到旧", false, 2023004));
        sorts.add(new ScanItem("从旧到新", false, 2023005));
    }
}
