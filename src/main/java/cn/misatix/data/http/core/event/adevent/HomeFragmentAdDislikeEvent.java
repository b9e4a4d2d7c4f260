package cn.misatix.data.http.core.event.adevent;

/**
 * Posted when the user closed the ad of the home page.
 */
public class HomeFragmentAdDislikeEvent {
}
