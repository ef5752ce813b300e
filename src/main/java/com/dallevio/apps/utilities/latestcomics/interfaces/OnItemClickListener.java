/*
 * Click callback that passes the selected item as a plain String.
 */
package com.dallevio.apps.utilities.latestcomics.interfaces;

public interface OnItemClickListener {
    void onItemClick(String item);
}
