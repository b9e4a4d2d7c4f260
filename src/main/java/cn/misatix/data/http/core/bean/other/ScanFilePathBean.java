package cn.misatix.data.http.core.bean.other;

import java.util.List;

/**
 * Folders to scan per media kind and scan source; the scan_ paths are relative to the external storage, the clear_ paths absolute.
 */
public class ScanFilePathBean {

    public TypeBean img;
    public TypeBean video;
    public TypeBean aduio;
    public TypeBean document;
    public TypeBean zip;

    public TypeBean getImg() {
        return img;
    }

    public TypeBean getVideo() {
        return video;
    }

    public TypeBean getAduio() {
        return aduio;
    }

    public TypeBean getDocument() {
        return document;
    }

    public TypeBean getZip() {
        return zip;
    }

    public static class TypeBean {

        public List<String> scan_all;
        public List<String> scan_qq;
        public List<String> scan_wx;
        public List<String> scan_dd;
        public List<String> scan_other;
        public List<String> scan_can_export;
        public List<String> scan_system_app;
        public List<String> clear_all;
        public List<String> clear_qq;
        public List<String> clear_wx;
        public List<String> clear_dd;
        public List<String> clear_other;
        public List<String> clear_system_app;

        public List<String> getScan_all() {
            return scan_all;
        }

        public List<String> getScan_qq() {
            return scan_qq;
        }

        public List<String> getScan_wx() {
            return scan_wx;
        }

        public List<String> getScan_dd() {
            return scan_dd;
        }

        public List<String> getScan_other() {
            return scan_other;
        }

        public List<String> getScan_can_export() {
            return scan_can_export;
        }

        public List<String> getScan_system_app() {
            return scan_system_app;
        }

        public List<String> getClear_all() {
            return clear_all;
        }

        public List<String> getClear_qq() {
            return clear_qq;
        }

        public List<String> getClear_wx() {
            return clear_wx;
        }

        public List<String> getClear_dd() {
            return clear_dd;
        }

        public List<String> getClear_other() {
            return clear_other;
        }

        public List<String> getClear_system_app() {
            return clear_system_app;
        }
    }
}
