package com.dallevio.apps.utilities.latestcomics.interfaces;

/**
 * Callback that receives the outcome of a UDID check as one boolean.
 */
public abstract interface CheckUDIDListener {
    void checkUDIDFromFirebase(boolean isCorrect);
}
