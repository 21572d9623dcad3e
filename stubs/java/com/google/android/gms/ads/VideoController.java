// Stand-in for Google Mobile Ads' VideoController (ad service, not rebuilt here): only the type of
// the video lifecycle listeners that AdDependencyGraph collects.
package com.google.android.gms.ads;

public final class VideoController {

    public abstract static class VideoLifecycleCallbacks {
    }
}
