// Stand-in for the AppBrain ad SDK, which no registry here serves: the interstitial shows nothing.
package com.appbrain;

import android.app.Activity;

public class InterstitialBuilder {

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public boolean maybeShow(Activity activity) {
        return false;
    }
}
