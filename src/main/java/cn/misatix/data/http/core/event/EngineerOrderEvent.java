package cn.misatix.data.http.core.event;

/**
 * Asks the main screen to show the engineer orders.
 */
public class EngineerOrderEvent {
}
