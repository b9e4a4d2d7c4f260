/*
 * Plain data holder for a page configuration: display flags, two integers, a hint title with text
 * lines, and five lists of form questions. Each FormBean holds a question, an answered flag and
 * its answer options, and each option carries a score and its own selection flag. No method here
 * reads or links these values; every accessor only stores or returns a field. The field names keep
 * their underscores, and the accessor names follow them as written, as in isIs_show_form.
 */
package cn.misatix.data.http.core.bean.other;

import java.io.Serializable;
import java.util.List;

public class RecoverPageCheckConfigBean {

    public boolean skip_btn_show;
    public int recover_way_page_status;
    public boolean is_show_form;
    /**
     * Held as an int, not a boolean; nothing here limits its range.
     */
    public int enable_recover_score;
    public HintTextBean hint_text;
    /**
     * The five lists share one element type, but this class keeps them apart and sets no size or
     * order rule for any of them.
     */
    public List<FormBean> form;
    public List<FormBean> form_2;
    public List<FormBean> form_3;
    public List<FormBean> form_14;
    public List<FormBean> form_15;

    public boolean isSkip_btn_show() {
        return skip_btn_show;
    }

    public void setSkip_btn_show(boolean skip_btn_show) {
        this.skip_btn_show = skip_btn_show;
    }

    public int getRecover_way_page_status() {
        return recover_way_page_status;
    }

    public void setRecover_way_page_status(int recover_way_page_status) {
        this.recover_way_page_status = recover_way_page_status;
    }

    public boolean isIs_show_form() {
        return is_show_form;
    }

    public void setIs_show_form(boolean is_show_form) {
        this.is_show_form = is_show_form;
    }

    public int getEnable_recover_score() {
        return enable_recover_score;
    }

    public void setEnable_recover_score(int enable_recover_score) {
        this.enable_recover_score = enable_recover_score;
    }

    public HintTextBean getHint_text() {
        return hint_text;
    }

    public void setHint_text(HintTextBean hint_text) {
        this.hint_text = hint_text;
    }

    public List<FormBean> getForm() {
        return form;
    }

    public void setForm(List<FormBean> form) {
        this.form = form;
    }

    public List<FormBean> getForm_2() {
        return form_2;
    }

    public void setForm_2(List<FormBean> form_2) {
        this.form_2 = form_2;
    }

    public List<FormBean> getForm_3() {
        return form_3;
    }

    public void setForm_3(List<FormBean> form_3) {
        this.form_3 = form_3;
    }

    public List<FormBean> getForm_14() {
        return form_14;
    }

    public void setForm_14(List<FormBean> form_14) {
        this.form_14 = form_14;
    }

    public List<FormBean> getForm_15() {
        return form_15;
    }

    public void setForm_15(List<FormBean> form_15) {
        this.form_15 = form_15;
    }

    /**
     * Holds a title and a list of content lines. It is the only nested bean here that implements
     * Serializable.
     */
    public static class HintTextBean implements Serializable {

        public String title;
        public List<String> content_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getContent_list() {
            return content_list;
        }

        public void setContent_list(List<String> content_list) {
            this.content_list = content_list;
        }
    }

    /**
     * One question, its answer options, and an answered flag.
     */
    public static class FormBean {

        public String question;
        /**
         * Stored apart from the isSelect flags of the options; nothing in this class keeps the two
         * in step.
         */
        public boolean isAnswerd;
        public List<AnswerListBean> answer_list;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<AnswerListBean> getAnswer_list() {
            return answer_list;
        }

        public void setAnswer_list(List<AnswerListBean> answer_list) {
            this.answer_list = answer_list;
        }

        public boolean isAnswerd() {
            return isAnswerd;
        }

        public void setAnswerd(boolean answerd) {
            isAnswerd = answerd;
        }

        /**
         * One answer option with the score it carries.
         */
        public static class AnswerListBean {

            public String answer;
            /**
             * A plain int, with no range check and no summing in this class.
             */
            public int score;
            /**
             * Set on its own for each option, so this class allows several options, or none, to be
             * selected in one question.
             */
            public boolean isSelect;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
