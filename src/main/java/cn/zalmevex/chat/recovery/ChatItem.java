/*
 * Interface for items that have a kind and a label, and also holds a limit of 71 and the sparta
 * parser's default log.
 */
package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.ParseLog;
import com.hp.hpl.sparta.ParseSource;

public interface ChatItem {

    static final int LIMIT = initLimit();

    static final ParseLog factory = ParseSource.DEFAULT_LOG;

    int getKind();

    String getLabel();

    @Override
    String toString();

    static int initLimit() {
        return 71;
    }
}
