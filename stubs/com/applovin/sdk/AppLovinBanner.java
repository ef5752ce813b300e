/*
 * Stand-in for an AppLovin banner ad (see AppLovinSdkUtils): an empty view that shows nothing.
 */
package com.applovin.sdk;

import android.content.Context;
import android.view.View;

public class AppLovinBanner extends View {
    public AppLovinBanner(Context context) {
        super(context);
    }
}
