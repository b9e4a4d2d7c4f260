package cn.misatix.data.http.core.event.auth;

/**
 * Posted after the local user data was cleared.
 */
public class LogoutEvent {
}
