// Stand-in for the AppLovin MAX SDK, an ad service that can't be had here (see README).
package com.applovin.mediation;

public final class MaxError {
    public static final int NO_NETWORK = -1009;
    private final int code;

    public MaxError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
