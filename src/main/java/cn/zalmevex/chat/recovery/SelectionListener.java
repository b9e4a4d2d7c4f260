/*
 * Callback contracts: an item selection delivers its position plus a DetailListener, which later
 * receives a position and an RxJava Scheduler.Worker.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.Scheduler;
import org.jetbrains.annotations.NotNull;

public interface SelectionListener {

    void onItemSelected(int position, @NotNull DetailListener detailListener);

    interface DetailListener {

        void onDetailSelected(int position, @NotNull Scheduler.Worker worker);
    }
}
