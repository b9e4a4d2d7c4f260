package cn.misatix.data.http.core.event.auth;

/**
 * Posted after a login succeeded.
 */
public class LoginEvent {
}
