/*
 * Runs the home screen, which shows a comic list filtered by publisher and a top-rated list with a
 * three-slot podium, and opens a details fragment when a comic is tapped. setPublishers fills the
 * spinner; each spinner selection sets filterPlatformSelected and calls goSearch, which fetches
 * comics and appends them through setNewReleasesGamesToList. Choosing the top-rated radio calls
 * setTop, which fetches vote totals, then details and votes for each entry, and keeps
 * topVotedGames sorted while setPodium fills the first three slots. Views are bound by ButterKnife
 * in onCreateView and unbound in onDestroyView, so the asynchronous callbacks check bound views
 * for null before touching them.
 */
package com.dallevio.apps.utilities.latestcomics.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.dallevio.apps.utilities.latestcomics.MainActivity;
import com.dallevio.apps.utilities.latestcomics.R;
import com.dallevio.apps.utilities.latestcomics.adapters.GameRVAdapter;
import com.dallevio.apps.utilities.latestcomics.adapters.GameRVDetailsAdapter;
import com.dallevio.apps.utilities.latestcomics.adapters.ItemsFiltersAdapter;
import com.dallevio.apps.utilities.latestcomics.helpers.RoundRectCornerImageView;
import com.dallevio.apps.utilities.latestcomics.interfaces.FilterClick;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetGameByTotalVotes;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetGameDetails;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetGamesList;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetPlatforms;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetVotes;
import com.dallevio.apps.utilities.latestcomics.interfaces.GameClick;
import com.dallevio.apps.utilities.latestcomics.model.ComicDescriptionModel;
import com.dallevio.apps.utilities.latestcomics.model.ComicModel;
import com.dallevio.apps.utilities.latestcomics.model.ComicSavedModel;
import com.dallevio.apps.utilities.latestcomics.model.FilterModel;
import com.dallevio.apps.utilities.latestcomics.model.GetComics;
import com.dallevio.apps.utilities.latestcomics.model.GetFilters;
import com.dallevio.apps.utilities.latestcomics.model.TotalVoteGameModel;
import com.dallevio.apps.utilities.latestcomics.utilities.Utilities;
import com.dallevio.mainmenu.ModuleMenuUtilities;
import com.dallevio.mainmenu.helpers.FirebaseHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements SwipyRefreshLayout's listener so that pulls from either the top or the bottom of the
 * list reach onRefresh, which tells the two apart by direction.
 */
