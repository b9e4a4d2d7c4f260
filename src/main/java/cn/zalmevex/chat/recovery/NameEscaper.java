/*
 * Helpers that prepare names for FreeMarker template text: backslash-escaping '-', '.' and ':',
 * classifying and converting naming style, and choosing a bare, escaped or quoted form.
 * quoteIfNeeded scans a name once, keeps the lightest form that works and then reuses
 * escapeSpecialChars or StringUtil.ftlQuote.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.utility.StringUtil;
import freemarker.core.BugException;

public final class NameEscaper {

    public static String escapeSpecialChars(String s) {
        return StringUtil.replace(
                StringUtil.replace(
                StringUtil.replace(s, "-", "\\-"),
                ".", "\\."),
                ":", "\\:"
        );
    }

    // 11: contains an underscore, 12: contains an upper case letter, 10: neither
    public static int classifyNameType(String name) {
        // Returns on the first underscore or upper-case letter found, so "a_B" gives 11 and "aB_"
        // gives 12.
        int ln = name.length();
        for (int i = 0; i < ln; i++) {
            char cnt = name.charAt(i);
            if (cnt == '_') return 11;
            if (isUpperAsciiLetter(cnt)) return 12;
        }
        return 10;
    }

    
    public static String toSnakeCase(String ident) {
        int ln = ident.length();
        int i = 0;
        // Skips the leading lower-case run; an all-lower-case name is returned as is.
        while (i < ln && Character.isLowerCase(ident.charAt(i)))
            i++;
        if (i == ln) return ident;
        StringBuffer buf = new StringBuffer();
        buf.append(ident.substring(0, i));
        while (i < ln) {
            char c = ident.charAt(i);
            // Each upper-case letter becomes '_' plus its lower case: "fooBar" gives "foo_bar" and
            // "URL" gives "_u_r_l".
            if (isUpperAsciiLetter(c)) {
                buf.append('_');
                buf.append(Character.toLowerCase(c));
            }
            else
                buf.append(c);
            i++;
        }
        return buf.toString();
    }
    
    public static boolean isUpperAsciiLetter(char c) {
        return c >= 'A' && c <= 'Z';
    }

  
    public static String escapeIdentifier(String name) {
        return escapeSpecialChars(name);
    }

    public static String escapeKey(String s) {
        return escapeSpecialChars(s);
    }

    
    public static String quoteIfNeeded(String name) {
        int needQuoteBy = 0; // 34: ", 92: \, 0: nothing
        int ln = name.length();
        for (int i = 0; i < ln; i++) {
            char cnt = name.charAt(i);
            // The first character is checked against identifier-start rules, later ones against
            // identifier-part rules.
            if (!(
                i == 0 ? StringUtil.isFTLIdentifierStart(cnt) :
                StringUtil.isFTLIdentifierPart(cnt)
            )) {
                if (cnt == '@') {
                    // allowed
                } else {
                    // Only '-', '.' and ':' can be backslash-escaped; any other disallowed
                    // character forces double quotes and ends the scan, so "a.b" becomes a\.b
                    // while "a b" is quoted.
                    if ((needQuoteBy == 0 || needQuoteBy == '\\')
                            && (cnt == '-' || cnt == '.' || cnt == ':')) {
                        needQuoteBy = '\\';
                    } else {
                        needQuoteBy = '"';
                        break;
                    }
                }
            }
        }
        if (needQuoteBy != 0) {
            switch(needQuoteBy) {
            case '\\': name = escapeSpecialChars(name); break;
            case '"': name = StringUtil.ftlQuote(name); break;
            default: throw new BugException();
            }
        }
        return name;
    }

} // end class
