/*
 * Maps the package name of the app returned by AppHolder.getApp() to a variant code. Six known
 * names give 1 or 2, and any other name gives 0. A first switch turns the name into an index, and
 * a second switch groups those indexes.
 */
package cn.zalmevex.chat.recovery;

public class AppVariant {
    public static int detectAppVariant() {
        int c;
        switch (AppHolder.getApp().getPackageName()) {
            case "cn.yunzhimi.picture.scanner.spirit":
                c = 3;
                break;
            case "cn.zhixiaohui.picture.recover.repair":
                c = 0;
                break;
            case "cn.zhixiaohui.picture.scanner.master":
                c = 1;
                break;
            case "cn.zhixiaohui.phone.recovery":
                c = 4;
                break;
            case "cn.yunzhimi.imagetotext.ocr":
                c = 5;
                break;
            case "cn.yunxiaozhi.data.recovery.clearer":
                c = 2;
                break;
            default:
                c = -1;
                break;
        }
        // Indexes 0 to 3 return 1, and 4 and 5 return 2. For example, the fourth listed package
        // gets index 4 and returns 2. Index -1, from the default branch, falls to the final case.
        switch (c) {
            case 0:
            case 1:
            case 2:
            case 3:
                return 1;
            case 4:
            case 5:
                return 2;
            default:
                // unknown package
                return 0;
        }
    }
}
