package com.google.appinventor.components.runtime.errors;

/**
 * Small stand-in for the component runtime's YailRuntimeError: a run-time error of the blocks,
 * with the error type that titles its alert.
 */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
