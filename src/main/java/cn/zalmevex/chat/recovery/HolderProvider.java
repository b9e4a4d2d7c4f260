package cn.zalmevex.chat.recovery;

import freemarker.log.Logger;

/**
 * Hands out the logger for a name.
 */
public interface HolderProvider {
    Logger getHolder(String name);
}
