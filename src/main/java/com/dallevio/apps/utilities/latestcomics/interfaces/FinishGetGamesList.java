/*
 * Completion callback that passes a boolean flag and a list of ComicModel entries.
 */
package com.dallevio.apps.utilities.latestcomics.interfaces;

import com.dallevio.apps.utilities.latestcomics.model.ComicModel;

import java.util.List;

public interface FinishGetGamesList {
    void getGame(boolean finish, List<ComicModel> listGame);
}
