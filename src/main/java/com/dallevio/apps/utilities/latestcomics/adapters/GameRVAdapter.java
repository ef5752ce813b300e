/*
 * Fills a RecyclerView with comic rows: each row shows the title, cover, release date, number,
 * volume, publisher, a save toggle, the community like and dislike counts, and the user's own
 * vote. onBindViewHolder fills the row, getVotes fetches the counts asynchronously, setRadios
 * restores the stored vote from preferences, and listeners send vote changes through
 * GetComics.setVote and save changes through setSaveComic or Utilities. The list is shared state
 * that setComicModelList replaces. context is only set in onCreateViewHolder, so setRadios and the
 * listeners depend on a holder having been created first. holder.position records which list index
 * a row shows, so late callbacks can check that it still applies.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevio.apps.utilities.latestcomics.R;
import com.dallevio.apps.utilities.latestcomics.helpers.RoundRectCornerImageView;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetGameDetails;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetVotes;
import com.dallevio.apps.utilities.latestcomics.interfaces.GameClick;
import com.dallevio.apps.utilities.latestcomics.model.ComicDescriptionModel;
import com.dallevio.apps.utilities.latestcomics.model.ComicModel;
import com.dallevio.apps.utilities.latestcomics.model.FilterModel;
import com.dallevio.apps.utilities.latestcomics.model.GetComics;
import com.dallevio.apps.utilities.latestcomics.model.MyVoteComic;
import com.dallevio.apps.utilities.latestcomics.utilities.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GameRVAdapter extends RecyclerView.Adapter<GameRVAdapter.ViewHolder> {
    /**
     * Starts empty. setComicModelList may set it to null, which getItemCount reports as zero rows
     * and onBindViewHolder skips.
     */
    List<ComicModel> comicModels = new ArrayList<>();
    List<FilterModel> filterModels;
    GameClick gameClickListener;
    /**
     * Null until the first onCreateViewHolder. setRadios, setVote and the save helpers read it.
     */
    Context context;

    public GameRVAdapter(List<FilterModel> filterModelslist, GameClick gameClick) {
        filterModels = filterModelslist;
        gameClickListener = gameClick;
    }

    /**
     * Returns the adapter's own list, so changes a caller makes to it change what the adapter
     * shows.
     */
    public List<ComicModel> getComicModelList() {
        return comicModels;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_new_releases, parent, false);
        ViewHolder holder = new ViewHolder(root);
        context = parent.getContext();
        // Each new holder reloads every comic's vote from preferences into its model, so this
        // loop's cost grows with the list size times the number of holders created.
        for (int i = 0; i < comicModels.size(); i++) {
            getComicModelList().get(i).setMyVote(Utilities.getVoteByGamePreferences(context, comicModels.get(i).getKeyFirebase()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GameRVAdapter.ViewHolder holder, int position) {

        if (comicModels != null) {
            holder.txtTitleGame.setText(comicModels.get(position).getName());

            // A null or empty image URL skips the Picasso load.
            if (comicModels.get(position).getImage() != null && !comicModels.get(position).getImage().isEmpty()) {

                Picasso.get().load(comicModels.get(position).getImage()).into(holder.imgGame);

            }

            holder.txtDateComic.setText(Utilities.getFormatedDate(String.valueOf(comicModels.get(position).getRelease()), 0));

            if (comicModels.get(position).isSaved()) {
                holder.imgSave.setImageResource(R.drawable.save_active);
            } else {
                holder.imgSave.setImageResource(R.drawable.save);
            }

            // Set before getVotes, because getVotes uses holder.position both to choose the comic
            // and to check its callback.
            holder.position = position;
            // For a comic number of 12 the row shows "#12".
            holder.txtNumberComic.setText("#" + comicModels.get(position).getNumber());
            holder.txtVolumeName.setText(Utilities.setTextFromHTML(comicModels.get(position).getVolume_name()));
            holder.txtPublisherName.setText(comicModels.get(position).getPublisher_name());
            getVotes(holder);
            // The last bind's listener is dropped first, so restoring the stored vote sends none.
            holder.radioGroup.setOnCheckedChangeListener(null);
            setRadios(holder, position);

            holder.position = position;
            // A like maps to vote 1 and a dislike to vote 2. A checkedId of -1, as clearCheck
            // produces, matches neither, so the model keeps its previous vote while setVote is
            // still called.
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // The list may have shrunk since this row was bound, so an index past its end
                    // sends no vote.
                    if (holder.position < comicModels.size()) {
                        if (checkedId == R.id.radioLike) {
                            comicModels.get(holder.position).setMyVote(1);
                        } else if (checkedId == R.id.radioDislike) {
                            comicModels.get(holder.position).setMyVote(2);
                        }
                        // Sends the comic's key, name and new vote; when the request finishes, the
                        // counts are fetched again so the row shows the new totals.
                        GetComics.setVote(new MyVoteComic(comicModels.get(holder.position).getKeyFirebase(), comicModels.get(holder.position).getName(), comicModels.get(holder.position).getMyVote()), context, new FinishAction() {
                            @Override
                            public void finish(boolean response) {
                                getVotes(holder);
                            }
                        });

                        // Checks the radios again from the vote stored in preferences.
                        setRadios(holder, holder.position);
                    }
                }
            });

            holder.linContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the index captured when this row was bound, not holder.position.
                    gameClickListener.clickGame(comicModels.get(position));
                }
            });

            holder.radioLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping like also marks the comic as saved and stores it through
                    // setSaveComic.
                    comicModels.get(position).setSaved(true);
                    setSaveComic(holder.position, holder);
                }
            });

            holder.imgSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Flips the saved flag. If it goes from false to true, the details are fetched
                    // and stored; if it goes from true to false, the preference entry is removed
                    // and the icon turns inactive at once.
                    comicModels.get(position).setSaved(!comicModels.get(position).isSaved());
                    if (comicModels.get(position).isSaved()) {
                        setSaveComic(holder.position, holder);
                    } else {
                        Utilities.removeGameSavedPreferences(context, comicModels.get(position).getKeyFirebase());
                        holder.imgSave.setImageResource(R.drawable.save);
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (comicModels == null) {
            return 0;

        } else {
            return comicModels.size();
        }
    }

    public void setComicModelList(List<ComicModel> comicModelList) {
        // Only replaces the reference. No notify method is called, so the caller has to trigger
        // the RecyclerView refresh.
        this.comicModels = comicModelList;
    }

    /**
     * Inner class, so its listeners can reach the adapter's list and context. ButterKnife fills
     * the annotated fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgSave)
        ImageView imgSave;
        @BindView(R.id.imgGame)
        RoundRectCornerImageView imgGame;
        @BindView(R.id.relImages)
        RelativeLayout relImages;
        @BindView(R.id.txtTitleComic)
        TextView txtTitleGame;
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
        @BindView(R.id.linContent)
        LinearLayout linContent;
        @BindView(R.id.radioLike)
        RadioButton radioLike;
        @BindView(R.id.radioDislike)
        RadioButton radioDislike;
        @BindView(R.id.radioGroup)
        RadioGroup radioGroup;
        /**
         * List index last bound to this holder; listeners and asynchronous callbacks compare
         * against it.
         */
        int position;
        @BindView(R.id.txtNumberComic)
        TextView txtNumberComic;
        @BindView(R.id.txtVolumeName)
        TextView txtVolumeName;
        @BindView(R.id.txtPublisherName)
        TextView txtPublisherName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView.
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * The callback writes only while the holder still shows the comic that was asked for. Only the
     * index range is checked before the request.
     */
    final void getVotes(final ViewHolder holder) {
        if (holder.position < comicModels.size())
            GetComics.GetVotesByGame(comicModels.get(holder.position).getKeyFirebase(), new FinishGetVotes() {
                @Override
                public void GetVotes(String keyFirebase, boolean finish, int like, int dislike) {
                    if (holder.position >= comicModels.size() || !comicModels.get(holder.position).getKeyFirebase().equals(keyFirebase)) return;

                    holder.txtLikeVotes.setText(String.valueOf(like));
                    holder.txtDislikeVotes.setText(String.valueOf(dislike));
                    // With 5 likes and 3 dislikes the like icon is purple and the dislike icon
                    // gray. With 4 and 4, both icons are gray.
                    if (like > dislike) {
                        holder.imgVotesLike.setImageResource(R.drawable.like_purple_sm);
                        holder.imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);
                    } else if (like < dislike) {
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
     * Takes the vote from preferences under the comic's key rather than from the model's myVote,
     * and needs context to be set already.
     */
    final void setRadios(final ViewHolder holder, int position) {
        // stored vote: 1 = like, 2 = dislike
        int vote = Utilities.getVoteByGamePreferences(context, comicModels.get(position).getKeyFirebase());
        // Any stored value other than 1 or 2 clears both radio buttons.
        switch (vote) {
            case 1:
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

    private void setSaveComic(int position, final ViewHolder holder) {
        // The preference write and the active icon both wait for the detail fetch, so the icon
        // changes only after the callback runs. The comic is read from the list again at that
        // moment using the same index.
        GetComics.GetGamesById(context, comicModels.get(position).getKeyFirebase(), new FinishGetGameDetails() {
            @Override
            public void GetGameDetails(boolean result, ComicDescriptionModel comicDescriptionModel) {
                Utilities.saveGamePreferences(context, comicDescriptionModel, comicModels.get(position));
                holder.imgSave.setImageResource(R.drawable.save_active);
            }
        });
    }
}
