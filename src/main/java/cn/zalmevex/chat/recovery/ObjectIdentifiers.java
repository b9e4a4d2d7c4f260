package cn.zalmevex.chat.recovery;

/**
 * All fields are implicitly public static final and are initialised in declaration order, so each
 * root must stay above the constants derived from it.
 */
public interface ObjectIdentifiers {
    kd5 secgRoot = new kd5("1.3.132.0");
    /**
     * Each constant appends its arc to secgRoot via if__5; for example, secgArc10 appends "10".
     */
    kd5 secgArc1 = secgRoot.if__5("1");
    kd5 secgArc2 = secgRoot.if__5("2");
    kd5 secgArc3 = secgRoot.if__5("3");
    kd5 secgArc4 = secgRoot.if__5("4");
    kd5 secgArc5 = secgRoot.if__5("5");
    kd5 secgArc6 = secgRoot.if__5("6");
    kd5 secgArc7 = secgRoot.if__5("7");
    kd5 secgArc8 = secgRoot.if__5("8");
    kd5 secgArc9 = secgRoot.if__5("9");
    kd5 secgArc10 = secgRoot.if__5("10");
    kd5 secgArc15 = secgRoot.if__5("15");
    kd5 secgArc16 = secgRoot.if__5("16");
    kd5 secgArc17 = secgRoot.if__5("17");
    kd5 secgArc22 = secgRoot.if__5("22");
    kd5 secgArc23 = secgRoot.if__5("23");
    kd5 secgArc24 = secgRoot.if__5("24");
    kd5 secgArc25 = secgRoot.if__5("25");
    kd5 secgArc26 = secgRoot.if__5("26");
    kd5 secgArc27 = secgRoot.if__5("27");
    kd5 secgArc28 = secgRoot.if__5("28");
    kd5 secgArc29 = secgRoot.if__5("29");
    kd5 secgArc30 = secgRoot.if__5("30");
    kd5 secgArc31 = secgRoot.if__5("31");
    kd5 secgArc32 = secgRoot.if__5("32");
    kd5 secgArc33 = secgRoot.if__5("33");
    kd5 secgArc34 = secgRoot.if__5("34");
    kd5 secgArc35 = secgRoot.if__5("35");
    kd5 secgArc36 = secgRoot.if__5("36");
    kd5 secgArc37 = secgRoot.if__5("37");
    kd5 secgArc38 = secgRoot.if__5("38");
    kd5 secgArc39 = secgRoot.if__5("39");
    /**
     * These two come from vw5, not from secgRoot.
     */
    kd5 sharedIdentifierFirst = vw5.w7;
    kd5 sharedIdentifierSecond = vw5.C7;
    kd5 ecRoot = new kd5("1.3.132.1");
    /**
     * The suffix here has two components, so "11.0" appends two arcs beneath ecRoot.
     */
    kd5 ecArc11Point0 = ecRoot.if__5("11.0");
    kd5 ecArc11Point1 = ecRoot.if__5("11.1");
    kd5 ecArc11Point2 = ecRoot.if__5("11.2");
    kd5 ecArc11Point3 = ecRoot.if__5("11.3");
    kd5 ecArc14Point0 = ecRoot.if__5("14.0");
    kd5 ecArc14Point1 = ecRoot.if__5("14.1");
    kd5 ecArc14Point2 = ecRoot.if__5("14.2");
    kd5 ecArc14Point3 = ecRoot.if__5("14.3");
    kd5 ecArc15Point0 = ecRoot.if__5("15.0");
    kd5 ecArc15Point1 = ecRoot.if__5("15.1");
    kd5 ecArc15Point2 = ecRoot.if__5("15.2");
    kd5 ecArc15Point3 = ecRoot.if__5("15.3");
    kd5 ecArc16Point0 = ecRoot.if__5("16.0");
    kd5 ecArc16Point1 = ecRoot.if__5("16.1");
    kd5 ecArc16Point2 = ecRoot.if__5("16.2");
    kd5 ecArc16Point3 = ecRoot.if__5("16.3");
}
