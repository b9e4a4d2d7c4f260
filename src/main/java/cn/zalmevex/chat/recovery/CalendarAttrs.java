/*
 * Plain attribute holder for a calendar view, with no behaviour of its own. Its public mutable
 * fields carry colours, text sizes, flags, strings, drawables, grid dimensions and float
 * measurements. The TYPE_ and STATE_ constants give distinct int codes for view kinds (day, week,
 * month, year) and cell states (normal, selected, disabled, today).
 */
package cn.zalmevex.chat.recovery;

import android.graphics.drawable.Drawable;

public class CalendarAttrs {

    /**
     * Type codes use the 200 and 300 ranges, so they never equal a STATE_ code in the 400 range.
     */
    public static final int TYPE_DAY = 200;
    public static final int TYPE_WEEK = 201;
    public static final int TYPE_MONTH = 300;
    public static final int TYPE_YEAR = 301;

    public static final int STATE_NORMAL = 400;
    public static final int STATE_SELECTED = 401;
    public static final int STATE_DISABLED = 402;
    public static final int STATE_TODAY = 403;


    public int dayTextColor;
    public int booleanTextColor;
    public int doTextColor;
    public int elseColor;
    public int extendsColor;
    public int abstractTextColor;
    public int implementsColor;
    public int defaultTextColor;
    public int textSize;
    public int cellHeight;
    public int itemHeight;
    public int continueColor;
    public int forColor;
    public int ifColor;
    public int instanceColor;
    public int gotoColor;
    public int newColor;
    public int longColor;
    public int finallyColor;
    public int tryColor;
    public int thisColor;
    public int syncColor;
    public int packageColor;
    public int charTextColor;
    public int strictColor;
    public int intColor;
    public int switchColor;
    public int returnColor;
    public int throwsColor;
    public int volatileColor;
    /**
     * Boolean flags start as false and the String fields start as null until a caller assigns
     * them.
     */
    public boolean showLunar;
    public boolean showHoliday;
    public boolean nativeEnabled;
    public boolean throwEnabled;
    public boolean showSelected;
    public boolean showWeek;
    public boolean showToday;
    public boolean caseEnabled;
    public boolean privateEnabled;
    public boolean protectedEnabled;
    public String titleText;
    public String whileText;
    public String doubleText;
    public int staticColor;

    /**
     * Drawables are held by reference and stay null until set.
     */
    public Drawable shortDrawable;
    public Drawable catchDrawable;
    public Drawable refreshDrawable;
    public Drawable superDrawable;
    public Drawable floatDrawable;
    public Drawable breakDrawable;
    public Drawable classDrawable;
    public Drawable finalDrawable;
    public Drawable constDrawable;

    /**
     * Grid dimensions start at 0, like every other numeric field, and nothing here checks their
     * range.
     */
    public int rowCount;
    public int columnCount;

    public int dotSize;

    public float interfaceSize;
    public float byteSize;
    public float lineWidth;
    public float marginSize;
    public float importSize;
    public float padding;
    public float transientSize;

    public float voidImageSize;
    public float publicSize;
}
