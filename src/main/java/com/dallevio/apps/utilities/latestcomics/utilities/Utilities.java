package com.dallevio.apps.utilities.latestcomics.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import androidx.core.text.HtmlCompat;

import com.applovin.sdk.AppLovinBanner;
import com.applovin.sdk.AppLovinInterstitial;
import com.dallevio.apps.utilities.latestcomics.R;
import com.dallevio.apps.utilities.latestcomics.model.ComicDescriptionModel;
import com.dallevio.apps.utilities.latestcomics.model.ComicModel;
import com.dallevio.apps.utilities.latestcomics.model.ComicSavedModel;
import com.dallevio.apps.utilities.latestcomics.model.MyVoteComic;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Saved comics and votes are kept in the SharedPreferences of SingletonInAppBilling: the saved
 * comics as one JSON list under the savedGame key, each vote under VOTE_KEY and the comic's key.
 */
public class Utilities {
    private static final String VOTE_KEY = "vote_";

    /** An interstitial is shown on every this many counted actions. */
    public static final int INTERSTITIAL_EVERY = 5;
    private static int interstitialCount = 0;

    /**
     * A database key may not hold '.', '#', '$', '[' or ']': each becomes '_'. '/' stays, as it
     * separates the keys of a path.
     */
    public static String replaceCharactersForFirebase(String path) {
        return path.replaceAll("[.#$\\[\\]]", "_");
    }

    /**
     * savedIds is the stored list of saved comics; a key matches a whole saved id only.
     */
    public static boolean haveGameInPreferences(Context context, String savedIds, String key) {
        for (ComicSavedModel saved : fromJson(savedIds)) {
            if (saved.getID().equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The saved comics in the order they were saved.
     */
    public static List<ComicSavedModel> getSavedGames(Context context) {
        return fromJson(SingletonInAppBilling.getSharedPreferences().getString(context.getString(R.string.savedGame), ""));
    }

    private static List<ComicSavedModel> fromJson(String json) {
        List<ComicSavedModel> saved = new Gson().fromJson(json, new TypeToken<List<ComicSavedModel>>() {
        }.getType());
        return saved == null ? new ArrayList<ComicSavedModel>() : saved;
    }

    private static void setSavedGames(Context context, List<ComicSavedModel> saved) {
        SingletonInAppBilling.getSharedPreferences().edit()
                .putString(context.getString(R.string.savedGame), new Gson().toJson(saved)).apply();
    }

    /**
     * Saves both models under the comic's key; a comic saved before is replaced and moves to the
     * end.
     */
    public static void saveGamePreferences(Context context, ComicDescriptionModel comicDescriptionModel, ComicModel comicModel) {
        List<ComicSavedModel> saved = getSavedGames(context);
        removeGame(saved, comicModel.getKeyFirebase());
        saved.add(new ComicSavedModel(comicModel.getKeyFirebase(), comicDescriptionModel, comicModel));
        setSavedGames(context, saved);
    }

    public static void removeGameSavedPreferences(Context context, String key) {
        List<ComicSavedModel> saved = getSavedGames(context);
        removeGame(saved, key);
        setSavedGames(context, saved);
    }

    private static void removeGame(List<ComicSavedModel> saved, String key) {
        for (int i = saved.size() - 1; i >= 0; i--) {
            if (saved.get(i).getID().equals(key)) {
                saved.remove(i);
            }
        }
    }

    /**
     * Stores the vote (1 like, 2 dislike; any other value withdraws it) and returns what was stored
     * before: 1 a like, 2 a dislike, 3 no vote.
     */
    public static int saveVoteGamePreferences(Context context, MyVoteComic vote) {
        int previous = getVoteByGamePreferences(context, vote.getKeyGame());
        SharedPreferences.Editor editor = SingletonInAppBilling.getSharedPreferences().edit();
        if (vote.getMyVote() == 1 || vote.getMyVote() == 2) {
            editor.putInt(VOTE_KEY + vote.getKeyGame(), vote.getMyVote());
        } else {
            editor.remove(VOTE_KEY + vote.getKeyGame());
        }
        editor.apply();
        return previous == 0 ? 3 : previous;
    }

    /**
     * The stored vote: 1 like, 2 dislike, 0 none.
     */
    public static int getVoteByGamePreferences(Context context, String key) {
        return SingletonInAppBilling.getSharedPreferences().getInt(VOTE_KEY + key, 0);
    }

    /**
     * seconds is an epoch time in seconds; format is a DateFormat style, 0 (FULL) to 3 (SHORT).
     * Release days are given in UTC.
     */
    public static String getFormatedDate(String seconds, int format) {
        DateFormat dateFormat = DateFormat.getDateInstance(format);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * The plain text of an HTML fragment.
     */
    public static String setTextFromHTML(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /**
     * Counts the call, and shows an interstitial on every INTERSTITIAL_EVERY-th one.
     */
    public static void AddInterstitialWithCount(Activity activity) {
        interstitialCount++;
        if (interstitialCount % INTERSTITIAL_EVERY == 0) {
            AppLovinInterstitial.show(activity);
        }
    }

    /**
     * Puts the banner into the layout that holds it.
     */
    public static void checkForBigBanner(Activity activity, RelativeLayout adView) {
        adView.addView(new AppLovinBanner(activity));
    }
}
