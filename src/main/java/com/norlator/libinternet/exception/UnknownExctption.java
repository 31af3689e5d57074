/*
 * Unchecked exception; OtherSubscriber raises it when onNext receives a null item.
 */
package com.norlator.libinternet.exception;

public class UnknownExctption extends RuntimeException {
    public UnknownExctption() {
        super("未知错误");
    }

    public UnknownExctption(String message) {
        super(message);
    }
}
