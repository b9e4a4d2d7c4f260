/*
 * Holds 28 independent text values, ck1 to ck28, each with a plain getter and setter. No method
 * looks at the content or links one value to another. Every getter returns whatever was last set,
 * or null if nothing was set.
 */
package cn.misatix.data.http.core.bean.other;

public class TextConfigBean {

    /**
     * The numbering runs from 1 to 28 with no gaps; a new value needs its own field plus both
     * accessors in the same pattern.
     */
    public String ck1;
    public String ck2;
    public String ck3;
    public String ck4;
    public String ck5;
    public String ck6;
    public String ck7;
    public String ck8;
    public String ck9;
    public String ck10;
    public String ck11;
    public String ck12;
    public String ck13;
    public String ck14;
    public String ck15;
    public String ck16;
    public String ck17;
    public String ck18;
    public String ck19;
    public String ck20;
    public String ck21;
    public String ck22;
    public String ck23;
    public String ck24;
    public String ck25;
    public String ck26;
    public String ck27;
    public String ck28;

    /**
     * Returns the stored reference as is, with no default or trimming, so callers must handle
     * null.
     */
    public String getCk1() {
        return ck1;
    }

    /**
     * Stores the argument without any check, so null or empty text is kept.
     */
    public void setCk1(String ck1) {
        this.ck1 = ck1;
    }

    public String getCk2() {
        return ck2;
    }

    public void setCk2(String ck2) {
        this.ck2 = ck2;
    }

    public String getCk3() {
        return ck3;
    }

    public void setCk3(String ck3) {
        this.ck3 = ck3;
    }

    public String getCk4() {
        return ck4;
    }

    public void setCk4(String ck4) {
        this.ck4 = ck4;
    }

    public String getCk5() {
        return ck5;
    }

    public void setCk5(String ck5) {
        this.ck5 = ck5;
    }

    public String getCk6() {
        return ck6;
    }

    public void setCk6(String ck6) {
        this.ck6 = ck6;
    }

    public String getCk7() {
        return ck7;
    }

    public void setCk7(String ck7) {
        this.ck7 = ck7;
    }

    public String getCk8() {
        return ck8;
    }

    public void setCk8(String ck8) {
        this.ck8 = ck8;
    }

    public String getCk9() {
        return ck9;
    }

    public void setCk9(String ck9) {
        this.ck9 = ck9;
    }

    /**
     * Numbers take no leading zero, so ck10 comes after ck9 in the source but before ck2 in a
     * plain text sort.
     */
    public String getCk10() {
        return ck10;
    }

    public void setCk10(String ck10) {
        this.ck10 = ck10;
    }

    public String getCk11() {
        return ck11;
    }

    public void setCk11(String ck11) {
        this.ck11 = ck11;
    }

    public String getCk12() {
        return ck12;
    }

    public void setCk12(String ck12) {
        this.ck12 = ck12;
    }

    public String getCk13() {
        return ck13;
    }

    public void setCk13(String ck13) {
        this.ck13 = ck13;
    }

    public String getCk14() {
        return ck14;
    }

    public void setCk14(String ck14) {
        this.ck14 = ck14;
    }

    public String getCk15() {
        return ck15;
    }

    public void setCk15(String ck15) {
        this.ck15 = ck15;
    }

    public String getCk16() {
        return ck16;
    }

    public void setCk16(String ck16) {
        this.ck16 = ck16;
    }

    public String getCk17() {
        return ck17;
    }

    public void setCk17(String ck17) {
        this.ck17 = ck17;
    }

    public String getCk18() {
        return ck18;
    }

    public void setCk18(String ck18) {
        this.ck18 = ck18;
    }

    public String getCk19() {
        return ck19;
    }

    public void setCk19(String ck19) {
        this.ck19 = ck19;
    }

    public String getCk20() {
        return ck20;
    }

    public void setCk20(String ck20) {
        this.ck20 = ck20;
    }

    public String getCk21() {
        return ck21;
    }

    public void setCk21(String ck21) {
        this.ck21 = ck21;
    }

    public String getCk22() {
        return ck22;
    }

    public void setCk22(String ck22) {
        this.ck22 = ck22;
    }

    public String getCk23() {
        return ck23;
    }

    public void setCk23(String ck23) {
        this.ck23 = ck23;
    }

    public String getCk24() {
        return ck24;
    }

    public void setCk24(String ck24) {
        this.ck24 = ck24;
    }

    public String getCk25() {
        return ck25;
    }

    public void setCk25(String ck25) {
        this.ck25 = ck25;
    }

    public String getCk26() {
        return ck26;
    }

    public void setCk26(String ck26) {
        this.ck26 = ck26;
    }

    public String getCk27() {
        return ck27;
    }

    public void setCk27(String ck27) {
        this.ck27 = ck27;
    }

    /**
     * Last of the numbered values; nothing here checks that all 28 were filled.
     */
    public String getCk28() {
        return ck28;
    }

    public void setCk28(String ck28) {
        this.ck28 = ck28;
    }
}
