/*
 * Feeds characters from a Reader through a circular char buffer, with parallel arrays recording
 * each character's line and column. beginToken marks where a token starts, readChar advances,
 * backup rewinds so characters are delivered again without recomputing positions, and getImage or
 * getSuffix read text back. When the read position reaches the read limit, fillBuffer either wraps
 * to the front of the array or grows it, keeping every character from tokenBegin onward. The
 * expected order of calls is beginToken, then readChar and backup as needed, then getImage.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * 字符流类 用于处理字符流输入，支持从Reader或InputStream读取字符，提供行列号跟踪、缓冲区管理、回退功能（backup）以及灵活的初始化方法。
 */
public class CharStream {
    public static final boolean TRACE_ENABLED = false;

    /**
     * Buffer index of the current token's first character; beginToken sets it to -1 during the
     * first read to signal that no earlier characters need keeping.
     */
    public int tokenBegin;
    /** 当前字符在缓冲区中的位置。 */
    public int bufferPos = -1;
    /** 当前输入字符的列号。 */
    public int column = 0;
    /** 当前输入字符的行号。 */
    public int line = 1;

    /**
     * These flags hold a newline until the next character, so the newline itself is recorded on
     * its own line and a CR followed by LF advances the line only once.
     */
    public boolean prevCharIsCR = false;
    public boolean prevCharIsLF = false;
    /**
     * Index one past the last character read into the buffer.
     */
    public int availableChars = 0;
    /**
     * Number of rewound characters that readChar will return again before reading new input.
     */
    public int backupCount = 0;
    public Reader inputReader;
    public int bufferSize;
    /**
     * Limit for the next read; it is below bufferSize after wrapping, so reading stops before
     * tokenBegin.
     */
    public int bufferEnd;
    public char[] buffer;
    public int[] bufferLine;
    public int[] bufferColumn;

    /**
     * 构造方法
     */
    public CharStream(Reader reader, int startLine, int startColumn, int bufferSize) {
        inputReader = reader;
        line = startLine;
        // updateLineColumn increments the column before recording it, so the first character gets
        // startColumn.
        column = startColumn - 1;

        this.bufferSize = bufferSize;
        bufferEnd = this.bufferSize;
        buffer = new char[this.bufferSize];
        bufferLine = new int[this.bufferSize];
        bufferColumn = new int[this.bufferSize];
    }

    public int getEndColumn() {
        return bufferColumn[bufferPos];
    }

    public int getCurrentColumn() {
        return bufferColumn[bufferPos];
    }

    public int getEndLine() {
        return bufferLine[bufferPos];
    }

    /**
     * 内部方法，用于扩展缓冲区。
     * @param wrapAround 是否需要考虑缓冲区的环绕（true 表示环绕）。
     */
    public void expandBuffer(boolean wrapAround) {
        // Each growth adds 2048 slots to all three parallel arrays.
        char[] newBuffer = new char[bufferSize + 2048];
        int[] newLineBuffer = new int[bufferSize + 2048];
        int[] newColumnBuffer = new int[bufferSize + 2048];
        try {
            if (wrapAround) {
                // The token wraps past the end of the array, so its tail is copied first and the
                // head up to bufferPos second, which makes it contiguous from 0. For example, with
                // size 4096, tokenBegin 4000 and bufferPos 100, this copies 96 and then 100
                // characters, and bufferPos becomes 196.
                System.arraycopy(buffer, tokenBegin, newBuffer, 0, bufferSize - tokenBegin);
                System.arraycopy(buffer, 0, newBuffer, bufferSize - tokenBegin, bufferPos);
                buffer = newBuffer;

                System.arraycopy(bufferLine, tokenBegin, newLineBuffer, 0, bufferSize - tokenBegin);
                System.arraycopy(bufferLine, 0, newLineBuffer, bufferSize - tokenBegin, bufferPos);
                bufferLine = newLineBuffer;

                System.arraycopy(bufferColumn, tokenBegin, newColumnBuffer, 0, bufferSize - tokenBegin);
                System.arraycopy(bufferColumn, 0, newColumnBuffer, bufferSize - tokenBegin, bufferPos);
                bufferColumn = newColumnBuffer;

                bufferPos += bufferSize - tokenBegin;
                availableChars = bufferPos;
            } else {
                // The token is already contiguous, so the characters before tokenBegin are dropped
                // and the rest shift down to index 0.
                System.arraycopy(buffer, tokenBegin, newBuffer, 0, bufferSize - tokenBegin);
                buffer = newBuffer;
                System.arraycopy(bufferLine, tokenBegin, newLineBuffer, 0, bufferSize - tokenBegin);
                bufferLine = newLineBuffer;
                System.arraycopy(bufferColumn, tokenBegin, newColumnBuffer, 0, bufferSize - tokenBegin);
                bufferColumn = newColumnBuffer;
                bufferPos -= tokenBegin;
                availableChars = bufferPos;
            }
        } catch (Throwable throwable) {
            throw new Error(throwable.getMessage());
        }
        // The new size becomes the read limit, and the token now starts at index 0.
        bufferEnd = bufferSize += 2048;
        tokenBegin = 0;
    }

