/*
 * Stand-in for an AppLovin interstitial ad (see AppLovinSdkUtils): showing one shows nothing; the
 * request is only logged.
 */
package com.applovin.sdk;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitial {
    public static void show(Activity activity) {
        Log.i("AppLovin", "interstitial requested (stand-in: nothing is shown)");
    }
}
