package app.serialization;

/**
 * Signals an unknown field for an index.
 */
public final class UnknownFieldException extends SerializationException {
    /**
     * Constructs a [UnknownFieldException] with a given [message].
     */
    public UnknownFieldException(String message) {
        super(message);
    }

    /**
     * Constructs a [UnknownFieldException] with default message referencing a given [index].
     */
    public UnknownFieldException(int index) {
        // For example, index 3 gives the message "An unknown field for index 3".
        this("An unknown field for index " + index);
    }
}
