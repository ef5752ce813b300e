/*
 * Stand-in for the AppLovin ad SDK, an ad service that is not rebuilt here: only the helper that
 * the app calls to get back to the main thread.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinSdkUtils {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
