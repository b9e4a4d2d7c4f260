package cn.zalmevex.chat.recovery;

import java.util.ListIterator;
import com.airbnb.lottie.animation.content.Content;

public interface IteratorProcessor {
    /**
     * Receives a list iterator over Content items to walk through.
     */
    void processIterator(ListIterator<Content> listIterator);
}
