/*
 * Holds integer resource identifiers for a wave header view: attribute ids, styleable indexes, and
 * string, style and view ids. The MultiWaveHeader array lists the twelve attribute ids in order.
 * Each MultiWaveHeader_ index constant is the position of the matching attribute in that array, so
 * a TypedArray obtained with the array is read with those indexes.
 */
package cn.zalmevex.chat.recovery;

public final class ResourceIds {
    /**
     * The values here rise by one in the same order as the styleable array below.
     */
    public static final class AttrIds {
        public static final int mwhCloseColor = 2130969473;
        public static final int mwhColorAlpha = 2130969474;
        public static final int mwhCornerRadius = 2130969475;
        public static final int mwhEnableFullScreen = 2130969476;
        public static final int mwhGradientAngle = 2130969477;
        public static final int mwhIsRunning = 2130969478;
        public static final int mwhProgress = 2130969479;
        public static final int mwhShape = 2130969480;
        public static final int mwhStartColor = 2130969481;
        public static final int mwhVelocity = 2130969482;
        public static final int mwhWaveHeight = 2130969483;
        public static final int mwhWaves = 2130969484;
    }

    public static final class MultiWaveHeaderStyleable {
        /**
         * Each index must equal the position of its attribute id in the MultiWaveHeader array; for
         * example mwhShape is index 7, whose entry 2130969480 equals AttrIds.mwhShape.
         */
        public static final int MultiWaveHeader_mwhCloseColor = 0;
        public static final int MultiWaveHeader_mwhColorAlpha = 1;
        public static final int MultiWaveHeader_mwhCornerRadius = 2;
        public static final int MultiWaveHeader_mwhEnableFullScreen = 3;
        public static final int MultiWaveHeader_mwhGradientAngle = 4;
        public static final int MultiWaveHeader_mwhIsRunning = 5;
        public static final int MultiWaveHeader_mwhProgress = 6;
        public static final int MultiWaveHeader_mwhShape = 7;
        public static final int MultiWaveHeader_mwhStartColor = 8;
        public static final int MultiWaveHeader_mwhVelocity = 9;
        public static final int MultiWaveHeader_mwhWaveHeight = 10;
        public static final int MultiWaveHeader_mwhWaves = 11;

        /**
         * The entries are ascending, as obtainStyledAttributes expects, and line up with the index
         * constants above; reordering them would shift which attribute each index reads.
         */
        public static final int[] MultiWaveHeader = {
                2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478,
                2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484
        };
    }

    public static final class StringIds {
        public static final int app_name = 2131755074;
    }

    public static final class StyleIds {
        public static final int MultiWaveHeader = 2131820818;
        public static final int MultiWaveHeader_Wave = 2131820819;
    }

    public static final class ViewIds {
        public static final int MultiWave = 2131296313;
        public static final int Oval = 2131296321;
        public static final int PairWave = 2131296323;
        public static final int Rect = 2131296327;
        public static final int RoundRect = 2131296330;
    }
}
