/*
 * Completion callback that passes a boolean flag and a list of TotalVoteGameModel results to its
 * implementer.
 */
package com.dallevio.apps.utilities.latestcomics.interfaces;

import com.dallevio.apps.utilities.latestcomics.model.TotalVoteGameModel;

import java.util.List;

public interface FinishGetGameByTotalVotes
{
    void GetTotalVotes(boolean finish, List<TotalVoteGameModel> total);
}
