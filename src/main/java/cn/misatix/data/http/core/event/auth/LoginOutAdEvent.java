package cn.misatix.data.http.core.event.auth;

/**
 * Posted to drop the ads shown for the signed-in user.
 */
public class LoginOutAdEvent {
}
