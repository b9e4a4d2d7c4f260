package cn.misatix.data.http.core.event.other;

/**
 * Asks the main screen to claim the praise reward.
 */
public class AddUserAppNumEvent {
}
