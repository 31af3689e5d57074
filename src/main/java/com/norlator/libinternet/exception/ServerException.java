/*
 * Unchecked exception for a failed data request, with a default message.
 */
package com.norlator.libinternet.exception;

public class ServerException extends RuntimeException {
    public ServerException() {
        super("数据请求失败");
    }

    public ServerException(String message) {
        super(message);
    }
}
