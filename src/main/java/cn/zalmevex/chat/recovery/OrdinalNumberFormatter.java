package cn.zalmevex.chat.recovery;

/**
 * <tt>OrdinalNumberFormatter</tt> turns numbers into English ordinal numbers
 * by suffixing them with "st", "nd", "rd" or "th"; other objects are returned
 * as their string form.
 */
public class OrdinalNumberFormatter extends AbstractDescriber {

    /**
     *  Creates a formatter for the specified source object.
     *
     *  @param obj an object to describe.
     */
    public OrdinalNumberFormatter(Object obj) {
        super(obj);
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    @Override
    public String format(Object obj) {
        if (obj instanceof Number) {
            // Non-integer numbers are cut down by longValue, so 2.7 is formatted as "2nd".
            long n = ((Number)obj).longValue();
            long m = n % 10;
            // Numbers ending in 11, 12 or 13 take "th": 11 gives "11th" and 111 gives "111th",
            // while 21 gives "21st".
            if (m == 1 && n % 100 != 11) {
                return new StringBuffer().append(n).append("st").toString();
            } else if (m == 2 && n % 100 != 12) {
                return new StringBuffer().append(n).append("nd").toString();
            } else if (m == 3 && n % 100 != 13) {
                return new StringBuffer().append(n).append("rd").toString();
            } else {
                return new StringBuffer().append(n).append("th").toString();
            }
        } else {
           // Anything that is not a Number goes through append, so a null argument gives "null".
           return new StringBuffer().append("").append(obj).toString();
        }
    }
}
