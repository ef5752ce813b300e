/*
 * Completion callback that passes a boolean flag and a list of FilterModel entries to its
 * implementer.
 */
package com.dallevio.apps.utilities.latestcomics.interfaces;

import com.dallevio.apps.utilities.latestcomics.model.FilterModel;

import java.util.List;

public interface FinishGetPlatforms
{
    void getPlatforms(boolean gotplatforms, List<FilterModel> listFilter);
}
