/*
 * onCreateView inflates the layout, gives the list a vertical layout manager, and fills it from
 * Utilities.getSavedGames. The adapter reports taps and the removal of the last comic. A tap
 * builds a new ComicDetailsFragment from the saved comic's two models and shows it in the details
 * frame. goBack hides that frame, removes the fragment, and reloads the list, so changes made
 * while the details were open appear at once.
 */
package com.dallevio.apps.utilities.latestcomics.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevio.apps.utilities.latestcomics.MainActivity;
import com.dallevio.apps.utilities.latestcomics.R;
import com.dallevio.apps.utilities.latestcomics.adapters.SavedGamesRVAdapter;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestcomics.interfaces.GameClick;
import com.dallevio.apps.utilities.latestcomics.model.ComicModel;
import com.dallevio.apps.utilities.latestcomics.model.ComicSavedModel;
import com.dallevio.apps.utilities.latestcomics.utilities.Utilities;

import java.util.List;

/**
 * The saved comics, in the order they were saved. A tap opens one in ComicDetailsFragment; its save
 * icon removes it, and with none left the empty text shows.
 */
public class SavedFragment extends Fragment {
    RecyclerView rvSaved;
    TextView txtEmpty;
    FrameLayout fragmentSavedDetails;
    /**
     * Null until the first tap; each tap replaces it with a new instance.
     */
    ComicDetailsFragment comicDetailsFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved, container, false);
        rvSaved = view.findViewById(R.id.rvSaved);
        txtEmpty = view.findViewById(R.id.txtEmpty);
        fragmentSavedDetails = view.findViewById(R.id.fragmentSavedDetails);
        rvSaved.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        setSavedComics();
        return view;
    }

    private void setSavedComics() {
        List<ComicSavedModel> comics = Utilities.getSavedGames(getActivity());
        // The empty text follows the list as loaded here. Later removals reach it only through
        // FinishAction.
        txtEmpty.setVisibility(comics.isEmpty() ? View.VISIBLE : View.GONE);
        // Only the ComicSavedModel overload of GameClick opens details, since this list holds
        // saved comics.
        rvSaved.setAdapter(new SavedGamesRVAdapter(comics, new GameClick() {
            @Override
            public void clickGame(ComicModel game) {

            }

            @Override
            public void clickGame(ComicSavedModel game) {
                setGameToFragment(game);
            }
        }, new FinishAction() {
            @Override
            public void finish(boolean finish) {
                // The flag is not read: whenever the adapter calls this, the empty text shows.
                txtEmpty.setVisibility(View.VISIBLE);
            }
        }));
    }

    private void setGameToFragment(ComicSavedModel game) {
        comicDetailsFragment = new ComicDetailsFragment();
        comicDetailsFragment.setComicModel(game.getComicModel());
        // Both stored models are passed, so the details come from what was saved, not from a fresh
        // lookup.
        comicDetailsFragment.setComicDescriptionModel(game.getComicDescriptionModel());
        comicDetailsFragment.setTitleSaved(getString(R.string.SAVED_TITLE));
        // The activity's fragment manager puts the details into a frame that lives inside this
        // fragment's layout.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentSavedDetails, comicDetailsFragment).commit();
        fragmentSavedDetails.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setTitleHome(game.getComicModel().getName());
    }

    /**
     * Closes the details and shows the list again, as saved now; false when no details show.
     */
    public boolean goBack() {
        // The frame's visibility records whether details are open, and MainActivity relies on this
        // false to remove the saved list.
        if (fragmentSavedDetails.getVisibility() != View.VISIBLE) {
            return false;
        }
        fragmentSavedDetails.setVisibility(View.GONE);
        getActivity().getSupportFragmentManager().beginTransaction().remove(comicDetailsFragment).commit();
        // The list is rebuilt from preferences, so a comic unsaved from its details is gone on
        // return.
        setSavedComics();
        return true;
    }

    public ComicDetailsFragment getComicDetailsFragment() {
        return comicDetailsFragment;
    }
}
