/*
 * Connects a GameRVDetailsAdapter.ViewHolder to the views of one inflated row and later detaches
 * them, following ButterKnife's Unbinder contract. The constructor looks up each view by its R.id
 * inside the given source view and writes it into the matching package-visible holder field.
 * unbind() clears the same fields to null. A field bound here but not cleared in unbind() would
 * keep its view after unbinding. An instance can be unbound once; a second call throws.
 */
package com.dallevio.apps.utilities.latestcomics.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestcomics.R;
import com.dallevio.apps.utilities.latestcomics.helpers.RoundRectCornerImageView;

public class GameRVDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is null after unbind(), which is how a repeated unbind() is detected.
   */
  private GameRVDetailsAdapter.ViewHolder target;

  @UiThread
  public GameRVDetailsAdapter$ViewHolder_ViewBinding(GameRVDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the row
    // has no view with that id or the view is not of the given class. A layout missing any of
    // these sixteen ids therefore fails here instead of leaving a null field.
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.imgSave, "field 'imgSave'", ImageView.class);
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.imgGame, "field 'imgGame'", RoundRectCornerImageView.class);
    target.relImages = Utils.findRequiredViewAsType(source, R.id.relImages, "field 'relImages'", RelativeLayout.class);
    target.txtTitleComic = Utils.findRequiredViewAsType(source, R.id.txtTitleComic, "field 'txtTitleComic'", TextView.class);
    target.txtDateComic = Utils.findRequiredViewAsType(source, R.id.txtDateComic, "field 'txtDateComic'", TextView.class);
    target.imgVotesLike = Utils.findRequiredViewAsType(source, R.id.imgVotesLike, "field 'imgVotesLike'", ImageView.class);
    target.txtLikeVotes = Utils.findRequiredViewAsType(source, R.id.txtLikeVotes, "field 'txtLikeVotes'", TextView.class);
    target.imgVotesDislike = Utils.findRequiredViewAsType(source, R.id.imgVotesDislike, "field 'imgVotesDislike'", ImageView.class);
    target.txtDislikeVotes = Utils.findRequiredViewAsType(source, R.id.txtDislikeVotes, "field 'txtDislikeVotes'", TextView.class);
    target.txtVolumeName = Utils.findRequiredViewAsType(source, R.id.txtVolumeName, "field 'txtVolumeName'", TextView.class);
    target.txtPublisherName = Utils.findRequiredViewAsType(source, R.id.txtPublisherName, "field 'txtPublisherName'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
    target.radioLike = Utils.findRequiredViewAsType(source, R.id.radioLike, "field 'radioLike'", RadioButton.class);
    target.radioDislike = Utils.findRequiredViewAsType(source, R.id.radioDislike, "field 'radioDislike'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.txtNumberComic = Utils.findRequiredViewAsType(source, R.id.txtNumberComic, "field 'txtNumberComic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRVDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a second unbind() finds null and
    // throws. The fields are then nulled through the local copy.
    this.target = null;

    // Nulls every field the constructor set, so the holder no longer references the row's views.
    target.imgSave = null;
    target.imgGame = null;
    target.relImages = null;
    target.txtTitleComic = null;
    target.txtDateComic = null;
    target.imgVotesLike = null;
    target.txtLikeVotes = null;
    target.imgVotesDislike = null;
    target.txtDislikeVotes = null;
    target.txtVolumeName = null;
    target.txtPublisherName = null;
    target.linContent = null;
    target.radioLike = null;
    target.radioDislike = null;
    target.radioGroup = null;
    target.txtNumberComic = null;
  }
}
