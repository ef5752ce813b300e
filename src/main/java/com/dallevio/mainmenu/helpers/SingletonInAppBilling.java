/*
 * Every field and getter is static, so callers read and write through the class itself; Instance
 * only hands out a lazily created object. The preferences and the dialog helper stay null until
 * MainActivity.onCreate sets them. The four cursor values start at 0 and keep whatever was last
 * set for the life of the process.
 */
package com.dallevio.mainmenu.helpers;

import android.content.SharedPreferences;

/**
 * What the app's screens share: the database paths, the app's preferences, the loading dialog, the
 * page size and the paging cursors of the new releases and of the top rated. MainActivity sets it
 * up.
 */
public class SingletonInAppBilling {
    private static SingletonInAppBilling instance;

    /**
     * Utilities reads these preferences through getSharedPreferences, so it must be set before any
     * saved comic or vote is read.
     */
    private static SharedPreferences sharedPreferences;
    private static DialogsHelper dialogsHelper;

    /** Rows asked for a page. */
    private static final int LIMIT_ITEMS_TOP = 10;

    /**
     * The id and value last set for each list. The top rated value is a double, like
     * TotalVoteGameModel's v.
     */
    private static int lastNewReleaseId = 0;
    private static int lastNewReleaseValue = 0;
    private static int lastTopId = 0;
    private static double lastTopValue = 0;

    public static SingletonInAppBilling Instance() {
        if (instance == null) {
            instance = new SingletonInAppBilling();
        }
        return instance;
    }

    public static FirebaseHelper getFirebaseHelper() {
        return FirebaseHelper.getInstance();
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public static void setSharedPreferences(SharedPreferences preferences) {
        sharedPreferences = preferences;
    }

    public static DialogsHelper getDialogsHelper() {
        return dialogsHelper;
    }

    public static void setDialogsHelper(DialogsHelper helper) {
        dialogsHelper = helper;
    }

    public static int getLimitItemsTop() {
        return LIMIT_ITEMS_TOP;
    }

    public static int getLastNewReleaseId() {
        return lastNewReleaseId;
    }

    public static void setLastNewReleaseId(int id) {
        lastNewReleaseId = id;
    }

    public static int getLastNewReleaseValue() {
        return lastNewReleaseValue;
    }

    public static void setLastNewReleaseValue(int value) {
        lastNewReleaseValue = value;
    }

    public static int getLastTopId() {
        return lastTopId;
    }

    public static void setLastTopId(int id) {
        lastTopId = id;
    }

    public static double getLastTopValue() {
        return lastTopValue;
    }

    public static void setLastTopValue(double value) {
        lastTopValue = value;
    }
}
