/*
 * Callback that reports like and dislike counts for a key, plus a flag.
 */
package com.dallevio.apps.utilities.latestcomics.interfaces;

public interface FinishGetVotes {
    void GetVotes(String keyFirebase, boolean finish, int likes, int dislikes);
}
