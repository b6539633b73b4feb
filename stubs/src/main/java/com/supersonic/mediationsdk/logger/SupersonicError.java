// Stand-in for the Supersonic mediation SDK's SupersonicError, under the name the app calls; a
// plain placeholder, not the real service.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
    private final int code;
    private final String message;

    public SupersonicError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "SupersonicError " + code + ": " + message;
    }
}
