/*
 * Stand-in for the ad request of the ads SDK, which no registry here serves; it carries nothing.
 */
package com.google.android.gms.ads;

/**
 * Carries no data in this stub, unlike the SDK's request, which holds keywords and extras.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
