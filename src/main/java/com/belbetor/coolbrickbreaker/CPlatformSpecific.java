package com.belbetor.coolbrickbreaker;

/**
 * The platform layer. This base does nothing and has no banner; the Android activity replaces it
 * with CAndroidPlatformSpecific when it starts.
 */
class CPlatformSpecific {

    protected Object activity;

    public CPlatformSpecific(Object a_activity) {
        activity = a_activity;
    }

    public void appBrainInterstitial() {
    }

    public void launchStoreOrBrowser(final String packageName) {
    }

    public int getBannerHeightInPixels() {
        return 0;
    }

}
