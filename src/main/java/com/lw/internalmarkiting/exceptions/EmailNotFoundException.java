package com.lw.internalmarkiting.exceptions;

/**
 * Thrown when a publisher account has no known contact email.
 */
public class EmailNotFoundException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public EmailNotFoundException(String message) {
        super(message);
    }
}
