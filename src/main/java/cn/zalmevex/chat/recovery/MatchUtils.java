/*
 * Matches characters of one string to equal characters in another, and interpolates horizontal
 * offsets from per-character widths. matchChars builds the pairs that the two lookup methods
 * search.
 */
package cn.zalmevex.chat.recovery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatchUtils {
    public static List<CharMatch> matchChars(CharSequence font, CharSequence text) {
        Set<Integer> redundantSet = new HashSet<>();
        List<CharMatch> temp = new ArrayList<>();
        for (int i = 0; i < font.length(); i++) {
            char c = font.charAt(i);
            int j = 0;
            // first unused position in text holding the same character
            while (j < text.length()) {
                if (!redundantSet.contains(Integer.valueOf(j)) && c == text.charAt(j)) {
                    redundantSet.add(Integer.valueOf(j));
                    CharMatch charMatch = new CharMatch();
                    charMatch.character = c;
                    charMatch.sourceIndex = i;
                    charMatch.targetIndex = j;
                    temp.add(charMatch);
                    break;
                } else {
                    j++;
                }
            }
        }
        return temp;
    }

    public static boolean containsTargetIndex(int index, List<CharMatch> charMatches) {
        for (CharMatch match : charMatches) {
            if (match.targetIndex == index) {
                return true;
            }
        }
        return false;
    }

    public static int findTargetIndex(int index, List<CharMatch> charMatches) {
        for (CharMatch match : charMatches) {
            if (match.sourceIndex == index) {
                return match.targetIndex;
            }
        }
        // -1 means the source character found no partner in matchChars.
        return -1;
    }

    /**
     * Blends a target-side and a source-side position: width 2 plus source sizes [3, 4] up to
     * index 2 gives 9, and nextWidth 5 plus target sizes [10] up to min 1 gives 15. Ratio 0.5 then
     * yields 12, and ratio 0 returns the target side.
     */
    public static float computeOffset(int min, int index, float ratio, float width, float nextWidth, List<Float> sourceCharSizes, List<Float> targetCharSizes) {
        float maxOffset = width;
        float minOffset = nextWidth;
        for (int i = 0; i < index; i++) {
            maxOffset += sourceCharSizes.get(i).floatValue();
        }
        for (int i2 = 0; i2 < min; i2++) {
            minOffset += targetCharSizes.get(i2).floatValue();
        }
        return minOffset + ((maxOffset - minOffset) * ratio);
    }
}
