package cn.zalmevex.chat.recovery;

/**
 * Both callbacks take a non-null listener or worker argument.
 */
public interface SelectionListener {

    void onItemSelected(int position, @NotNull DetailListener detailListener);

    interface DetailListener {

        void onDetailSelected(int position, @NotNull WorkScheduler.Worker worker);
    }
}
