/*
 * Click callback with two overloads, so implementers handle a selection of either a ComicModel or
 * a ComicSavedModel.
 */
package com.dallevio.apps.utilities.latestcomics.interfaces;

import com.dallevio.apps.utilities.latestcomics.model.ComicModel;
import com.dallevio.apps.utilities.latestcomics.model.ComicSavedModel;

public interface GameClick {
    void clickGame(ComicModel gameModel);
    void clickGame(ComicSavedModel gameModel);
}
