package cn.misatix.data.http.core.event.adevent;

/**
 * Posted when the personal ad setting changed.
 */
public class PersonalityRecommendAdUpdataEvent {
}
