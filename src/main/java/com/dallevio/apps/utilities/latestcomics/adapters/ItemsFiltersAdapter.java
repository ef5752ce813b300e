/*
 * Supplies rows for a spinner of filters, where each row, selected or in the dropdown, shows one
 * FilterModel's name. The adapter gives ArrayAdapter no data and instead overrides getCount and
 * getView to read the filters list it holds. getView inflates item_custom_spinner_filters only
 * when no row view is passed in. It caches the row's views in a ViewHolder stored as the view's
 * tag and takes them back from the tag on reuse.
 */
package com.dallevio.apps.utilities.latestcomics.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevio.apps.utilities.latestcomics.R;
import com.dallevio.apps.utilities.latestcomics.interfaces.FilterClick;
import com.dallevio.apps.utilities.latestcomics.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class ItemsFiltersAdapter extends ArrayAdapter<String> {
    /**
     * Cached views of one row, kept in the row's tag so a reused row skips the findViewById
     * lookups.
     */
    private static class ViewHolder {
        TextView namePlatformView;
        LinearLayout contentView;
    }

    List<FilterModel> filters = new ArrayList<>();
    Context context;
    FilterClick filterClickListener;

    public ItemsFiltersAdapter(@NonNull Context context, int resource, List<FilterModel> filters, FilterClick itemClickListener) {
        // No list is given to ArrayAdapter; the row count and text come from filters through the
        // overrides below.
        super(context, resource);
        this.context = context;
        this.filters = filters;
        this.filterClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // An empty filters list yields an empty spinner.
        return filters.size();
    }

    // View for the selected item of the spinner
    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // This fresh holder is kept only when a new row is inflated; a reused row replaces it with
        // the one in its tag.
        ViewHolder mViewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.item_custom_spinner_filters, parent, false);

            mViewHolder.namePlatformView = convertView.findViewById(R.id.txtNamePlatform);
            mViewHolder.contentView = convertView.findViewById(R.id.linContent);
            //set viewholder to tag
            convertView.setTag(mViewHolder);
        } else {
            //just reuse the viewholder
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every call because a reused row still shows the name of the filter it held
        // before.
        mViewHolder.namePlatformView.setText(filters.get(position).getName());

        return convertView;
    }

    // Dropdown rows use the same layout as the selected item
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
