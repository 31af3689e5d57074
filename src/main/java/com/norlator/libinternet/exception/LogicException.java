/*
 * Request-logic failure; unlike its siblings it extends IllegalArgumentException, not
 * RuntimeException directly.
 */
package com.norlator.libinternet.exception;

public class LogicException extends IllegalArgumentException {
    public LogicException() {
        super("数据请求失败");
    }

    public LogicException(String message) {
        super(message);
    }
}
