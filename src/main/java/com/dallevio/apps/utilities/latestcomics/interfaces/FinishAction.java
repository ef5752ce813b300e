/*
 * Completion callback that reports one boolean flag when an action ends.
 */
package com.dallevio.apps.utilities.latestcomics.interfaces;

public interface FinishAction
{
    void finish(boolean finish);
}
