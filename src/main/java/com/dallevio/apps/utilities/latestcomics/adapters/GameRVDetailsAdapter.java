/*
 * Binds a list of ComicDescriptionModel records to the rows of a RecyclerView. Each row shows
 * title, cover, release date, number, volume, publisher, save state, vote counts and the user's
 * own like or dislike. onCreateViewHolder records the Context and reloads each item's stored vote
 * from preferences. onBindViewHolder fills the row, sets holder.position, requests vote counts
 * through getVotes, and installs listeners that save or unsave a comic, open it through GameClick,
 * or send a vote through GetComics.setVote. Vote results come back through FinishAction: they
 * refresh the counts on success and always reach the caller's finishAction.
 */
package com.dallevio.apps.utilities.latestcomics.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevio.apps.utilities.latestcomics.R;
import com.dallevio.apps.utilities.latestcomics.helpers.RoundRectCornerImageView;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetVotes;
import com.dallevio.apps.utilities.latestcomics.interfaces.GameClick;
import com.dallevio.apps.utilities.latestcomics.model.ComicDescriptionModel;
import com.dallevio.apps.utilities.latestcomics.model.ComicModel;
import com.dallevio.apps.utilities.latestcomics.model.GetComics;
import com.dallevio.apps.utilities.latestcomics.model.MyVoteComic;
import com.dallevio.apps.utilities.latestcomics.utilities.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for comic rows built from their full detail records.
 */
