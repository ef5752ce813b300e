/*
 * Completion callback that passes a boolean flag and one ComicDescriptionModel to its implementer.
 */
package com.dallevio.apps.utilities.latestcomics.interfaces;

import com.dallevio.apps.utilities.latestcomics.model.ComicDescriptionModel;

public interface FinishGetGameDetails {
    void GetGameDetails(boolean finish, ComicDescriptionModel gameModel);
}
