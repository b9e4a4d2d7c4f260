package cn.misatix.data.http.core.bean.main;

/**
 * Asks the main screen for white (true) or dark status bar icons.
 */
public class StatusBarIconEvent {

    public boolean white;

    public StatusBarIconEvent(boolean white) {
        this.white = white;
    }

    public boolean isWhite() {
        return white;
    }
}