    public int getCurrentLine() {
        return bufferLine[bufferPos];
    }

    /**
     * 内部方法，用于填充缓冲区。
     * @throws IOException 如果读取失败
     */
    public void fillBuffer() throws IOException {
        if (availableChars == bufferEnd) {
            if (bufferEnd == bufferSize) {
                // With more than 2048 slots free before the token, reading wraps to index 0 and
                // stops at tokenBegin.
                if (tokenBegin > 2048) {
                    bufferEnd = tokenBegin;
                    availableChars = bufferPos = 0;
                } else if (tokenBegin < 0) {
                    bufferPos = availableChars = 0;
                } else {
                    expandBuffer(false);
                }
            } else if (bufferEnd > tokenBegin) {
                bufferEnd = bufferSize;
            } else if (tokenBegin - bufferEnd < 2048) {
                expandBuffer(true);
            } else {
                bufferEnd = tokenBegin;
            }
        }
        try {
            int charsRead = inputReader.read(buffer, availableChars, bufferEnd - availableChars);
            // End of input closes the reader and is reported to the caller as an IOException.
            if (charsRead == -1) {
                inputReader.close();
                throw new IOException();
            }
            availableChars += charsRead;
        } catch (IOException ioException) {
            // Undoes readChar's pre-increment, with backup(0) wrapping -1 to the last slot. A
            // token started by this failed read gets that position instead of -1.
            bufferPos--;
            backup(0);
            if (tokenBegin == -1) {
                tokenBegin = bufferPos;
            }
            throw ioException;
        }
    }

    /**
     * 读取下一个字符。
     * @return 读取的字符
     * @throws IOException 如果读取失败
     */
    public char readChar() throws IOException {
        // Replayed characters already have their line and column recorded, so updateLineColumn is
        // skipped.
        if (backupCount > 0) {
            backupCount--;
            if (++bufferPos == bufferSize) {
                bufferPos = 0;
            }
            return buffer[bufferPos];
        }
        if (++bufferPos >= availableChars) {
            fillBuffer();
        }
        char readChar = buffer[bufferPos];
        updateLineColumn(readChar);
        return readChar;
    }

    /**
     * 回退指定数量的字符。
     * @param count 要回退的字符数
     */
    public void backup(int count) {
        // This only moves the position back and counts the characters to replay. Below zero it
        // wraps; for example, position 2 backed up by 5 in a 4096 buffer becomes 4093.
        backupCount += count;
        bufferPos -= count;
        if (bufferPos < 0) {
            bufferPos += bufferSize;
        }
    }

    /**
     * 获取当前标记的字符串。
     * @return 当前标记的字符串
     */
    public String getImage() {
        // A wrapped token is rebuilt from the tail segment followed by the head segment.
        if (bufferPos >= tokenBegin) {
            return new String(buffer, tokenBegin, bufferPos - tokenBegin + 1);
        }
        return (new StringBuffer()).append(new String(buffer, tokenBegin, bufferSize - tokenBegin)).append(new String(buffer, 0, bufferPos + 1)).toString();
    }

    public int getBeginColumn() {
        return bufferColumn[tokenBegin];
    }

    public int getBeginLine() {
        return bufferLine[tokenBegin];
    }

    /**
     * Releases the arrays; the stream must be reInit'ed with a new buffer before it is read again.
     */
    public void done() {
        buffer = null;
        bufferLine = null;
        bufferColumn = null;
    }


    /**
     * 开始一个新的标记。
     * 方法：beginToken()通过设置 tokenBegin 存储当前标记的起始位置，返回标记的第一个字符，为标记化提供支持。
     *
     * @return 标记的第一个字符
     * @throws IOException 如果读取失败
     */
    public char beginToken() throws IOException {
        tokenBegin = -1;
        char firstChar = readChar();
        tokenBegin = bufferPos;
        return firstChar;
    }

    public void updateLineColumn(char c) {
        // A pending LF or lone CR resets the column to 1 and adds one to the line, applied to the
        // character after the newline.
        column++;
        if (prevCharIsLF) {
            prevCharIsLF = false;
            column = 1;
            line += column;
        } else if (prevCharIsCR) {
            prevCharIsCR = false;
            if (c == '\n') {
                prevCharIsLF = true;
            } else {
                column = 1;
                line += column;
            }
        }
        // 处理特殊字符（制表符、换行符、回车符）。
        switch (c) {
            case 9:
                column--;
                // A tab lands on the next multiple of 8 above the previous column; for example,
                // previous column 3 gives 8, and previous column 8 gives 16.
                column += 8 - (column & 7);
                break;
            case 10:
                prevCharIsLF = true;
                break;
            case 13:
                prevCharIsCR = true;
                break;
        }
        // 记录当前字符的行号和列号。
        bufferLine[bufferPos] = line;
        bufferColumn[bufferPos] = column;
    }

