package com.selteno.firelauncher.advertising;

/**
 * An ad provider's failure: its error code and message.
 */
public class AdvertisingError {
    private final int errorCode;
    private final String message;

    public AdvertisingError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
