/*
 * Authorization failure; ErrorJumped lets it through and BaseSubscriber routes it to onAuthError.
 */
package com.norlator.libinternet.exception;

public class AuthorizationException extends RuntimeException {
    public AuthorizationException() {
        super("授权失败，请重新登录");
    }

    public AuthorizationException(String message) {
        super(message);
    }
}
