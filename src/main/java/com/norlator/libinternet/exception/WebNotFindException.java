/*
 * Unchecked exception for an address that could not be found, with a default message.
 */
package com.norlator.libinternet.exception;

public class WebNotFindException extends RuntimeException {
    public WebNotFindException() {
        super("未找到相关地址");
    }

    public WebNotFindException(String message) {
        super(message);
    }
}
