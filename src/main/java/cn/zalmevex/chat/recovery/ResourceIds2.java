/*
 * Constant Android resource ids for one attribute and one string, plus a styleable array whose
 * only entry is that attribute's id.
 */
package cn.zalmevex.chat.recovery;

public final class ResourceIds2 {

    public static final class AttrIds {

        public static final int velocity = 0x7f040753;
    }

    public static final class StringIds {
        public static final int app_name = 0x7f100042;
    }

    public static final class Styleable {
        /**
         * Index of the velocity attribute within the SyncViewPager array, which is position 0.
         */
        public static final int SyncViewPager_velocity = 0;
        public static final int[] SyncViewPager = {0x7f040753};
    }
}
