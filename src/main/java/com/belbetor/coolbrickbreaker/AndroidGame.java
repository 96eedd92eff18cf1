/*
 * Builds the Android host activity: it registers the Android platform hooks in Globals, picks
 * store-dependent settings, and makes the window fullscreen, asking for a refresh rate near 60 Hz.
 * It then places the libGDX game view and a bottom banner ad in one RelativeLayout. onCreate has
 * to fill the Globals store fields before the ad reads its unit ID from them. The lifecycle
 * overrides pass pause, resume and destroy on to the banner.
 */
package com.belbetor.coolbrickbreaker;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import com.appbrain.AppBrain;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class AndroidGame extends AndroidApplication {

    /**
     * Null until onCreate builds it, so the lifecycle methods check it before use.
     */
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the game view is created, so game code reaching Globals.platformSpecific
        // finds the Android implementation.
        Globals.platformSpecific = new CAndroidPlatformSpecific(this);

        initializeAppBrain();

        // Has to run before the ad setup below, which reads
        // Globals.storeSpecific_adMobPublisherID.
        setStoreSpecifics();

        RelativeLayout layout = new RelativeLayout(this);

        // Asking for a window feature fails once content has been set, so the failure is logged
        // and startup goes on with the title bar.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ex) {
            log("AndroidApplication", "Content already displayed, cannot request FEATURE_NO_TITLE", ex);
        }

        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        set60Hz();

        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        configuration.useAccelerometer = false;
        configuration.useCompass = false;
        configuration.useGyroscope = false;

        // Added first, so the banner added later is drawn above the game view.
        View gameView = initializeForView(new Game(), configuration);
        layout.addView(gameView);

        setContentView(layout);

        MobileAds.initialize(getApplicationContext());
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(Globals.storeSpecific_adMobPublisherID);
		adView.setBackgroundColor(Color.TRANSPARENT);

		// Anchored bottom centre and sized to its content, so it overlays the bottom edge of the
		// game instead of shrinking it.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, layoutParams);

		adView.loadAd(new AdRequest.Builder().build());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void set60Hz() {
        // The supported-rate query and preferredRefreshRate exist only from API 21, so older
        // devices keep their default rate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Display display = this.getWindowManager().getDefaultDisplay();
            // Kept as the request when no supported rate lies strictly between 59 and 61.
            float refreshRate = 60.0f;
            // Pick a supported refresh rate close to 60 Hz.
            float[] values = display.getSupportedRefreshRates();
            // The last match wins: with supported rates {59.94, 60.0}, both pass the check and
            // 60.0 is requested.
            for (float candidate : values) {
                if (candidate > 59.0f && candidate < 61.0f) {
                    refreshRate = candidate;
                }
            }
            LayoutParams attrs = getWindow().getAttributes();
            attrs.preferredRefreshRate = refreshRate;
            getWindow().setAttributes(attrs);
        }
    }

    /**
     * Sets the defaults first; then the switch overrides only the fields that differ for
     * Constants.appStore. A store value with no case keeps every default.
     */
    public void setStoreSpecifics() {
        Globals.storeSpecific_adMobPublisherID = "YOUR_ADMOB_AD_UNIT_ID_GOOGLE_PLAY";
        Globals.storeSpecific_StoreAppLink = "market://details?id=";
        Globals.storeSpecific_StoreWebLink = "http://play.google.com/store/apps/details?id=";
        Globals.storeSpecific_PromotedGameWhenStarting = "com.example.coollines";
        Globals.storeSpecific_ShowAppBrainInterstitial = true;
        Globals.storeSpecific_ShowMoreGamesButton = true;
        Globals.storeSpecific_ShowRateMenuWhenStarting = true;

        switch (Constants.appStore) {
            case AmazonAppstore:
                Globals.storeSpecific_adMobPublisherID = "YOUR_ADMOB_AD_UNIT_ID_AMAZON";
                Globals.storeSpecific_StoreAppLink = "amzn://apps/android?p=";
                Globals.storeSpecific_StoreWebLink = "http://www.amazon.com/gp/mas/dl/android?p=";
                Globals.storeSpecific_ShowAppBrainInterstitial = false;
                break;
            // This store turns off every promotion: no promoted game (null), no interstitial, no
            // more-games button and no rate prompt.
            case RestrictiveStore:
                Globals.storeSpecific_PromotedGameWhenStarting = null;
                Globals.storeSpecific_ShowAppBrainInterstitial = false;
                Globals.storeSpecific_ShowMoreGamesButton = false;
                Globals.storeSpecific_ShowRateMenuWhenStarting = false;
                break;
            case NonRestrictiveStore:
                Globals.storeSpecific_ShowRateMenuWhenStarting = false;
                break;
        }
    }

    public void initializeAppBrain() {
        AppBrain.init(this);
    }

    @Override
    public void onResume() {
        super.onResume();
		// onCreate may not have reached the ad setup, so the banner is resumed only if it exists.
		if (adView != null) {
			adView.resume();
		}
    }

    @Override
    public void onPause() {
		// The banner is paused before the superclass pauses the activity, the reverse of the order
		// in onResume.
		if (adView != null) {
			adView.pause();
		}
        super.onPause();
    }

    @Override
    protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
        super.onDestroy();
    }
    
}
