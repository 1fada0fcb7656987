package com.obrenex.slSdk.exception;

/** An SDK call that could not be carried out (not initialised, a page that can't be opened ...). */
public class SLException extends Exception {
    public SLException(String message) {
        super(message);
    }
}
