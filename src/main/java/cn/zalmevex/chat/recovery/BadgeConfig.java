/*
 * Mutable holder pairing a badge anchor with an integer offset; the fields are public as well as
 * exposed through getters and setters, so both routes read and change the same state.
 */
package cn.zalmevex.chat.recovery;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

/**
 * 徽章配置
 */

public class BadgeConfig {
    public BadgeAnchor anchor;
    public int offset;

    public BadgeConfig(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }

    public void setAnchor(BadgeAnchor anchor) {
        this.anchor = anchor;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
