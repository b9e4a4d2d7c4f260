package cn.misatix.data.chatrecoverlib.core.event;

/**
 * Posted when the order list must be loaded again.
 */
public class UpdateOrderListEvent {
}
