// Stand-in for Google's User Messaging Platform (consent SDK), which no registry here serves (see README).
package com.google.android.ump;

public final class FormError {
    public static final int NETWORK_ERROR = 2;
    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
