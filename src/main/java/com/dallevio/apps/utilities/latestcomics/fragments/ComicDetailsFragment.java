/*
 * Shows one comic's detail screen from two models that the host must set before the view is
 * created. onCreateView binds the views, fills text and images from comicDescriptionModel, and
 * wires the save toggle and the like/dislike radio group. Votes go out through GetComics.setVote
 * and come back through GetComics.GetVotesByGame, whose callback writes the counts into comicModel
 * and recolors the thumb icons. The saved flag and the user's vote live on comicModel, with the
 * vote mirrored into comicDescriptionModel, and are kept in preferences through Utilities. When
 * comicDescriptionModel is null, the inflated view is returned unfilled.
 */
package com.dallevio.apps.utilities.latestcomics.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevio.apps.utilities.latestcomics.MainActivity;
import com.dallevio.apps.utilities.latestcomics.R;
import com.dallevio.apps.utilities.latestcomics.helpers.RoundRectCornerImageView;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetVotes;
import com.dallevio.apps.utilities.latestcomics.model.ComicDescriptionModel;
import com.dallevio.apps.utilities.latestcomics.model.ComicModel;
import com.dallevio.apps.utilities.latestcomics.model.GetComics;
import com.dallevio.apps.utilities.latestcomics.model.MyVoteComic;
import com.dallevio.apps.utilities.latestcomics.utilities.Utilities;
import com.squareup.picasso.Picasso;

public class ComicDetailsFragment extends Fragment {

