/*
 * Connects ComicDetailsFragment's annotated fields to views in an inflated layout, and routes the
 * three read-more clicks to its onViewClicked. The constructor looks up each id in source, checks
 * its type and assigns it, failing if a view is missing or of the wrong class. The three clickable
 * views are also kept here so unbind can detach their listeners. unbind nulls every view field on
 * the fragment and on this object, and may run only once.
 */
package com.dallevio.apps.utilities.latestcomics.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestcomics.R;
import com.dallevio.apps.utilities.latestcomics.helpers.RoundRectCornerImageView;

/**
 * target is null only after unbind, which is how a repeated unbind is detected.
 */
public class ComicDetailsFragment_ViewBinding implements Unbinder {
  private ComicDetailsFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same applies to the two
   * fields below.
   */
  private View txtReadMoreView;

  private View txtReadMoreVolumeView;

  private View txtReadMorePublisherView;

  @UiThread
  public ComicDetailsFragment_ViewBinding(final ComicDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is absent from source
    // or the view is not of the requested class.
    target.imgVotesLike = Utils.findRequiredViewAsType(source, R.id.imgVotesLike, "field 'imgVotesLike'", ImageView.class);
    target.txtLikeVotes = Utils.findRequiredViewAsType(source, R.id.txtLikeVotes, "field 'txtLikeVotes'", TextView.class);
    target.imgVotesDislike = Utils.findRequiredViewAsType(source, R.id.imgVotesDislike, "field 'imgVotesDislike'", ImageView.class);
    target.txtDislikeVotes = Utils.findRequiredViewAsType(source, R.id.txtDislikeVotes, "field 'txtDislikeVotes'", TextView.class);
    target.linSave = Utils.findRequiredViewAsType(source, R.id.linSave, "field 'linSave'", LinearLayout.class);
    target.txtSaved = Utils.findRequiredViewAsType(source, R.id.txtSaved, "field 'txtSaved'", TextView.class);
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.imgGame, "field 'imgGame'", RoundRectCornerImageView.class);
    target.imgSavedIcon = Utils.findRequiredViewAsType(source, R.id.imgSavedIcon, "field 'imgSavedIcon'", ImageView.class);
    target.radioLike = Utils.findRequiredViewAsType(source, R.id.radioLike, "field 'radioLike'", RadioButton.class);
    target.radioDislike = Utils.findRequiredViewAsType(source, R.id.radioDislike, "field 'radioDislike'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.txtTitleComic = Utils.findRequiredViewAsType(source, R.id.txtTitleComic, "field 'txtTitleComic'", TextView.class);
    target.txtVolumeName = Utils.findRequiredViewAsType(source, R.id.txtVolumeName, "field 'txtVolumeName'", TextView.class);
    target.txtVolumeNameSecondary = Utils.findRequiredViewAsType(source, R.id.txtVolumeNameSecondary, "field 'txtVolumeNameSecondary'", TextView.class);
    target.txtPublisherName = Utils.findRequiredViewAsType(source, R.id.txtPublisherName, "field 'txtPublisherName'", TextView.class);
    target.txtDateComic = Utils.findRequiredViewAsType(source, R.id.txtDateComic, "field 'txtDateComic'", TextView.class);
    target.txtNumberComic = Utils.findRequiredViewAsType(source, R.id.txtNumberComic, "field 'txtNumberComic'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.imgGameSecundary = Utils.findRequiredViewAsType(source, R.id.imgGameSecundary, "field 'imgGameSecundary'", ImageView.class);
    target.txtIssuesStartedIn = Utils.findRequiredViewAsType(source, R.id.txtIssuesStartedIn, "field 'txtIssuesStartedIn'", TextView.class);
    target.txtVolumeDescription = Utils.findRequiredViewAsType(source, R.id.txtVolumeDescription, "field 'txtVolumeDescription'", TextView.class);
    target.imgPublisher = Utils.findRequiredViewAsType(source, R.id.imgPublisher, "field 'imgPublisher'", RoundRectCornerImageView.class);
    target.txtPublisherNameSecundary = Utils.findRequiredViewAsType(source, R.id.txtPublisherNameSecundary, "field 'txtPublisherNameSecundary'", TextView.class);
    target.txtPublisherDescription = Utils.findRequiredViewAsType(source, R.id.txtPublisherDescription, "field 'txtPublisherDescription'", TextView.class);
    // Looked up with findRequiredView and then cast, rather than in one call, because the same
    // view is both a field and a click source; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.txtReadMore, "field 'txtReadMore' and method 'onViewClicked'");
    target.txtReadMore = Utils.castView(view, R.id.txtReadMore, "field 'txtReadMore'", TextView.class);
    txtReadMoreView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtReadMoreVolume, "field 'txtReadMoreVolume' and method 'onViewClicked'");
    target.txtReadMoreVolume = Utils.castView(view, R.id.txtReadMoreVolume, "field 'txtReadMoreVolume'", TextView.class);
    txtReadMoreVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtReadMorePublisher, "field 'txtReadMorePublisher' and method 'onViewClicked'");
    target.txtReadMorePublisher = Utils.castView(view, R.id.txtReadMorePublisher, "field 'txtReadMorePublisher'", TextView.class);
    txtReadMorePublisherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor: it clears every fragment field and detaches the three listeners, so
   * the views no longer call into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComicDetailsFragment target = this.target;
    // Guards against a second call, which would otherwise dereference the cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call fails at the guard above.
    this.target = null;

    target.imgVotesLike = null;
    target.txtLikeVotes = null;
    target.imgVotesDislike = null;
    target.txtDislikeVotes = null;
    target.linSave = null;
    target.txtSaved = null;
    target.imgGame = null;
    target.imgSavedIcon = null;
    target.radioLike = null;
    target.radioDislike = null;
    target.radioGroup = null;
    target.txtTitleComic = null;
    target.txtVolumeName = null;
    target.txtVolumeNameSecondary = null;
    target.txtPublisherName = null;
    target.txtDateComic = null;
    target.txtNumberComic = null;
    target.txtDescription = null;
    target.imgGameSecundary = null;
    target.txtIssuesStartedIn = null;
    target.txtVolumeDescription = null;
    target.imgPublisher = null;
    target.txtPublisherNameSecundary = null;
    target.txtPublisherDescription = null;
    target.txtReadMore = null;
    target.txtReadMoreVolume = null;
    target.txtReadMorePublisher = null;

    // Each listener is removed before the reference is dropped; clearing the reference first would
    // leave the view still calling onViewClicked.
    txtReadMoreView.setOnClickListener(null);
    txtReadMoreView = null;
    txtReadMoreVolumeView.setOnClickListener(null);
    txtReadMoreVolumeView = null;
    txtReadMorePublisherView.setOnClickListener(null);
    txtReadMorePublisherView = null;
  }
}
