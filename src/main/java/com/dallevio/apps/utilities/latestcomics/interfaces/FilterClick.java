/*
 * Callback interface that hands a clicked FilterModel to its implementer.
 */
package com.dallevio.apps.utilities.latestcomics.interfaces;

import com.dallevio.apps.utilities.latestcomics.model.FilterModel;

public interface FilterClick {
    void click(FilterModel filterModel);
}
