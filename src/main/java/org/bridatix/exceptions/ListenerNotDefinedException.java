package org.bridatix.exceptions;

/**
 * Exception thrown when a required listener has not been defined.
 * This is a {@link RuntimeException}, meaning it is an unchecked exception
 * that can be thrown at runtime without being declared in method signatures.
 * The default message indicates that at least one listener was expected but not provided.
 */
public class ListenerNotDefinedException extends RuntimeException {
    /**
     * Constructs a new ListenerNotDefinedException with a default error message.
     */
    public ListenerNotDefinedException() {
        // Every instance carries this fixed message, since no constructor here accepts a custom
        // message or cause.
        super("Almost one listener is not defined"); // Default message
    }
}
