package cn.misatix.data.chatrecoverlib.core.event;

/**
 * Posted to ask for the backup log file to be uploaded.
 */
public class UploadLogFileEvent {
}
