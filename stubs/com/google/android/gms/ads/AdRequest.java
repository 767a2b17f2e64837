/*
 * Stand-in for the ads library's ad request (Google's ads service, which no reachable registry
 * serves). It holds nothing, since the AdView stand-in sends no request.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        /**
         * Ignores the id, unlike the library's builder.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
