package cn.misatix.data.chatrecoverlib.core.event;

/**
 * Posted when an audio's shown name was changed.
 */
public class UpdateShowNameEvent {
}
