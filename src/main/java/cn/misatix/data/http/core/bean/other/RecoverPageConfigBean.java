package cn.misatix.data.http.core.bean.other;

import java.io.Serializable;

import java.util.List;

/**
 * Texts and switches of the recovery pages (the business config).
 */
public class RecoverPageConfigBean implements Serializable {

    public TabColumnBean tab_column;
    public TabColumnBean customer_service;
    public TabColumnBean detect_scene;
    public TabColumnBean recover_way_page_status;
    public ConfigStringBean accessible_mode_hit;
    public ConfigStringBean no_recover_explain;
    public ConfigStringBean before_submit_hint;
    public ConfigStringBean submit_succeed_hint;
    public ConfigBean recovery_explain;
    public ConfigBean recovery_scene;
    public ConfigBean service_explain;
    public PaymentAgreementBean payment_agreement;

    public TabColumnBean getTab_column() {
        return tab_column;
    }

    public TabColumnBean getCustomer_service() {
        return customer_service;
    }

    public TabColumnBean getDetect_scene() {
        return detect_scene;
    }

    public TabColumnBean getRecover_way_page_status() {
        return recover_way_page_status;
    }

    public ConfigStringBean getAccessible_mode_hit() {
        return accessible_mode_hit;
    }

    public ConfigStringBean getNo_recover_explain() {
        return no_recover_explain;
    }

    public ConfigStringBean getBefore_submit_hint() {
        return before_submit_hint;
    }

    public ConfigStringBean getSubmit_succeed_hint() {
        return submit_succeed_hint;
    }

    public ConfigBean getRecovery_explain() {
        return recovery_explain;
    }

    public ConfigBean getRecovery_scene() {
        return recovery_scene;
    }

    public ConfigBean getService_explain() {
        return service_explain;
    }

    public PaymentAgreementBean getPayment_agreement() {
        return payment_agreement;
    }

    /**
     * A text block; onoff "on" shows it.
     */
    public static class ConfigStringBean implements Serializable {

        public String title;
        public String content;
        public String content_html;
        public String onoff;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContent_html() {
            return content_html;
        }

        public String getOnoff() {
            return onoff;
        }
    }

    /**
     * Lines of text; service_explain has one list for free and one for paid orders.
     */
    public static class ConfigBean implements Serializable {

        public List<String> content;
        public List<String> content_free;
        public List<String> content_pay;

        public List<String> getContent() {
            return content;
        }

        public List<String> getContent_free() {
            return content_free;
        }

        public List<String> getContent_pay() {
            return content_pay;
        }
    }

    public static class PaymentAgreementBean implements Serializable {

        public String title;
        public String protocol_url;
        public String onoff;

        public String getTitle() {
            return title;
        }

        public String getProtocol_url() {
            return protocol_url;
        }

        public String getOnoff() {
            return onoff;
        }
    }

    /**
     * A page part: its switch (status 0 hides it) and texts.
     */
    public static class TabColumnBean implements Serializable {

        public int status;
        public String button_text;
        public String warning_text;
        public String customer_service_url;
        public String caption_text;
        public String hint_text;

        public int getStatus() {
            return status;
        }

        public String getButton_text() {
            return button_text;
        }

        public String getWarning_text() {
            return warning_text;
        }

        public String getCustomer_service_url() {
            return customer_service_url;
        }

        public String getCaption_text() {
            return caption_text;
        }

        public String getHint_text() {
            return hint_text;
        }
    }
}
