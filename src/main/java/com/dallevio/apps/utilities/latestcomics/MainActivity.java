/*
 * Sets up the app's shared preferences and loading dialog in SingletonInAppBilling, inflates the
 * title bar, and puts HomeFragment in the container. Tapping the saved icon adds SavedFragment to
 * the same container on top of HomeFragment. Whether savedFragment is null decides where back
 * presses go, which details fragment the share reads, and which title shows. Sharing sends a
 * text/plain ACTION_SEND built from the comic that the details fragment in view gives back.
 */
package com.dallevio.apps.utilities.latestcomics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dallevio.apps.utilities.latestcomics.fragments.ComicDetailsFragment;
import com.dallevio.apps.utilities.latestcomics.fragments.HomeFragment;
import com.dallevio.apps.utilities.latestcomics.fragments.SavedFragment;
import com.dallevio.apps.utilities.latestcomics.model.ComicDescriptionModel;
import com.dallevio.mainmenu.helpers.DialogsHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

/**
 * Hosts HomeFragment under a title bar with the share button (shown by the details) and the way to
 * the saved comics.
 */
public class MainActivity extends FragmentActivity {
    private TextView txtTitle;
    private View imgShare;
    private DialogsHelper dialogsHelper;
    private HomeFragment homeFragment;
    //Null while the saved comics are not shown
    private SavedFragment savedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any fragment is created, because Utilities reads the saved comics
        // and votes from these preferences through SingletonInAppBilling.
        SingletonInAppBilling.setSharedPreferences(getSharedPreferences(getPackageName(), MODE_PRIVATE));
        dialogsHelper = new DialogsHelper(this);
        SingletonInAppBilling.setDialogsHelper(dialogsHelper);

        setContentView(R.layout.activity_main);
        txtTitle = findViewById(R.id.txtTitle);
        imgShare = findViewById(R.id.imgShare);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareComic();
            }
        });
        findViewById(R.id.imgSaved).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaved();
            }
        });

        homeFragment = HomeFragment.newInstance("", "");
        // replace empties the container first, so HomeFragment is the only fragment there when the
        // activity starts.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commit();
    }

    /**
     * Back closes the details, then the saved comics; from the lists HomeFragment closes the app.
     */
    @Override
    public void onBackPressed() {
        // With no saved list, HomeFragment handles back. Otherwise SavedFragment.goBack first
        // closes its open details; only when it reports none open is the saved list removed.
        if (savedFragment == null) {
            homeFragment.goBack();
        } else if (!savedFragment.goBack()) {
            getSupportFragmentManager().beginTransaction().remove(savedFragment).commit();
            savedFragment = null;
        }
        // This is read after savedFragment may have been cleared. Back from a saved comic's
        // details keeps SAVED_TITLE; back from the saved list itself restores app_name.
        setTitleHome(getString(savedFragment == null ? R.string.app_name : R.string.SAVED_TITLE));
        // After any back step no details are in view, so the share button is hidden.
        imgShare.setVisibility(View.GONE);
    }

    private void showSaved() {
        if (savedFragment == null) {
            // Back from the saved comics returns to the lists, so the details shown close first.
            if (homeFragment.getFragmentDetails().getVisibility() == View.VISIBLE) homeFragment.goBack();
            savedFragment = new SavedFragment();
            // add, not replace, leaves HomeFragment attached underneath, so removing SavedFragment
            // in onBackPressed shows the lists again.
            getSupportFragmentManager().beginTransaction().add(R.id.container, savedFragment).commit();
            setTitleHome(getString(R.string.SAVED_TITLE));
            imgShare.setVisibility(View.GONE);
        }
    }

    private void shareComic() {
        // The share button is only reachable while details show, so getComicDetailsFragment points
        // at the fragment whose comic is shared.
        ComicDescriptionModel comic = getComicDetailsFragment().getGameSetForShare();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, comic.getName());
        // SHARE_TEXT is a format string that takes the comic's name and number in that order.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.SHARE_TEXT, comic.getName(), comic.getNumber()));
        startActivity(Intent.createChooser(intent, getString(R.string.SHARE_LABEL)));
    }

    /**
     * The details shown, from the saved comics or from the home screen.
     */
    public ComicDetailsFragment getComicDetailsFragment() {
        // While the saved list is open, this returns that list's details fragment, which stays
        // null until a saved comic has been tapped.
        return savedFragment != null ? savedFragment.getComicDetailsFragment() : homeFragment.getComicDetailsFragment();
    }

    public void noInternet() {
        // The loading dialog is closed first so it does not stay over the screen behind the toast.
        dialogsHelper.hideLoading();
        Toast.makeText(this, R.string.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
    }

    public TextView getTxtTitle() {
        return txtTitle;
    }

    public void setTitleHome(String title) {
        txtTitle.setText(title);
    }

    public DialogsHelper getDialogsHelper() {
        return dialogsHelper;
    }

    public View getImgShare() {
        return imgShare;
    }
}
