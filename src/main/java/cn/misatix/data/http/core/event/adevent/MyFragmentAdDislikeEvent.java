package cn.misatix.data.http.core.event.adevent;

/**
 * Posted when the user closed the ad of the mine page.
 */
public class MyFragmentAdDislikeEvent {
}
