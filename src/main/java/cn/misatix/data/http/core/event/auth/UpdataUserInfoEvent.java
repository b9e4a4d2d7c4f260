package cn.misatix.data.http.core.event.auth;

/**
 * Posted after the stored user data changed.
 */
public class UpdataUserInfoEvent {
}
