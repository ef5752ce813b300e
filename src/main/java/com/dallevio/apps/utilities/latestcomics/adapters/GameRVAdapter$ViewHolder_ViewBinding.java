/*
 * Connects a GameRVAdapter.ViewHolder to the views of one inflated item layout. The constructor
 * looks up each id under the given root view, checks that it has the expected widget type, and
 * stores it in the matching holder field. unbind later sets those same fields back to null. The
 * constructor has to run before unbind, and unbind succeeds only once per binding object.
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

public class GameRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null on the first unbind, which is how a
   * repeated unbind is detected.
   */
  private GameRVAdapter.ViewHolder target;

  @UiThread
  public GameRVAdapter$ViewHolder_ViewBinding(GameRVAdapter.ViewHolder target, View source) {
    this.target = target;

    // With ButterKnife, a lookup throws if the id is missing under source or the view has the
    // wrong class, and the quoted text names the field in that error.
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.imgSave, "field 'imgSave'", ImageView.class);
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.imgGame, "field 'imgGame'", RoundRectCornerImageView.class);
    target.relImages = Utils.findRequiredViewAsType(source, R.id.relImages, "field 'relImages'", RelativeLayout.class);
    // The field and the layout id have different names here: txtTitleGame is filled from the view
    // with id txtTitleComic.
    target.txtTitleGame = Utils.findRequiredViewAsType(source, R.id.txtTitleComic, "field 'txtTitleGame'", TextView.class);
    target.txtDateComic = Utils.findRequiredViewAsType(source, R.id.txtDateComic, "field 'txtDateComic'", TextView.class);
    target.imgVotesLike = Utils.findRequiredViewAsType(source, R.id.imgVotesLike, "field 'imgVotesLike'", ImageView.class);
    target.txtLikeVotes = Utils.findRequiredViewAsType(source, R.id.txtLikeVotes, "field 'txtLikeVotes'", TextView.class);
    target.imgVotesDislike = Utils.findRequiredViewAsType(source, R.id.imgVotesDislike, "field 'imgVotesDislike'", ImageView.class);
    target.txtDislikeVotes = Utils.findRequiredViewAsType(source, R.id.txtDislikeVotes, "field 'txtDislikeVotes'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
    target.radioLike = Utils.findRequiredViewAsType(source, R.id.radioLike, "field 'radioLike'", RadioButton.class);
    target.radioDislike = Utils.findRequiredViewAsType(source, R.id.radioDislike, "field 'radioDislike'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.txtNumberComic = Utils.findRequiredViewAsType(source, R.id.txtNumberComic, "field 'txtNumberComic'", TextView.class);
    target.txtVolumeName = Utils.findRequiredViewAsType(source, R.id.txtVolumeName, "field 'txtVolumeName'", TextView.class);
    target.txtPublisherName = Utils.findRequiredViewAsType(source, R.id.txtPublisherName, "field 'txtPublisherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRVAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than clearing an already
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is released here, so the holder no longer refers to the
    // item's views.
    target.imgSave = null;
    target.imgGame = null;
    target.relImages = null;
    target.txtTitleGame = null;
    target.txtDateComic = null;
    target.imgVotesLike = null;
    target.txtLikeVotes = null;
    target.imgVotesDislike = null;
    target.txtDislikeVotes = null;
    target.linContent = null;
    target.radioLike = null;
    target.radioDislike = null;
    target.radioGroup = null;
    target.txtNumberComic = null;
    target.txtVolumeName = null;
    target.txtPublisherName = null;
  }
}
