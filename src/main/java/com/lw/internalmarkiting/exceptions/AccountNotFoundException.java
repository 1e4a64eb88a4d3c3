package com.lw.internalmarkiting.exceptions;

/**
 * Thrown when a package name belongs to none of the known publisher accounts.
 */
public class AccountNotFoundException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public AccountNotFoundException(String message) {
        super(message);
    }
}
