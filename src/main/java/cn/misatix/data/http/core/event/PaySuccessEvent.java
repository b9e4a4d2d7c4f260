package cn.misatix.data.http.core.event;

/**
 * Posted once a payment has been confirmed and the user data reloaded.
 */
public class PaySuccessEvent {
}
