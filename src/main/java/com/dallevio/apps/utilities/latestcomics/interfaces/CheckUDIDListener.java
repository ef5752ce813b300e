/*
 * Callback interface whose one method receives a boolean verdict for a UDID check.
 */
package com.dallevio.apps.utilities.latestcomics.interfaces;

public interface CheckUDIDListener {
    void checkUDIDFromFirebase(boolean isCorrect);
}
