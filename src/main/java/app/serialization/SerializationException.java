package app.serialization;

/**
 * Exception used by the serialization process in case of errors.
 */
public class SerializationException extends IllegalArgumentException {
    /**
     * Extends IllegalArgumentException, so catching that type also catches these.
     */
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
