package cn.misatix.data.http.core.event.other;

/**
 * Asks the named screen to close.
 */
public class FinishActyEvent {

    public String name;

    public FinishActyEvent(String name) {
        this.name = name;
    }
}
