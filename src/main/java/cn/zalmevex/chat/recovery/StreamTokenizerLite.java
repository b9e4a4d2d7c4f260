/*
 * Splits characters from a Reader into tokens: runs of word characters, runs of digits parsed as
 * an int, quoted strings, and single punctuation characters. Multi-character kinds are reported by
 * negative type codes and a punctuation token by its own character code. A 256-entry table
 * classifies each character. nextToken works one character ahead: while it ends the current token,
 * it reads the first character of the following token and keeps that token's type in the nextToken
 * field. The constructor fills the table and makes one priming call, so the first character is
 * always classified with the default table. pushBack makes the following nextToken call repeat the
 * current token.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.Reader;

public class StreamTokenizerLite
{
        public final Reader reader;
        /**
         * Type of the token whose first character has already been read; it becomes tokenType on
         * the next call.
         */
        public int nextToken;
        public final static int TOKEN_EOF = -1;
        public final static int TOKEN_NUMBER = -2;
        public final static int TOKEN_WORD = -3;
        public final static int TOKEN_WHITESPACE = -5;
        public final static int TOKEN_EOL = -6;

        public int tokenType = Integer.MIN_VALUE;
        public int numberValue = Integer.MIN_VALUE;
        public String stringValue = "";

        /**
         * Collects the characters of the current multi-character token, including both quote marks
         * of a quoted string.
         */
        public final StringBuffer buffer = new StringBuffer();
        /**
         * Indexed by character code, so the reader may only yield codes below 256; a larger code
         * fails the array lookup.
         */
        public final int[] charTypes = new int[256];
        public boolean pushedBack = false;
        /**
         * Nonzero while inside a quoted string, holding the opening quote character that must also
         * close it.
         */
        public char quoteChar = 0;
        /**
         * Constructor
         *
         * @param reader A Reader object
         */
        public StreamTokenizerLite(Reader reader)
                throws IOException
        {
                this.reader = reader;
                for (char c = 0; c < charTypes.length; c++)
                {
                        //A - Z, a - z or -
                        if ((c >= 65 && c <= 90) || (c >= 97 && c <= 122) || c == 45)
                        {
                                charTypes[c] = TOKEN_WORD;
                        }
                        //0 -9
                        else if (c >= 48 && c <= 57)
                        {
                                charTypes[c] = TOKEN_NUMBER;
                        }
                        else if (c >= 0 && c <= 32)
                        {
                                charTypes[c] = TOKEN_WHITESPACE;
                        }
                        else
                        {
                                // Every other character, such as ';' or '(', is its own type, so
                                // it forms a single-character token.
                                charTypes[c] = c;
                        }
                }
                // The priming call reads the first character and sets nextToken, and returns a
                // token type of 0 that carries no value.
                this.nextToken();
        }

        /**
         * Makes ch a single-character token even if it was a word, digit or whitespace character.
         */
        public void setOrdinaryChar(char ch)
        {
                this.charTypes[ch] = ch;
        }

        /**
         * Only sets a flag; tokenType, stringValue and numberValue stay as they are, and no
         * character is unread.
         */
        public void pushBack()
        {
                this.pushedBack = true;
        }

        @Override
        public String toString()
        {
                switch (this.tokenType)
                {
                        case TOKEN_NUMBER:
                                return Integer.toString(this.numberValue);
                        case TOKEN_WORD:
                                return "\"" + this.stringValue + "\"";
                        case TOKEN_EOF:
                                return "(EOF)";
                        case '"':
                                return "\"" + this.stringValue + "\"";
                        case '\'':
                                return "'" + this.stringValue + "'";
                        default:
                                return "'" + (char)this.tokenType + "'";
                }
        }

        public void setWordChars(char ch1, char ch2)
        {
                for (char i = ch1; i <= ch2; i++)
                {
                        this.charTypes[i] = TOKEN_WORD;
                }
        }

        /**
         * Read the next token. Its value is left in stringValue or numberValue.
         *
         * @return tokenType
         * @throws IOException when a non recoverable error occurs.
         */
        public int nextToken()
                throws IOException
        {
                // A pushed-back token is returned once more without reading any input.
                if (this.pushedBack)
                {
                        this.pushedBack = false;
                        return this.tokenType;
                }
                boolean append;
                int c, t;

                // The token being finished here was started by the character read on the previous
                // call.
                this.tokenType = this.nextToken;

                do
                {
                        boolean skippedWhitespace = false;
                        boolean whitespace;

                        // Skip whitespace outside of quotes
                        do
                        {
                                c = this.reader.read();

                                // End of input inside an open quote is an error; otherwise the
                                // character type becomes TOKEN_EOF.
                                if (c == -1)
                                {
                                        if (this.quoteChar != 0)
                                        {
                                                throw new IOException("Unterminated quote");
                                        }
                                        t = TOKEN_EOF;
                                }
                                else
                                {
                                        t = this.charTypes[c];
                                }
                                // Whitespace counts only outside quotes; inside a quote it stays
                                // part of the string.
                                whitespace = this.quoteChar == 0 && t == TOKEN_WHITESPACE;
                                skippedWhitespace = skippedWhitespace || whitespace;
                        }
                        while (whitespace);

                        // Are we entering or leaving a quote state
                        // If in a quote state then we are only interested
                        //   in another quote char that matches the opening one
                        if ((t == '\'' || t == '\"'))
                        {
                                if (this.quoteChar == 0)
                                {
                                        this.quoteChar = (char)t;
                                }
                                else if (this.quoteChar == t)
                                {
                                        this.quoteChar = 0;
                                }
                        }

                        // If we are in a quoted state then use the matching closing
                        // quote to finish
                        if (this.quoteChar != 0)
                        {
                                // Inside a quote every character, digits and letters included,
                                // takes the quote's type, so the run continues up to the closing
                                // mark.
                                t = this.quoteChar;
                        }

                        // The token ends after whitespace or where the character type changes;
                        // only words, numbers and quoted strings span several characters
                        append = skippedWhitespace ||
                                !((this.tokenType < TOKEN_EOF ||
                                this.tokenType == '\'' ||
                                this.tokenType == '\"') &&
                                this.tokenType == t);

                        // When append is true, the current token has ended: its buffered text
                        // becomes a value and the character just read starts the next token.
                        // Example for input 'ab 12;': reading '1' after the space ends the word,
                        // so stringValue becomes ab and nextToken becomes TOKEN_NUMBER; later, ';'
                        // ends the number with numberValue 12.
                        if (append)
                        {
                                switch (this.tokenType)
                                {
                                        case TOKEN_NUMBER:
                                                // Digits beyond the int range make Integer.parseInt
                                                // throw NumberFormatException.
                                                this.numberValue = Integer.parseInt(this.buffer.toString());
                                                this.buffer.setLength(0);
                                                break;
                                        case '"':
                                        case '\'':
                                                // Drops the opening and closing quote marks kept in
                                                // the buffer, so a buffered "hi" gives hi.
                                                this.stringValue = this.buffer.toString().substring(1,
                                                        this.buffer.length() - 1);

                                                this.buffer.setLength(0);
                                                break;
                                        case TOKEN_WORD:
                                                this.stringValue = this.buffer.toString();
                                                this.buffer.setLength(0);
                                                break;
                                }
                                if (t != TOKEN_WHITESPACE)
                                {
                                        // The character that ended the token fixes the type of the
                                        // next one.
                                        this.nextToken = t == TOKEN_EOL ? c : t;
                                }
                        }
                        // Punctuation characters are not buffered, since their type code alone is
                        // the token.
                        if (t == TOKEN_NUMBER ||
                                t == TOKEN_WORD ||
                                t == '\"' ||
                                t == '\'')
                        {
                                this.buffer.append((char)c);
                        }
                }
                while (!append);
                return this.tokenType;
        }
}
