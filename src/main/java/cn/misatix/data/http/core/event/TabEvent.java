package cn.misatix.data.http.core.event;

/**
 * Asks the main screen to switch to a tab.
 */
public class TabEvent {

    public int tab;

    public TabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
