package cn.misatix.data.http.core.event;

/**
 * Posted when the user has read the replies to their feedback.
 */
public class FeedBackReadEvent {
}
