// Stand-in for the AppBrain ad SDK, which no registry here serves: it starts nothing.
package com.appbrain;

import android.content.Context;

public class AppBrain {

    public static void init(Context context) {
    }
}
