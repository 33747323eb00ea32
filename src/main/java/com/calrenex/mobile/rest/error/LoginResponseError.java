/*
 * Unchecked error for a login the server refused, naming the step number that failed.
 */
package com.calrenex.mobile.rest.error;

public class LoginResponseError extends RuntimeException {

    public LoginResponseError(int step) {
        super("Login refused by the server at step " + step);
    }
}
