package cn.zalmevex.chat.recovery;

import java.util.List;

/**
 * K is shared by the value store and the entry keyframes.
 */
public interface KeyedSource<K, A> {
    BaseKeyframeAnimation<K, A> getValueStore();

    List<Keyframe<K>> getEntries();

    boolean isEmpty();
}