public class HomeFragment extends Fragment implements SwipyRefreshLayout.OnRefreshListener {
    /**
     * Null until setPublishers' callback succeeds. Index 0 is the synthetic "all" entry and the
     * fetched publishers follow it in reversed order, so a spinner position maps straight to an
     * index here.
     */
    List<FilterModel> platformFilters;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    //The fragment to show the comic description
    @BindView(R.id.fragmentDetails)
    FrameLayout fragmentDetails;
    @BindView(R.id.adView)
    RelativeLayout adView;
    @BindView(R.id.spinnerPlatform)
    Spinner spinnerPlatform;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioNewReleases)
    RadioButton radioNewReleases;
    @BindView(R.id.radioTopRated)
    RadioButton radioTopRated;
    @BindView(R.id.rvNewReleases)
    RecyclerView rvNewReleases;
    @BindView(R.id.rvTopGames)
    RecyclerView rvTopGames;
    @BindView(R.id.swipyRefresh)
    SwipyRefreshLayout swipyRefresh;
    @BindView(R.id.linEmpty)
    LinearLayout linEmpty;
    @BindView(R.id.linNewReleases)
    LinearLayout linNewReleases;
    @BindView(R.id.linTopRate)
    LinearLayout linTopRate;
    @BindView(R.id.imgPlace1)
    RoundRectCornerImageView imgPlace1;
    @BindView(R.id.imgPlace2)
    RoundRectCornerImageView imgPlace2;
    @BindView(R.id.imgPlace3)
    RoundRectCornerImageView imgPlace3;
    @BindView(R.id.relContent1)
    RelativeLayout relContent1;
    @BindView(R.id.relContent2)
    RelativeLayout relContent2;
    @BindView(R.id.relContent3)
    RelativeLayout relContent3;
    @BindView(R.id.relPlace1)
    RelativeLayout relPlace1;
    @BindView(R.id.relPlace2)
    RelativeLayout relPlace2;
    @BindView(R.id.relPlace3)
    RelativeLayout relPlace3;
    @BindView(R.id.txtDeveloper1)
    TextView txtDeveloper1;
    @BindView(R.id.txtDeveloper2)
    TextView txtDeveloper2;
    @BindView(R.id.txtDeveloper3)
    TextView txtDeveloper3;
    @BindView(R.id.txtName1)
    TextView txtName1;
    @BindView(R.id.txtName2)
    TextView txtName2;
    @BindView(R.id.txtName3)
    TextView txtName3;
    @BindView(R.id.txtTotalVotes1)
    TextView txtTotalVotes1;
    @BindView(R.id.txtTotalVotes2)
    TextView txtTotalVotes2;
    @BindView(R.id.txtTotalVotes3)
    TextView txtTotalVotes3;
    @BindView(R.id.txtNumberComic1)
    TextView txtNumberComic1;
    @BindView(R.id.txtNumberComic2)
    TextView txtNumberComic2;
    @BindView(R.id.txtNumberComic3)
    TextView txtNumberComic3;
    /**
     * Created on the first non-empty result in setNewReleasesGamesToList; until then goSearch and
     * goBack skip it through their null checks.
     */
    GameRVAdapter newReleasesAdapter;
    GameRVAdapter topGamesAdapter;
    //The string that has the platform selected. It is to filter the list
    private String filterPlatformSelected = "all";
    /**
     * Set by setGameToFragment each time a comic is opened; goBack removes this instance when it
     * closes the details view.
     */
    ComicDetailsFragment comicDetailsFragment;
    /**
     * The top-rated comics. The top-rated adapter shows this list and setPodium its first three.
     */
    List<ComicDescriptionModel> topVotedGames = new ArrayList<>();
    /**
     * Sorts in descending order of likes minus dislikes. For example, a with 10 likes and 4
     * dislikes scores 6, and b with 3 and 0 scores 3; compare(a, b) returns 3 - 6 = -3, so a is
     * placed first.
     */
    private static final Comparator<ComicDescriptionModel> BY_TOTAL_VOTES = new Comparator<ComicDescriptionModel>() {
        @Override
        public int compare(ComicDescriptionModel a, ComicDescriptionModel b) {
            return (b.getLikes() - b.getDislikes()) - (a.getLikes() - a.getDislikes());
        }
    };
    boolean topLoaded = false;
    private OnFragmentInteractionListener mListener;
    Unbinder unbinder;

    /**
     * Starts true, so the first goSearch skips the interstitial call. The flag is then set to
     * false, so every later search calls Utilities.AddInterstitialWithCount.
     */
    boolean interstitialDue = true;

    public HomeFragment() {

    }

    /**
     * Fetches the full description by the comic's Firebase key. On success it opens the details
     * fragment with both objects; on failure it shows the no-internet handling.
     */
    final void clickInGame(final ComicModel game){
        GetComics.GetGamesDetailsById(game.getKeyFirebase(), new FinishGetGameDetails() {
            @Override
            public void GetGameDetails(boolean success, ComicDescriptionModel comicDescription) {
                if(success){
                    setGameToFragment(game,comicDescription);
                }else{
                    noInternet();
                }
            }
        });
    }

    /**
     * With restartList true, the singleton's last new-release id is reset to 0 and the adapter is
     * emptied, so the fetch starts over. With false, the current items stay and any results are
     * appended. An empty filter string skips the fetch entirely.
     */
    private void goSearch(final boolean restartList){

        // Show the interstitial ad
        if (!interstitialDue){
            Utilities.AddInterstitialWithCount(getActivity());
        }

        interstitialDue = false;
        if(restartList){
            SingletonInAppBilling.Instance().setLastNewReleaseId(0);
            if(newReleasesAdapter!=null){
                newReleasesAdapter.setComicModelList(new ArrayList<ComicModel>());
            }

        }
        if(!filterPlatformSelected.isEmpty()){
            GetComics.GetGamesByPlatformThemeGenre(getActivity(),filterPlatformSelected, new FinishGetGamesList() {
                @Override
                public void getGame(boolean success, List<ComicModel> list) {
                    if(success){
                        // An empty result while restarting clears the adapter. The empty view is
                        // shown only if the adapter then holds no items, so a bottom pull that
                        // returns nothing leaves the existing list on screen.
                        if(list.size()<1){
                            if(newReleasesAdapter!=null && restartList)newReleasesAdapter.setComicModelList(new ArrayList<ComicModel>());
                            // The views are gone once onDestroyView has unbound them.
                            if(linEmpty==null || rvNewReleases==null) return;
                            if(list.size()<1 && (newReleasesAdapter==null || newReleasesAdapter.getItemCount()<1)){
                                linEmpty.setVisibility(View.VISIBLE);
                                rvNewReleases.setVisibility(View.GONE);
                            }else{
                                linEmpty.setVisibility(View.GONE);
                                rvNewReleases.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // Non-empty results are appended to the adapter and the list is shown
                            // in place of the empty view.
                            setNewReleasesGamesToList(list);
                            if(linEmpty!=null)linEmpty.setVisibility(View.GONE);
                            if(rvNewReleases!=null)rvNewReleases.setVisibility(View.VISIBLE);
                        }
                    }else{
                        noInternet();
                    }
                }
            });
        }

    }

    /**
     * Both parameters are ignored and the arguments Bundle is left empty.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public RelativeLayout getAdView() {
        return adView;
    }

    /**
     * Delegates to MainActivity's handler. Once the fragment is detached, getActivity() is null
     * and nothing happens.
     */
    final void noInternet(){
        if(getActivity()!=null){
            ((MainActivity)getActivity()).noInternet();
        }
    }

    /**
     * A null description, or a fragment whose activity or view is gone, does nothing. Otherwise the
     * details fragment replaces the container, goes on the back stack, hides the scrolling home
     * content and sets the title to the comic name.
     */
    private void setGameToFragment(ComicModel gameFromList, ComicDescriptionModel comicDescription){
        if(comicDescription!=null && getActivity()!=null && scroll!=null){
            comicDetailsFragment = new ComicDetailsFragment();
            comicDetailsFragment.setComicDescriptionModel(comicDescription);
            comicDetailsFragment.setComicModel(gameFromList);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            ft.replace(R.id.fragmentDetails,comicDetailsFragment);
            // Callers run from network callbacks that may finish after the activity saved its
            // state; commitAllowingStateLoss avoids the exception that commit would throw then, at
            // the cost of the transaction not being restored.
            ft.addToBackStack(null).commitAllowingStateLoss();
            // Hides the home content in favour of the details container; goBack reverses these two
            // visibility changes.
            scroll.setVisibility(View.GONE);
            fragmentDetails.setVisibility(View.VISIBLE);
            if(getActivity() != null){
                ((MainActivity)getActivity()).getTxtTitle().setText(comicDescription.getName());
                ((MainActivity)getActivity()).setTitleHome(comicDescription.getName());
            }
        }

    }

    /**
     * Does nothing when the view is unbound. The first call creates the adapter, passing the
     * current platformFilters, and sets up the RecyclerView; later calls only add items and
     * refresh.
     */
    private void setNewReleasesGamesToList(List<ComicModel> newList){
        if(rvNewReleases!=null) {
            rvNewReleases.setVisibility(View.VISIBLE);
            rvNewReleases.setItemAnimator(new DefaultItemAnimator());
            if(newReleasesAdapter==null){
                newReleasesAdapter = new GameRVAdapter(platformFilters, new GameClick() {
                    @Override
                    public void clickGame(ComicSavedModel game) {

                    }

                    @Override
                    public void clickGame(ComicModel game) {
                        // A null game is ignored rather than passed to clickInGame.
                        if(game!=null)clickInGame(game);
                    }
                });
                final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                rvNewReleases.setLayoutManager(mLayoutManager );
                rvNewReleases.setAdapter(newReleasesAdapter);
                // The RecyclerView sits inside a NestedScrollView, so nested scrolling is turned
                // off and the outer view does the scrolling. Up to 100 off-screen item views stay
                // cached.
                rvNewReleases.setHasFixedSize(true);
                rvNewReleases.setItemViewCacheSize(100);
                rvNewReleases.setNestedScrollingEnabled(false);
            }
            // Adds the items to the list the adapter returns, then notifyDataSetChanged redraws
            // every row rather than only the new ones.
            newReleasesAdapter.getComicModelList().addAll(newList);
            newReleasesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ModuleMenuUtilities.ChangeLanguage(getActivity());
        // Fills the @BindView fields from the inflated view. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        Utilities.checkForBigBanner( getActivity(),adView);

        swipyRefresh.setDistanceToTriggerSync(50);

        swipyRefresh.setOnRefreshListener(this);

        // Toggles between the two sections. Every selection of the top-rated button calls setTop
        // again, which fetches the ranking anew.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioNewReleases:
                        linNewReleases.setVisibility(View.VISIBLE);
                        linTopRate.setVisibility(View.GONE);
                        break;
                    case R.id.radioTopRated:
                        linNewReleases.setVisibility(View.GONE);
                        linTopRate.setVisibility(View.VISIBLE);
                        setTop();
                        break;
                }
            }
        });
        // The spinner adapter is set later, in setPublishers' callback. By then the listener below
        // is attached, so the selection the spinner reports once it has items reaches it and
        // starts the first search.
        setPublishers();
        spinnerPlatform.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores selections made before the publishers have loaded, because positions
                // cannot be mapped to filters yet.
                if(platformFilters!= null && platformFilters.size()>0){
                    if(position == 0)
                        filterPlatformSelected = "all";
                    else
                        filterPlatformSelected = platformFilters.get(position).getName().trim().toLowerCase().replace(" ","-");
                    // A new publisher always restarts the list from the beginning.
                    goSearch(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    /**
     * If the details view is open, this hides it, shows the home content again, removes the
     * details fragment and redraws the lists. Otherwise it finishes the activity. When the view is
     * unbound and fragmentDetails is null, it does nothing.
     */
    public void goBack(){
        if(fragmentDetails!=null){
            if (fragmentDetails.getVisibility() == View.VISIBLE){
                fragmentDetails.setVisibility(View.GONE);
                scroll.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction().remove(comicDetailsFragment).commit();
                if(newReleasesAdapter!=null)newReleasesAdapter.notifyDataSetChanged();
                if(topGamesAdapter!=null)topGamesAdapter.notifyDataSetChanged();
            }else{
                getActivity().finish();
            }
        }

    }

    /**
     * Forwards the URI to the host activity, but only if the host implements
     * OnFragmentInteractionListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and onButtonPressed
        // then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if(getActivity()!=null)((MainActivity)getActivity()).getDialogsHelper().showLoading(true);
        if (radioNewReleases.isChecked()) {
            if(direction.toString().compareTo("TOP")==0){
                setPublishers();
                // setPublishers is asynchronous, so this checks the state from before the reload.
                // If filters never loaded at all, the activity is restarted instead of searching.
                if(platformFilters == null){
                    Intent intent = new Intent(getActivity(),MainActivity.class);
                    getActivity().finish();
                    startActivity(intent);

                }else{
                    goSearch(true);
                }
            }else{
                goSearch(false);
            }

        } else {
            if(direction.toString().compareTo("TOP")==0){
                // Resets the singleton's last top id and drops the collected ranking, so setTop
                // rebuilds it from nothing. Without a top pull, new items are added to the
                // existing list.
                SingletonInAppBilling.setLastTopId(0);
                topVotedGames = new ArrayList<>();
            }
        setTop();
        }
        // Stops the refresh spinner after 3000 ms whether or not the requests have finished. It is
        // skipped if the fragment has detached or its views are unbound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(swipyRefresh!=null)swipyRefresh.setRefreshing(false);
                        }
                    });

                }
            }
        }, 3000);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Shows the loading dialog, then fetches publishers from the Firebase path. On success while
     * the fragment is attached, it builds the filter list with an "all" entry first (key "all",
     * count 10000) followed by the fetched publishers reversed. Collections.reverse reorders the
     * callback's own list in place. The loading dialog is hidden only on success; failure or
     * detachment goes to noInternet.
     */
    public void setPublishers(){
        SingletonInAppBilling.Instance().getDialogsHelper().showLoading(true);
        GetFilters.GetPlatforms(FirebaseHelper.getInstance().getPUBLISHERS_PATH(), new FinishGetPlatforms() {
            @Override
            public void getPlatforms(boolean success, List<FilterModel> platformModels) {
                if(success && isAdded()){
                    platformFilters = new ArrayList<>();
                    FilterModel addFilter = new FilterModel();
                    addFilter.setName(getString(R.string.HOME_ALL_LABEL));
                    addFilter.setKeyFirebase("all");
                    addFilter.setNumgames(10000);
                    Collections.reverse(platformModels);
                    platformFilters.add(addFilter);
                    platformFilters.addAll(platformModels);

                    spinnerPlatform.setAdapter(
                            new ItemsFiltersAdapter(getActivity(), R.layout.item_custom_spinner_filters
                                    , platformFilters, new FilterClick() {
                                @Override
                                public void click(FilterModel filterModel) {

                                }
                            }));

                    SingletonInAppBilling.Instance().getDialogsHelper().hideLoading();
                }else{
                    noInternet();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is what the null checks in the
        // asynchronous callbacks rely on.
        unbinder.unbind();
    }

    /**
     * Each podium slot shows one of the first three comics in topVotedGames, and tapping a slot
     * opens the details built from that description through ComicModel.setGameModel.
     */
    final void setPodium(){
        // Needs at least three items and the bound views; with fewer, the podium keeps its previous
        // contents. The vote total shown is likes minus dislikes, e.g. 12 likes and 5 dislikes
        // show "7".
        if(topVotedGames.size()>2 && txtDeveloper1!=null){
            txtDeveloper1.setText(topVotedGames.get(0).getDevelopers());
            txtName1.setText(topVotedGames.get(0).getName());
            txtTotalVotes1.setText(String.valueOf(topVotedGames.get(0).getLikes()
                    -topVotedGames.get(0).getDislikes()));
            txtNumberComic1.setText("#"+topVotedGames.get(0).getNumber());

            // Picasso loads the image asynchronously into the slot's image view.
            Picasso.get().load(topVotedGames.get(0).getImage()).into(imgPlace1);
            relPlace1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setGameToFragment(ComicModel.setGameModel(topVotedGames.get(0)),topVotedGames.get(0));
                }
            });

            txtDeveloper2.setText(topVotedGames.get(1).getDevelopers());
            txtName2.setText(topVotedGames.get(1).getName());
            txtNumberComic2.setText("#"+topVotedGames.get(1).getNumber());
            txtTotalVotes2.setText(String.valueOf(topVotedGames.get(1).getLikes()
                    -topVotedGames.get(1).getDislikes()));
            Picasso.get().load(topVotedGames.get(1).getImage()).into(imgPlace2);
            relPlace2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setGameToFragment(ComicModel.setGameModel(topVotedGames.get(1)),topVotedGames.get(1));
                }
            });


            txtDeveloper3.setText(topVotedGames.get(2).getDevelopers());
            txtName3.setText(topVotedGames.get(2).getName());
            txtTotalVotes3.setText(String.valueOf(topVotedGames.get(2).getLikes()
                    -topVotedGames.get(2).getDislikes()));
            txtNumberComic3.setText("#"+topVotedGames.get(2).getNumber());
            Picasso.get().load(topVotedGames.get(2).getImage()).into(imgPlace3);
            relPlace3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setGameToFragment(ComicModel.setGameModel(topVotedGames.get(2)),topVotedGames.get(2));
                }
            });
        }
    }

    /**
     * Shows loading and fetches the vote-total list. On success it attaches a new
     * GameRVDetailsAdapter over topVotedGames. Then, for each entry, it fetches the comic's
     * details and, after that, its votes. An entry whose details fetch fails is left out. Any
     * failure of the vote-total request goes to noInternet.
     */
    private void setTop(){
        if(getActivity()!=null){
            ((MainActivity)getActivity()).getDialogsHelper().showLoading(true);
            GetComics.GetGamesTotalVotes(new FinishGetGameByTotalVotes() {
                @Override
                public void GetTotalVotes(boolean success,final List<TotalVoteGameModel> list) {
                    if(success && list!=null){
                        // The views are gone once onDestroyView has unbound them.
                        if(rvTopGames==null) return;
                        // Guards against the field having been set to null, so that the add calls
                        // below always have a list.
                        if(topVotedGames==null) topVotedGames = new ArrayList<>();

                        rvTopGames.setItemAnimator(new DefaultItemAnimator());
                        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        final GameRVDetailsAdapter adapter = new GameRVDetailsAdapter(topVotedGames, new GameClick() {
                            @Override
                            public void clickGame(ComicSavedModel game) {

                            }

                            @Override
                            public void clickGame(ComicModel game) {
                                clickInGame(game);
                            }
                        }, new FinishAction() {
                            @Override
                            public void finish(boolean response) {

                            }
                        });
                        rvTopGames.setLayoutManager(mLayoutManager );
                        rvTopGames.setAdapter(adapter);
                        rvTopGames.setHasFixedSize(false);
                        rvTopGames.setItemViewCacheSize(100);
                        rvTopGames.setNestedScrollingEnabled(false);
                        for(final TotalVoteGameModel voteModel:list){
                            GetComics.GetGamesById(getActivity(),voteModel.getKey(), new FinishGetGameDetails() {
                                @Override
                                public void GetGameDetails(boolean success, final ComicDescriptionModel comicDescription) {
                                    if(success && comicDescription!=null){
                                        GetComics.GetVotesByGame(voteModel.getKey(), new FinishGetVotes() {
                                            @Override
                                            public void GetVotes(String id,boolean success, int likes, int dislikes) {
                                                // If the vote fetch fails, the description is still
                                                // added, keeping whatever likes and dislikes it
                                                // already had.
                                                if(success){
                                                    comicDescription.setLikes(likes);
                                                    comicDescription.setDislikes(dislikes);
                                                }
                                                topVotedGames.add(comicDescription);

                                                // The vote callbacks complete in any order, so the
                                                // list is kept ranked by likes less dislikes and the
                                                // podium is filled again as each item arrives.
                                                Collections.sort(topVotedGames, BY_TOTAL_VOTES);
                                                setPodium();
                                                adapter.setGameModelList(topVotedGames);
                                                adapter.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                }
                            });
                            // Runs once per entry right after its request is sent, before any
                            // result arrives; the refresh that shows a result comes from the vote
                            // callback.
                            adapter.notifyDataSetChanged();
                        }

                    }else{
                        noInternet();
                    }
                }
            },false);
        }
    }

    /**
     * Exposes the details container so the host can check whether a comic is currently open.
     */
    public FrameLayout getFragmentDetails() {
        return fragmentDetails;
    }
    /**
     * Returns the most recently opened details fragment, or null if none has been opened.
     */
    public ComicDetailsFragment getComicDetailsFragment() {
        return comicDetailsFragment;
    }
}
