/*
 * Shows the user's saved comics in a RecyclerView, one row per ComicSavedModel, with cover, title,
 * release date, volume, publisher, issue number, vote counts and the user's own like or dislike.
 * onCreateViewHolder inflates a row and records the context that setRadios and the vote and save
 * handlers read. onBindViewHolder fills the row, starts an asynchronous vote-count fetch through
 * getVotes, and attaches the listeners. Choosing a radio stores the vote on both models, sends it
 * with GetComics.setVote and refetches the counts on success. Tapping the save icon removes that
 * comic from preferences and from the shared list, and finishListener hears finish(true) once the
 * list is empty.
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
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetVotes;
import com.dallevio.apps.utilities.latestcomics.interfaces.GameClick;
import com.dallevio.apps.utilities.latestcomics.model.ComicSavedModel;
import com.dallevio.apps.utilities.latestcomics.model.GetComics;
import com.dallevio.apps.utilities.latestcomics.model.MyVoteComic;
import com.dallevio.apps.utilities.latestcomics.utilities.Utilities;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SavedGamesRVAdapter
        extends RecyclerView.Adapter<SavedGamesRVAdapter.ViewHolder> {
    GameClick gameClickListener;
    /**
     * Same list object the caller passed in, so removals in the save handler also change the
     * caller's list.
     */
    List<ComicSavedModel> comics;
    FinishAction finishListener;
    /**
     * Null until the first onCreateViewHolder call. Every row uses the context from the latest
     * call.
     */
    Context context;


    public SavedGamesRVAdapter(List<ComicSavedModel> comics, GameClick gameClickListener, FinishAction finishListener) {
        this.gameClickListener = gameClickListener;
        this.comics = comics;
        this.finishListener = finishListener;
    }


    /**
     * Fetches the like and dislike counts for the comic at holder.position, so that field must be
     * set before calling. The result arrives in a callback and is written into this holder while it
     * still shows that comic.
     */
    final void getVotes(final ViewHolder holder) {
        GetComics.GetVotesByGame(comics.get(holder.position).getID(), new FinishGetVotes() {
            @Override
            public void GetVotes(String key, boolean success, int like, int dis) {
                // The holder may have been rebound to another row or the list may have shrunk
                // before the answer arrives. The size check and the id comparison drop such stale
                // results.
                if (holder.position >= comics.size() || !comics.get(holder.position).getID().equals(key)) return;
                holder.txtLikeVotes.setText(String.valueOf(like));
                holder.txtDislikeVotes.setText(String.valueOf(dis));

                // The larger count gets the purple icon. For example, like 7 and dis 3 show a
                // purple like and a gray dislike, while a tie such as 0 and 0 leaves both gray.
                if (like > dis) {
                    holder.imgVotesLike.setImageResource(R.drawable.like_purple_sm);
                    holder.imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);
                } else if (like < dis) {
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
     * Checks a radio from the vote stored in preferences: 1 is like and 2 is dislike. Any other
     * value clears both radios. Needs context, which is set in onCreateViewHolder.
     */
    final void setRadios(final ViewHolder holder, int position){
        // The stored vote is looked up by the comic's id, not by its position.
        int vote = Utilities.getVoteByGamePreferences(context, comics.get(position).getID());

        switch (vote){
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



    @Override
    public int getItemCount() {
        // Row count follows the list directly, so removals made by the save handler change it at
        // once.
        return comics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Rows whose description model is null are skipped, so a recycled holder keeps whatever it
        // showed before.
        if (comics != null&& comics.get(position).getComicDescriptionModel()!=null) {

            //Display cover and title
            Picasso.get().load(comics.get(position).getComicModel().getImage()).into(holder.imgGame);
            holder.txtTitleGame.setText(comics.get(position).getComicModel().getName());

            int date=comics.get(position).getComicDescriptionModel().getRelease();

            // A negative release value is made positive before formatting, so -5 becomes 5. Zero
            // and positive values pass unchanged.
            if (date<0){
                date*=-1;
            }

            holder.txtDateComic.setText(Utilities.getFormatedDate(String.valueOf(date), 0));

            holder.linContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gameClickListener.clickGame(comics.get(position));
                }
            });

            //Get Votes Likes
            holder.position = position;
            getVotes(holder);


            //Saved state

            if (comics.get(position).getComicModel().isSaved()){
                holder.imgSave.setImageResource(R.drawable.save_active);
            }else{
                holder.imgSave.setImageResource(R.drawable.save);
            }


            // The last bind's listener is dropped first, so restoring the stored vote sends none.
            holder.radioGroup.setOnCheckedChangeListener(null);
            setRadios(holder, position);


            holder.linContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gameClickListener.clickGame(comics.get(position));
                }
            });

            // The volume name goes through the HTML helper, while the publisher name is set as
            // plain text.
            holder.txtVolumeName.setText(Utilities.setTextFromHTML(comics.get(position).getComicDescriptionModel().getVolume_name()));

            holder.txtPublisherName.setText(comics.get(position).getComicDescriptionModel().getPublisher_name());

            // The issue number is shown with a leading # sign.
            holder.txtNumberComic.setText("#"+comics.get(position).getComicDescriptionModel().getNumber());



           holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                   // Only the two radio ids change the models, with 1 for like and 2 for dislike,
                   // the same codes setRadios reads.
                   switch (checkedId){
                       case R.id.radioLike:
                           comics.get(position).getComicModel().setMyVote(1);
                           comics.get(position).getComicDescriptionModel().setMyVote(1);
                           break;

                       case R.id.radioDislike:
                           comics.get(position).getComicModel().setMyVote(2);
                           comics.get(position).getComicDescriptionModel().setMyVote(2);
                           break;
                   }

                           // Sends the comic's key, its name and the vote now held on the comic
                           // model. On success, the counts for this holder are fetched again.
                           GetComics.setVote(new MyVoteComic(comics.get(position).getComicModel().getKeyFirebase(), comics.get(position).getComicModel().getName(), comics.get(position).getComicModel().getMyVote()), context, new FinishAction() {
                       @Override
                       public void finish(boolean success) {
                           if (success){
                               getVotes(holder);
                           }
                       }
                   });


                   // Re-applies the vote read from preferences to the radios after sending.
                   setRadios(holder, position);


               }
           });

            // The id is kept in the holder because the save handler matches entries by id, and
            // positions shift as items are removed.
            holder.gameId = comics.get(holder.position).getID();

            holder.imgSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //Remove saved comic
                    for (int i=0; i<comics.size();i++){
                        if (comics.get(i).getID().equals(holder.gameId)){
                            Utilities.removeGameSavedPreferences(context, comics.get(i).getID());
                            comics.remove(i);
                            if (comics.size()<1){
                                finishListener.finish(true);
                            }
                        }
                    }

                    // Rebinds every row, since a removal shifts the positions that the other rows'
                    // listeners captured.
                    notifyDataSetChanged();

                }
            });
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_home_new_releases, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        context = viewGroup.getContext();

        return vh;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.relImages)
        RelativeLayout relImages;
        @BindView(R.id.imgGame)
        RoundRectCornerImageView imgGame;
        /**
         * Id of the comic this holder last showed, set in onBindViewHolder and read by the save
         * handler.
         */
        String gameId;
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
        @BindView(R.id.imgSave)
        ImageView imgSave;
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
        @BindView(R.id.txtVolumeName)
        TextView txtVolumeName;
        @BindView(R.id.txtPublisherName)
        TextView txtPublisherName;

        /**
         * Row index from the latest bind. getVotes reads it both when sending the request and when
         * the answer comes back.
         */
        int position;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. The fields are null before this call.
            ButterKnife.bind(this, itemView);
        }
    }




}
