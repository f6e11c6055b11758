// Stand-in for Google Mobile Ads (not served): a failed load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
