/*
 * Android side of the platform hooks: it casts the stored activity object to Activity or Context
 * to show an optional interstitial, open a store page and measure the banner height. Store links
 * come from the Globals fields that AndroidGame fills.
 */
package com.belbetor.coolbrickbreaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.AdSize;

class CAndroidPlatformSpecific extends CPlatformSpecific {
    
    public CAndroidPlatformSpecific(Object a_activity) {
        super(a_activity);
    }

    @Override
    public void appBrainInterstitial() {
        if(Globals.storeSpecific_ShowAppBrainInterstitial) {
            // maybeShow leaves the choice of showing anything to the ad library; the Globals flag
            // only decides whether to ask.
            InterstitialBuilder.create().maybeShow((Activity) activity);
        }
    }

    @Override
    public void launchStoreOrBrowser(final String packageName) {
        final Activity app = (Activity) activity;
        // Starting an activity is posted to the UI thread, so callers on the game thread can use
        // this method.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    app.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(Globals.storeSpecific_StoreAppLink + packageName)));
                } catch (Exception e) {
                    // Store app not available, fall back to the web link
                    try {
                        // Builds the same page as a web link; if that fails too, the error is
                        // dropped and nothing opens.
                        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(Globals.storeSpecific_StoreWebLink + packageName)));
                    } catch (Exception e2) {
                    }
                }
            }
        });
    }

    @Override
    public int getBannerHeightInPixels() {
        // Same ad size as the banner in AndroidGame, so the height matches what is on screen for
        // this device.
        return AdSize.SMART_BANNER.getHeightInPixels((Context) activity);
    }

}