public class GameRVDetailsAdapter extends RecyclerView.Adapter<GameRVDetailsAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy; the constructor and setGameModelList replace
     * it. Bind-time listeners look items up in it by index when they fire.
     */
    List<ComicDescriptionModel> items = new ArrayList<>();
    GameClick gameClickListener;
    FinishAction finishAction;

    /**
     * Set only in onCreateViewHolder. The vote, save and unsave listeners use it, and a holder is
     * always created before any bind.
     */
    Context context;

    public GameRVDetailsAdapter(List<ComicDescriptionModel> gameModels, GameClick itemClickListener, FinishAction finishAction) {
        items = gameModels;
        this.gameClickListener = itemClickListener;
        this.finishAction = finishAction;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_new_releases, parent, false);
        ViewHolder rcv = new ViewHolder(v);

        context = parent.getContext();
        // Runs on each holder creation and overwrites every item's myVote with the value stored in
        // preferences, so setRadios shows persisted votes. With n items, each new holder costs n
        // preference reads.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setMyVote(Utilities.getVoteByGamePreferences(context, items.get(i).getId()));
        }

        return rcv;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The index this holder was last bound to. onBindViewHolder writes it before getVotes
         * reads it.
         */
        int position;

        @BindView(R.id.imgSave)
        ImageView imgSave;
        @BindView(R.id.imgGame)
        RoundRectCornerImageView imgGame;
        @BindView(R.id.relImages)
        RelativeLayout relImages;
        @BindView(R.id.txtTitleComic)
        TextView txtTitleComic;
        @BindView(R.id.txtDateComic)
        TextView txtDateComic;
        @BindView(R.id.imgVotesLike)
        ImageView imgVotesLike;
        @BindView(R.id.txtLikeVotes)
        TextView txtLikeVotes;
        @BindView(R.id.imgVotesDislike)
        ImageView imgVotesDislike;
        @BindView(R.id.txtDislikeVotes)
        TextView txtDislikeVotes;
        @BindView(R.id.txtVolumeName)
        TextView txtVolumeName;
        @BindView(R.id.txtPublisherName)
        TextView txtPublisherName;
        @BindView(R.id.linContent)
        LinearLayout linContent;
        @BindView(R.id.radioLike)
        RadioButton radioLike;
        @BindView(R.id.radioDislike)
        RadioButton radioDislike;
        @BindView(R.id.radioGroup)
        RadioGroup radioGroup;
        @BindView(R.id.txtNumberComic)
        TextView txtNumberComic;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Fetches the like and dislike counts for the item at holder.position. They are stored in that
     * item, and shown only while the holder still shows it when the callback runs.
     */
    final void getVotes(GameRVDetailsAdapter.ViewHolder holder) {
        // The item is captured now so that a late response still writes its counts to the comic it
        // was asked for, even if the holder has moved on.
        final ComicDescriptionModel item = items.get(holder.position);
        GetComics.GetVotesByGame(item.getId(), new FinishGetVotes() {
            @Override
            public void GetVotes(String keyFirebase, boolean finish, int likes, int dislikes) {
                item.setLikes(likes);
                item.setDislikes(dislikes);
                // Example: a holder bound at 3 sends the request and is rebound at 7 before the
                // reply arrives. holder.position is then 7 and items.get(7) is not the captured
                // item, so only the model is updated.
                if (holder.position >= items.size() || items.get(holder.position) != item) return;

                holder.txtLikeVotes.setText(String.valueOf(likes));
                holder.txtDislikeVotes.setText(String.valueOf(dislikes));


                // Purple marks the larger side: 5 likes and 2 dislikes gives a purple like and a
                // gray dislike. A tie, including 0 and 0, grays both.
                if (likes > dislikes) {
                    holder.imgVotesLike.setImageResource(R.drawable.like_purple_sm);
                    holder.imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);
                } else if (likes < dislikes) {
                    holder.imgVotesDislike.setImageResource(R.drawable.dislike_purpule_sm);
                    holder.imgVotesLike.setImageResource(R.drawable.like_gray_sm);

                } else {
                    holder.imgVotesLike.setImageResource(R.drawable.like_gray_sm);
                    holder.imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);
                }
            }
        });
    }

    /**
     * A vote of 1 checks like and 2 checks dislike. Any other value clears the radios.
     */
    final void setRadios(GameRVDetailsAdapter.ViewHolder holder, int position) {
        switch (items.get(position).getMyVote()) {
            case 1:
                // Inside a RadioGroup, checking one button unchecks the other, so a stored vote of
                // 2 after a 1 moves the check.
                holder.radioLike.setChecked(true);
                break;
            case 2:
                holder.radioDislike.setChecked(true);

                break;
            default:
                holder.radioGroup.clearCheck();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Swaps the list without notifying observers and without reloading votes from preferences;
     * only onCreateViewHolder reloads them.
     */
    public void setGameModelList(List<ComicDescriptionModel> gameModels) {
        items = gameModels;

    }


    @Override
    public void onBindViewHolder(@NonNull final GameRVDetailsAdapter.ViewHolder holder, final int position) {
        holder.txtTitleComic.setText(items.get(position).getName());

        // Picasso loads the image in the background and replaces any earlier request for the same
        // ImageView, so a recycled row does not keep the previous cover.
        Picasso.get().load(items.get(position).getImage()).into(holder.imgGame);
        int releaseNumber = items.get(position).getRelease();

        // The release value may be negative; the date is formatted from its absolute value
        if (releaseNumber < 0)
            releaseNumber = releaseNumber * (-1);

        holder.txtDateComic.setText(Utilities.getFormatedDate(String.valueOf(releaseNumber), 0));
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time; the click uses whatever item sits at that
                // index when it fires.
                gameClickListener.clickGame(ComicModel.setGameModel(
                        items.get(position)));
            }
        });

        // The icon follows the item's saved flag, which the like and save listeners below also
        // change.
        if (items.get(position).isSaved()) {
            holder.imgSave.setImageResource(R.drawable.save_active);
        } else {
            holder.imgSave.setImageResource(R.drawable.save);
        }

        // This must come before getVotes, which reads the item through holder.position.
        holder.position = position;
        getVotes(holder);
        // Runs with no radio listener, neither this bind's nor the last one's, so restoring the
        // stored vote does not send a vote.
        holder.radioGroup.setOnCheckedChangeListener(null);
        setRadios(holder, position);

        holder.txtNumberComic.setText("#" + items.get(position).getNumber());
        holder.txtVolumeName.setText(HtmlCompat.fromHtml(items.get(position).getVolume_name(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        holder.txtPublisherName.setText(items.get(position).getPublisher_name());

        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A check on radioLike records 1 and a check on radioDislike records 2. Any other
                // checkedId leaves myVote as it was, and that value is still sent below.
                switch (checkedId) {
                    case R.id.radioLike:

                        items.get(position).setMyVote(1);
                        break;

                    case R.id.radioDislike:

                        items.get(position).setMyVote(2);

                        break;
                }
                // The vote is sent with the item's id and name. The callback receives whether it
                // was stored.
                GetComics.setVote(new MyVoteComic(items.get(position).getId(), items.get(position).getName(), items.get(position).getMyVote()), context, new FinishAction() {
                    @Override
                    public void finish(boolean msg) {
                        if (msg) {
                            // Counts are refreshed only when the vote was stored. finishAction
                            // below is told the same result.
                            getVotes(holder);
                        }

                        finishAction.finish(msg);
                    }
                });

                // myVote now matches the checked button, so setChecked(true) on it changes nothing
                // and the listener is not re-entered.
                setRadios(holder, position);

            }
        });

        // Replaces the click listener set earlier with one of the same effect, since a view keeps
        // only its last OnClickListener.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameClickListener.clickGame(ComicModel.setGameModel(
                        items.get(position)));
            }
        });

        // Clicking like also marks the comic saved, stores it in preferences and lights the save
        // icon. This listener runs alongside the checked-change listener above.
        holder.radioLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setSaved(true);
                Utilities.saveGamePreferences(context, items.get(position), ComicModel.setGameModel(items.get(position)));
                holder.imgSave.setImageResource(R.drawable.save_active);
            }
        });

        holder.imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the saved flag. When the comic is now saved it is stored; otherwise it
                // is removed from preferences by id. The icon is updated to match.
                items.get(position).setSaved(!items.get(position).isSaved());
                if (items.get(position).isSaved()) {
                    Utilities.saveGamePreferences(context, items.get(position), ComicModel.setGameModel(items.get(position)));
                    holder.imgSave.setImageResource(R.drawable.save_active);
                } else {
                    Utilities.removeGameSavedPreferences(context, items.get(position).getId());
                    holder.imgSave.setImageResource(R.drawable.save);
                }
            }
        });
    }
}
