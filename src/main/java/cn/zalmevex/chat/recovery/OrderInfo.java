/*
 * Holds an order's id, amount and channel as strings, with getters and setters, on top of
 * StorageResult.
 */
package cn.zalmevex.chat.recovery;

public class OrderInfo extends StorageResult {
    public String orderId;
    public String amount;

    public String channel;

    public String getOrderId() {
        return orderId;
    }

    public String getChannel() {
        return channel;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAmount() {
        return amount;
    }
}
