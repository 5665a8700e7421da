/*
 * Unchecked exception that carries a numeric error code next to an optional message.
 */
package com.welrerio.data.common.exception;

/**
 * 业务错误：响应的 code 不是 200 时抛出，message 为响应的 msg
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int errorCode) {
        // This form leaves the message null, so getMessage returns null and only the code
        // describes the error.
        this(errorCode, null);
    }

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
