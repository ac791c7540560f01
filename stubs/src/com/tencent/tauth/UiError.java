package com.tencent.tauth;

/**
 * Stand-in for QQ's SDK: why a share through QQ failed.
 */
public class UiError {

    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
