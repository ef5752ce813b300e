/*
 * Binds HomeFragment's view fields to the views of its inflated layout. The constructor looks up
 * each id in source and assigns it to the matching package-visible field of target, so the
 * fragment can use them once bound. unbind sets every one of those fields back to null and may run
 * only once per binding. Between the two calls the fragment holds direct references to its views.
 */
package com.dallevio.apps.utilities.latestcomics.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestcomics.R;
import com.dallevio.apps.utilities.latestcomics.helpers.RoundRectCornerImageView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Wires every @BindView field of HomeFragment to its view in fragment_home. ButterKnife.bind finds
 * this class by its name.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null in unbind, which marks the binding as cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is of another
    // type, and the quoted field name goes into that error. A layout change that drops or retypes
    // a view therefore fails here, at bind time, not later on use.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // This frame holds the details. MainActivity checks its visibility through getFragmentDetails
    // to know whether details are open.
    target.fragmentDetails = Utils.findRequiredViewAsType(source, R.id.fragmentDetails, "field 'fragmentDetails'", FrameLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
    target.spinnerPlatform = Utils.findRequiredViewAsType(source, R.id.spinnerPlatform, "field 'spinnerPlatform'", Spinner.class);
    // The radio group and its two buttons switch between the new releases and the top rated.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioNewReleases = Utils.findRequiredViewAsType(source, R.id.radioNewReleases, "field 'radioNewReleases'", RadioButton.class);
    target.radioTopRated = Utils.findRequiredViewAsType(source, R.id.radioTopRated, "field 'radioTopRated'", RadioButton.class);
    // Each choice has its own list: new releases here, the top rated on the next line.
    target.rvNewReleases = Utils.findRequiredViewAsType(source, R.id.rvNewReleases, "field 'rvNewReleases'", RecyclerView.class);
    target.rvTopGames = Utils.findRequiredViewAsType(source, R.id.rvTopGames, "field 'rvTopGames'", RecyclerView.class);
    target.swipyRefresh = Utils.findRequiredViewAsType(source, R.id.swipyRefresh, "field 'swipyRefresh'", SwipyRefreshLayout.class);
    // linEmpty, linNewReleases and linTopRate are the containers that the fragment shows or hides
    // for each state.
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.linEmpty, "field 'linEmpty'", LinearLayout.class);
    target.linNewReleases = Utils.findRequiredViewAsType(source, R.id.linNewReleases, "field 'linNewReleases'", LinearLayout.class);
    target.linTopRate = Utils.findRequiredViewAsType(source, R.id.linTopRate, "field 'linTopRate'", LinearLayout.class);
    // Places 1 to 3 each get the same set of views: image, content and place layouts, and
    // developer, name, vote-count and comic-number texts. A field whose digit matches belongs to
    // the same place.
    target.imgPlace1 = Utils.findRequiredViewAsType(source, R.id.imgPlace1, "field 'imgPlace1'", RoundRectCornerImageView.class);
    target.imgPlace2 = Utils.findRequiredViewAsType(source, R.id.imgPlace2, "field 'imgPlace2'", RoundRectCornerImageView.class);
    target.imgPlace3 = Utils.findRequiredViewAsType(source, R.id.imgPlace3, "field 'imgPlace3'", RoundRectCornerImageView.class);
    target.relContent1 = Utils.findRequiredViewAsType(source, R.id.relContent1, "field 'relContent1'", RelativeLayout.class);
    target.relContent2 = Utils.findRequiredViewAsType(source, R.id.relContent2, "field 'relContent2'", RelativeLayout.class);
    target.relContent3 = Utils.findRequiredViewAsType(source, R.id.relContent3, "field 'relContent3'", RelativeLayout.class);
    target.relPlace1 = Utils.findRequiredViewAsType(source, R.id.relPlace1, "field 'relPlace1'", RelativeLayout.class);
    target.relPlace2 = Utils.findRequiredViewAsType(source, R.id.relPlace2, "field 'relPlace2'", RelativeLayout.class);
    target.relPlace3 = Utils.findRequiredViewAsType(source, R.id.relPlace3, "field 'relPlace3'", RelativeLayout.class);
    target.txtDeveloper1 = Utils.findRequiredViewAsType(source, R.id.txtDeveloper1, "field 'txtDeveloper1'", TextView.class);
    target.txtDeveloper2 = Utils.findRequiredViewAsType(source, R.id.txtDeveloper2, "field 'txtDeveloper2'", TextView.class);
    target.txtDeveloper3 = Utils.findRequiredViewAsType(source, R.id.txtDeveloper3, "field 'txtDeveloper3'", TextView.class);
    target.txtName1 = Utils.findRequiredViewAsType(source, R.id.txtName1, "field 'txtName1'", TextView.class);
    target.txtName2 = Utils.findRequiredViewAsType(source, R.id.txtName2, "field 'txtName2'", TextView.class);
    target.txtName3 = Utils.findRequiredViewAsType(source, R.id.txtName3, "field 'txtName3'", TextView.class);
    target.txtTotalVotes1 = Utils.findRequiredViewAsType(source, R.id.txtTotalVotes1, "field 'txtTotalVotes1'", TextView.class);
    target.txtTotalVotes2 = Utils.findRequiredViewAsType(source, R.id.txtTotalVotes2, "field 'txtTotalVotes2'", TextView.class);
    target.txtTotalVotes3 = Utils.findRequiredViewAsType(source, R.id.txtTotalVotes3, "field 'txtTotalVotes3'", TextView.class);
    target.txtNumberComic1 = Utils.findRequiredViewAsType(source, R.id.txtNumberComic1, "field 'txtNumberComic1'", TextView.class);
    target.txtNumberComic2 = Utils.findRequiredViewAsType(source, R.id.txtNumberComic2, "field 'txtNumberComic2'", TextView.class);
    target.txtNumberComic3 = Utils.findRequiredViewAsType(source, R.id.txtNumberComic3, "field 'txtNumberComic3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be cleared before the views are released.
    HomeFragment target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a later call hit the check above.
    this.target = null;

    // Nulling the fields lets the views be garbage collected once the fragment's view is
    // destroyed, even if the fragment object lives on. Any fragment code that touches these fields
    // after unbind sees null.
    target.scroll = null;
    target.fragmentDetails = null;
    target.adView = null;
    target.spinnerPlatform = null;
    target.radioGroup = null;
    target.radioNewReleases = null;
    target.radioTopRated = null;
    target.rvNewReleases = null;
    target.rvTopGames = null;
    target.swipyRefresh = null;
    target.linEmpty = null;
    target.linNewReleases = null;
    target.linTopRate = null;
    target.imgPlace1 = null;
    target.imgPlace2 = null;
    target.imgPlace3 = null;
    target.relContent1 = null;
    target.relContent2 = null;
    target.relContent3 = null;
    target.relPlace1 = null;
    target.relPlace2 = null;
    target.relPlace3 = null;
    target.txtDeveloper1 = null;
    target.txtDeveloper2 = null;
    target.txtDeveloper3 = null;
    target.txtName1 = null;
    target.txtName2 = null;
    target.txtName3 = null;
    target.txtTotalVotes1 = null;
    target.txtTotalVotes2 = null;
    target.txtTotalVotes3 = null;
    target.txtNumberComic1 = null;
    target.txtNumberComic2 = null;
    target.txtNumberComic3 = null;
  }
}
