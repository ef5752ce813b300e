package com.dallevio.mainmenu.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The loading dialog of one activity.
 */
public class DialogsHelper {
    private final Activity activity;
    private Dialog loading;

    public DialogsHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the loading dialog, once however often it is called. cancelable lets the user close it.
     */
    public void showLoading(boolean cancelable) {
        if (loading == null) {
            loading = new Dialog(activity);
            loading.setContentView(new ProgressBar(activity));
        }
        loading.setCancelable(cancelable);
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
