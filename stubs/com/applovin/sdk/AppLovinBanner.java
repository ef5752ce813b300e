/*
 * Stand-in for an AppLovin banner ad (see AppLovinSdkUtils): an empty view that shows nothing and
 * takes no room.
 */
package com.applovin.sdk;

import android.content.Context;
import android.view.View;

public class AppLovinBanner extends View {
    public AppLovinBanner(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