    /**
     * Each bound field is assigned by ComicDetailsFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView, and set back to null by its unbind, so these fields are only usable between
     * those two calls.
     */
    @BindView(R.id.imgVotesLike)
    ImageView imgVotesLike;
    @BindView(R.id.txtLikeVotes)
    TextView txtLikeVotes;
    @BindView(R.id.imgVotesDislike)
    ImageView imgVotesDislike;
    @BindView(R.id.txtDislikeVotes)
    TextView txtDislikeVotes;
    @BindView(R.id.linSave)
    LinearLayout linSave;
    @BindView(R.id.txtSaved)
    TextView txtSaved;
    @BindView(R.id.imgGame)
    RoundRectCornerImageView imgGame;
    @BindView(R.id.imgSavedIcon)
    ImageView imgSavedIcon;
    @BindView(R.id.radioLike)
    RadioButton radioLike;
    @BindView(R.id.radioDislike)
    RadioButton radioDislike;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.txtTitleComic)
    TextView txtTitleComic;
    @BindView(R.id.txtVolumeName)
    TextView txtVolumeName;
    @BindView(R.id.txtVolumeNameSecondary)
    TextView txtVolumeNameSecondary;
    @BindView(R.id.txtPublisherName)
    TextView txtPublisherName;
    @BindView(R.id.txtDateComic)
    TextView txtDateComic;
    @BindView(R.id.txtNumberComic)
    TextView txtNumberComic;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.imgGameSecundary)
    ImageView imgGameSecundary;
    @BindView(R.id.txtIssuesStartedIn)
    TextView txtIssuesStartedIn;
    @BindView(R.id.txtVolumeDescription)
    TextView txtVolumeDescription;
    @BindView(R.id.imgPublisher)
    RoundRectCornerImageView imgPublisher;
    @BindView(R.id.txtPublisherNameSecundary)
    TextView txtPublisherNameSecundary;
    @BindView(R.id.txtPublisherDescription)
    TextView txtPublisherDescription;
    @BindView(R.id.txtReadMore)
    TextView txtReadMore;
    @BindView(R.id.txtReadMoreVolume)
    TextView txtReadMoreVolume;
    @BindView(R.id.txtReadMorePublisher)
    TextView txtReadMorePublisher;

    /**
     * Source of every displayed text and image; onCreateView checks only this model for null
     * before filling the screen.
     */
    private ComicDescriptionModel comicDescriptionModel;
    /**
     * Holds vote counts, the user's vote (1 like, 2 dislike) and the saved flag; it is
     * dereferenced without a check whenever comicDescriptionModel is set.
     */
    private ComicModel comicModel;

    private String titleSaved;

    public ComicDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Limit, in characters of HTML-converted text, above which a description is cut to this length
     * plus "..." and its read-more link is shown.
     */
    int descriptionPreviewLength = 200;

    /**
     * Colors purple whichever thumb has more votes and grays the other; a tie, including 0 to 0,
     * grays both. For example, 5 likes and 3 dislikes gives a purple like and a gray dislike.
     */
    private void changeColorsImages() {


        if (comicModel.getLikes() > comicModel.getDislikes()) {
            imgVotesLike.setImageResource(R.drawable.like_purple_sm);
            imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);

        } else if (comicModel.getLikes() < comicModel.getDislikes()) {
            imgVotesDislike.setImageResource(R.drawable.dislike_purpule_sm);
            imgVotesLike.setImageResource(R.drawable.like_gray_sm);
        } else {
            imgVotesLike.setImageResource(R.drawable.like_gray_sm);
            imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);
        }
    }

    /**
     * Fetches counts keyed by the comic's Firebase key; the callback stores them on comicModel
     * before calling changeColorsImages, because that method compares the model's values, not the
     * labels.
     */
    private void getVotes() {
        GetComics.GetVotesByGame(comicModel.getKeyFirebase(), new FinishGetVotes() {
            @Override
            public void GetVotes(String key, boolean succes, int likes, int dislikes) {
                txtLikeVotes.setText(String.valueOf(likes));
                txtDislikeVotes.setText(String.valueOf(dislikes));

                comicModel.setLikes(likes);
                comicModel.setDislikes(dislikes);

                changeColorsImages();
            }
        });
    }

    /**
     * The returned fragment has no models set, so callers still need setComicModel and
     * setComicDescriptionModel before its view is created.
     */
    public static ComicDetailsFragment newInstance(ComicDescriptionModel comicDescriptionModel) {


        ComicDetailsFragment comicDetailsFragment = new ComicDetailsFragment();

        return comicDetailsFragment;
    }

    /**
     * Returns the description model used for sharing, or null if it was never set.
     */
    public ComicDescriptionModel getGameSetForShare() {
        return comicDescriptionModel;
    }


    /**
     * Renders comicModel's current saved flag, so callers flip the flag first. The unsaved branch
     * always removes the stored entry. The saved branch writes preferences only when send is true,
     * so the initial render does not rewrite stored data.
     */
    private void setCheckSaved(boolean send) {
        if (!comicModel.isSaved()) {
            linSave.setBackground(getResources().getDrawable(R.drawable.rectangle_places_vote_gray));
            comicModel.setSaved(false);
            imgSavedIcon.setImageResource(R.drawable.save_button);
            txtSaved.setTextColor(getResources().getColor(R.color.no_thanks));

            Utilities.removeGameSavedPreferences(getActivity(), comicModel.getKeyFirebase());


        } else {

            comicModel.setSaved(true);
            imgSavedIcon.setImageResource(R.drawable.save_icon_active);
            txtSaved.setTextColor(getResources().getColor(R.color.black_text));
            linSave.setBackground(getResources().getDrawable(R.drawable.rectangle_places_vote_purple2));

            if (send)
                Utilities.saveGamePreferences(getActivity(), comicDescriptionModel, comicModel);


        }
    }

    /**
     * Recolors icons from the current counts, then, if send is true, submits the vote from
     * comicModel; only a successful submit triggers getVotes, so the shown counts are refreshed
     * from the server.
     */
    private void setMyVote(boolean send) {

        changeColorsImages();

        if (send)
            GetComics.setVote(new MyVoteComic(comicModel.getKeyFirebase(),
                    comicModel.getName(), comicModel.getMyVote()), getActivity(), new FinishAction() {
                        @Override
                        public void finish(boolean succes) {
                            if (succes) {
                                getVotes();
                            }
                        }
                    });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_comic_details, container, false);
        // Must come before any use of the bound fields below, which are null until this call
        // assigns them.
        ButterKnife.bind(this, view);

        Utilities.AddInterstitialWithCount(getActivity());

        if (comicDescriptionModel != null) {
            // The release value is negated, and only a positive result is formatted. A release of
            // -1600000000 formats 1600000000, while a zero or positive release leaves the date
            // text as the layout set it.
            int time = comicDescriptionModel.getRelease() * -1;
            if (time > 0) {
                String date = Utilities.getFormatedDate(String.valueOf(time), 0);
                txtDateComic.setText(date);
            }

            txtNumberComic.setText("#" + comicDescriptionModel.getNumber());

            txtVolumeName.setText(comicDescriptionModel.getVolume_name());

            txtVolumeNameSecondary.setText(comicDescriptionModel.getVolume_name());
            txtPublisherName.setText(comicDescriptionModel.getPublisher_name());
            txtPublisherNameSecundary.setText(comicDescriptionModel.getPublisher_name());

            // The volume, publisher and comic descriptions follow one rule: a 250-character
            // converted text shows its first 200 characters plus "..." with read-more visible, and
            // a 150-character text shows in full with the link gone. onViewClicked later restores
            // the full text.
            if (Utilities.setTextFromHTML(comicDescriptionModel.getVolume_description()).length() > descriptionPreviewLength) {
                txtVolumeDescription.setText(Utilities.setTextFromHTML(comicDescriptionModel.
                        getVolume_description()).substring(0, descriptionPreviewLength) + "...");
                txtReadMoreVolume.setVisibility(View.VISIBLE);
            } else {
                txtVolumeDescription.setText(Utilities.setTextFromHTML(comicDescriptionModel.getVolume_description()));
                txtReadMoreVolume.setVisibility(View.GONE);
            }

            if (Utilities.setTextFromHTML(comicDescriptionModel.getPublisher_description()).length() > descriptionPreviewLength) {
                txtPublisherDescription.setText(Utilities.setTextFromHTML(comicDescriptionModel.
                        getPublisher_description()).substring(0, descriptionPreviewLength) + "...");
                txtReadMorePublisher.setVisibility(View.VISIBLE);
            } else {
                txtPublisherDescription.setText(Utilities.setTextFromHTML(comicDescriptionModel.getPublisher_description()));
                txtReadMorePublisher.setVisibility(View.GONE);
            }

            if (Utilities.setTextFromHTML(comicDescriptionModel.getDescription()).length() > descriptionPreviewLength) {
                txtDescription.setText(Utilities.setTextFromHTML(comicDescriptionModel.getDescription()).substring(0, descriptionPreviewLength) + "...");
                txtReadMore.setVisibility(View.VISIBLE);
            } else {
                txtDescription.setText(Utilities.setTextFromHTML(comicDescriptionModel.getDescription()));
                txtReadMore.setVisibility(View.GONE);
            }

            txtTitleComic.setText(comicDescriptionModel.getName());
            txtPublisherName.setText(comicDescriptionModel.getPublisher_name());

            txtLikeVotes.setText(comicModel.getLikes() + "");


            // Integer.parseInt throws NumberFormatException if the issues string is not a whole
            // number. Counts under 2, so 0 and 1, take the singular label: "12" gives "12 " plus
            // the plural label, a newline, the started label and the volume year.
            int issues = Integer.parseInt(comicDescriptionModel.getIssues());

            String strIssues = issues + " ";

            if (issues < 2)
                strIssues = strIssues + getString(R.string.COMIC_DETAILS_ISSUE_LABEL);
            else
                strIssues = strIssues + getString(R.string.COMIC_DETAILS_ISSUES_LABEL);

            txtIssuesStartedIn.setText(strIssues + " \n" + getString(R.string.COMIC_DETAILS_STARTED_LABEL) + " " + comicDescriptionModel.getVolume_year());

            txtDislikeVotes.setText(comicModel.getDislikes() + "");

            // The stored vote is copied into both models so the radio buttons and the model
            // returned for sharing agree.
            comicModel.setMyVote(Utilities.getVoteByGamePreferences(getActivity(), comicModel.getKeyFirebase()));
            comicDescriptionModel.setMyVote(Utilities.getVoteByGamePreferences(getActivity(), comicModel.getKeyFirebase()));


            // Picasso loads these images asynchronously, so they can appear after the view is
            // returned.
            Picasso.get().load(comicDescriptionModel.getImage()).into(imgGame);

            Picasso.get().load(comicDescriptionModel.getVolume_image()).into(imgGameSecundary);
            Picasso.get().load(comicDescriptionModel.getPublisher_image()).into(imgPublisher);

            // Toggles the flag before setCheckSaved(true), so saving writes preferences and
            // unsaving removes the entry.
            linSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    comicModel.setSaved(!comicModel.isSaved());
                    setCheckSaved(true);
                    Utilities.AddInterstitialWithCount(getActivity());
                }
            });

            // The initial render uses send false: the saved state is shown without writing
            // preferences, though an unsaved comic still has its entry removed.
            setCheckSaved(false);

            // The stored vote is restored before the listener below is attached, so checking a
            // button here does not submit a vote; any value other than 1 or 2 leaves both buttons
            // unchecked.
            switch (comicModel.getMyVote()) {
                case 1:
                    radioLike.setChecked(true);
                    break;
                case 2:
                    radioDislike.setChecked(true);
                    break;
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // A like also marks the comic saved and persists it, while a dislike changes
                    // only the vote. Any other id leaves the vote unchanged but still reaches
                    // setMyVote(true) and submits.
                    if (checkedId == R.id.radioLike) {
                        comicModel.setMyVote(1);
                        comicDescriptionModel.setMyVote(1);
                        comicModel.setSaved(true);
                        setCheckSaved(true);
                    } else if (checkedId == R.id.radioDislike) {
                        comicModel.setMyVote(2);
                        comicDescriptionModel.setMyVote(2);
                    }
                    setMyVote(true);
                }
            });

            // Colors the icons from comicModel's current counts without sending anything, then
            // requests live counts.
            setMyVote(false);
            getVotes();
            ((MainActivity) getActivity()).getImgShare().setVisibility(View.VISIBLE);
        }
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Called through the binding's debounced listeners. It replaces the cut preview with the full
     * converted description and hides the link that was clicked, so each link expands once.
     */
    @OnClick({R.id.txtReadMore, R.id.txtReadMoreVolume, R.id.txtReadMorePublisher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtReadMore:
                txtDescription.setText(Utilities.setTextFromHTML(comicDescriptionModel.getDescription()));
                txtReadMore.setVisibility(View.GONE);
                break;
            case R.id.txtReadMorePublisher:
                txtPublisherDescription.setText(Utilities.setTextFromHTML(comicDescriptionModel.getPublisher_description()));
                txtReadMorePublisher.setVisibility(View.GONE);
                break;
            case R.id.txtReadMoreVolume:
                txtVolumeDescription.setText(Utilities.setTextFromHTML(comicDescriptionModel.getVolume_description()));
                txtReadMoreVolume.setVisibility(View.GONE);
                break;
        }
    }



    /**
     * The models are read only in onCreateView, so both setters must run before the view is
     * created for the screen to be filled.
     */
    public void setComicModel(ComicModel comicModel) {
        this.comicModel = comicModel;
    }

    public void setComicDescriptionModel(ComicDescriptionModel comicDescriptionModel) {
        this.comicDescriptionModel = comicDescriptionModel;
    }

    public void setTitleSaved(String title) {
        this.titleSaved = title;
    }


}
