package cn.misatix.data.http.core.bean.other;

/**
 * Free scan counts per media kind and scan source, and when free export is on (hours "start_end", channels and versions).
 */
public class ScanFreeUseNumBean {

    public TypeBean img;
    public TypeBean video;
    public TypeBean audio;
    public TypeBean document;
    public TypeBean zip;
    public int toltal_export_max_num;
    public String effect_channel;
    public String effect_version;
    public String effect_time;

    public TypeBean getImg() {
        return img;
    }

    public TypeBean getVideo() {
        return video;
    }

    public TypeBean getAudio() {
        return audio;
    }

    public TypeBean getDocument() {
        return document;
    }

    public TypeBean getZip() {
        return zip;
    }

    public int getToltal_export_max_num() {
        return toltal_export_max_num;
    }

    public String getEffect_channel() {
        return effect_channel;
    }

    public String getEffect_version() {
        return effect_version;
    }

    public String getEffect_time() {
        return effect_time;
    }

    public static class TypeBean {

        public NumBean scan_all;
        public NumBean scan_qq;
        public NumBean scan_wx;
        public NumBean scan_dd;
        public NumBean scan_other;
        public NumBean scan_system_app;

        public NumBean getScan_all() {
            return scan_all;
        }

        public NumBean getScan_qq() {
            return scan_qq;
        }

        public NumBean getScan_wx() {
            return scan_wx;
        }

        public NumBean getScan_dd() {
            return scan_dd;
        }

        public NumBean getScan_other() {
            return scan_other;
        }

        public NumBean getScan_system_app() {
            return scan_system_app;
        }
    }

    public static class NumBean {

        public int max_num;

        public int getMax_num() {
            return max_num;
        }
    }
}
