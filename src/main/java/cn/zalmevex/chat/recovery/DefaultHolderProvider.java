package cn.zalmevex.chat.recovery;

import freemarker.log.Logger;

/**
 * Returns the one shared DEFAULT_HOLDER logger for every hid, whatever its value.
 */
public class DefaultHolderProvider implements HolderProvider {

    public static final Logger DEFAULT_HOLDER = new DefaultHolder();

    @Override
    public Logger getHolder(String hid) {
        return DEFAULT_HOLDER;
    }
}