    public void reInit(Reader inputReader, int startLine, int startColumn, int bufferSize) {
        this.inputReader = inputReader;
        line = startLine;
        column = startColumn - 1;

        // The arrays are reallocated only after done() or when the size changes; the other state
        // is always reset.
        if (buffer == null || bufferSize != buffer.length) {
            this.bufferSize = bufferSize;
            bufferEnd = this.bufferSize;
            buffer = new char[bufferSize];
            bufferLine = new int[bufferSize];
            bufferColumn = new int[bufferSize];
        }
        prevCharIsCR = prevCharIsLF = false;
        availableChars = backupCount = 0;
        tokenBegin = 0;
        bufferPos = -1;
    }

    public void reInit(Reader reader, int startLine, int startColumn) {
        reInit(reader, startLine, startColumn, 4096);
    }

    public void reInit(Reader reader) {
        reInit(reader, 1, 1, 4096);
    }

    public void reInit(InputStream stream, int startLine, int startColumn, int bufferSize) {
        reInit(new InputStreamReader(stream), startLine, startColumn, 4096);
    }

    public void reInit(InputStream stream) {
        reInit(stream, 1, 1, 4096);
    }

    public void reInit(InputStream stream, int startLine, int startColumn) {
        reInit(stream, startLine, startColumn, 4096);
    }


    /**
     * 创建新的字符流对象时可以传入需要使用的字符串流对象和开始读取的行数和列数
     * @param bufferSize 未使用，缓冲区大小固定为 4096
     */
    public CharStream(InputStream stream, int startLine, int startColumn, int bufferSize) {
        this(new InputStreamReader(stream), startLine, startColumn, 4096);
    }
    public CharStream(InputStream stream, int startLine, int startColumn) {
        this(stream, startLine, startColumn, 4096);
    }
    public CharStream(InputStream stream) {
        this(stream, 1, 1, 4096);
    }
    public CharStream(Reader reader, int startLine, int startColumn) {
        this(reader, startLine, startColumn, 4096);
    }
    public CharStream(Reader reader) {
        this(reader, 1, 1, 4096);
    }

    /**
     * 字符的后缀
     * @param length 长度
     * @return 返回字符数组
     */
    public char[] getSuffix(int length) {
        // Copies the last length characters up to bufferPos. When they wrap, for example with
        // bufferPos 2 and length 5, it copies 2 from the array end and then 3 from index 0.
        char result[] = new char[length];
        if (bufferPos + 1 >= length) {
            System.arraycopy(buffer, bufferPos - length + 1, result, 0, length);
        } else {
            System.arraycopy(buffer, bufferSize - (length - bufferPos - 1), result, 0, length - bufferPos - 1);
            System.arraycopy(buffer, 0, result, length - bufferPos - 1, bufferPos + 1);
        }
        return result;
    }

    /**
     * 调整当前标记起始处的行号和列号。
     * @param tag 新的起始行号
     * @param offset 新的起始列号
     */
    public void computeStateTransitions(int tag, int offset) {
        int start = tokenBegin;
        int pos = bufferPos;
        // Covers the whole token plus any backed-up characters, counting across the wrap when the
        // token wraps.
        int iterations = pos >= start ? pos - start + backupCount + 1 : bufferSize - start + pos + 1 + backupCount;
        int index = 0;
        int targetIndex = 0;
        int columnOffset = 0;
        // 计算具有相同行号的连续字符范围，更新 bufferLine 和 bufferColumn。
        for (; index < iterations; index++) {
            int prevIndex = bufferLine[targetIndex = start % bufferSize];
            if (prevIndex != bufferLine[++start % bufferSize])
                break;
            bufferLine[targetIndex] = tag;
            // The first line's characters keep their original spacing but are shifted to start at
            // offset; for example, columns 5, 6 and 7 with offset 1 become 1, 2 and 3.
            int newColumnOffset = columnOffset + bufferColumn[start % bufferSize] - bufferColumn[targetIndex];
            bufferColumn[targetIndex] = columnOffset + offset;
            columnOffset = newColumnOffset;
        }
        if (index < iterations) {
            // Later characters keep their columns, and each original line change moves to the next
            // number after tag.
            for (bufferLine[targetIndex] = tag++, bufferColumn[targetIndex] = columnOffset + offset; index++ < iterations; ) {
                if (bufferLine[targetIndex = start % bufferSize] != bufferLine[++start % bufferSize])
                    bufferLine[targetIndex] = tag++;
                else
                    bufferLine[targetIndex] = tag;

            }
        }
        // The stream's line and column continue from the last entry that was rewritten.
        line = bufferLine[targetIndex];
        column = bufferColumn[targetIndex];
    }

}
