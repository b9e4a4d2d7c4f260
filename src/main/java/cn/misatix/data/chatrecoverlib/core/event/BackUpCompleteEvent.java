package cn.misatix.data.chatrecoverlib.core.event;

/**
 * Posted when the phone backup the app waits for has finished.
 */
public class BackUpCompleteEvent {
}
