package cn.misatix.data.chatrecoverlib.hw.hw.stream;

/**
 * A malformed message of the backup protocol, one factory per fault ProtocolUtil meets.
 */
public class ProtocolException extends Exception {

    public ProtocolException(String message) {
        super(message);
    }

    public static ProtocolException newUnexpectField() {
        return new ProtocolException("While parsing a message, the input ended unexpectedly in the middle of a field.");
    }

    public static ProtocolException newNegativeSize() {
        return new ProtocolException("Encountered an embedded string or message which claimed to have negative size.");
    }

    public static ProtocolException newMalformedVarint() {
        return new ProtocolException("Encountered a malformed varint.");
    }

    public static ProtocolException newNotMatchTag() {
        return new ProtocolException("Message end-group tag did not match expected tag.");
    }

    public static ProtocolException newInvalidTag() {
        return new ProtocolException("Message contained an invalid tag (zero).");
    }

    public static ProtocolException newRecursionLimit() {
        return new ProtocolException("Message had too many levels of nesting.");
    }

    public static ProtocolException newInvalidType() {
        return new ProtocolException("Message contained a field of an invalid wire type.");
    }
}
