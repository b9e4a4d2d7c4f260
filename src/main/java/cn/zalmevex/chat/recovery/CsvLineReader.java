/*
 * Splits a line into delimiter-separated tokens with a moving cursor; quoted or backslash-escaped
 * delimiters do not split, and quotes and backslashes stay in the token.
 */
package cn.zalmevex.chat.recovery;

/** 标记器，识别以逗号分隔的字符串中的各个列 */
public class CsvLineReader {
    public String text;
    public int position;
    public StringBuffer buffer;
    public char delimiter;

    public CsvLineReader(String text) {
        this(text, ',');
    }

    public CsvLineReader(String text, char delimiter) {
        this.buffer = new StringBuffer();
        this.text = text;
        // -1 means nothing has been read; after each token the cursor sits on the delimiter that
        // ended it, or on text.length().
        this.position = -1;
        this.delimiter = delimiter;
    }

    /**
     * 有更多的令牌吗，换句话说，没有解析到行尾吗
     */
    public boolean hasMoreTokens() {
        // Empty text still yields one empty token, since -1 differs from length 0.
        return position != text.length();
    }

    public String nextToken() {
        if (position == text.length()) {
            return null;
        } else {
            int position = this.position + 1;

            char character;

            buffer.setLength(0);

            boolean isEscaped = false;
            boolean inQuote = false;

            for (; position != text.length(); position++) {

                character = text.charAt(position);

                if (character == '\"') {
                    if (!isEscaped) {
                        inQuote = !inQuote;
                    }
                    buffer.append(character);
                    isEscaped = false;
                } else if (isEscaped || inQuote || character != '\\') {

                    if (!isEscaped && !inQuote && character == delimiter) {
                        break;
                    }
                    buffer.append(character);
                    isEscaped = false;

                } else {
                    // Only an unescaped backslash outside quotes reaches here; inside quotes a
                    // backslash is copied literally and escapes nothing.
                    buffer.append(character);
                    isEscaped = true;
                }

            }
            // Example: a,"b,c",d gives a, then "b,c" with its quotes, then d; a trailing comma
            // yields a final empty token.
            this.position = position;
            return buffer.toString();
        }
    }
}
