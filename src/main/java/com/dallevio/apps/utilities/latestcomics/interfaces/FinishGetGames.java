/*
 * Completion callback that passes a boolean flag and a single ComicModel.
 */
package com.dallevio.apps.utilities.latestcomics.interfaces;

import com.dallevio.apps.utilities.latestcomics.model.ComicModel;

public interface FinishGetGames {
    void getGame(boolean finish, ComicModel gameModel);
}
