// Stand-in for Google Mobile Ads' AdRequest (ad service, not rebuilt here): a plain request with
// no targeting, and the error code an ad load reports when no ad fills it.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
