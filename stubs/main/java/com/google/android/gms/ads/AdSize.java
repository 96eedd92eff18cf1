// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize(50);

    private final int heightInDp;

    private AdSize(int heightInDp) {
        this.heightInDp = heightInDp;
    }

    /** The height in dp times the screen's density. */
    public int getHeightInPixels(Context context) {
        return Math.round(heightInDp * context.getResources().getDisplayMetrics().density);
    }
}
