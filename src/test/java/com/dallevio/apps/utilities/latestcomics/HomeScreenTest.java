/*
 * Checks the home screen of MainActivity: the publisher spinner, the new releases list per
 * publisher with paging, and the top-rated podium and list. It also covers vote state in reused
 * rows, late answers after the activity is destroyed, back, the offline message, the chosen
 * language and interstitial requests. Tests seed comics with putComic, call start, and read the
 * lists through the rows and publishers helpers after idle.
 */
package com.dallevio.apps.utilities.latestcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevio.apps.utilities.latestcomics.fragments.HomeFragment;
import com.dallevio.apps.utilities.latestcomics.utilities.Utilities;
import com.dallevio.mainmenu.ModuleMenuUtilities;
import com.google.firebase.database.FirebaseDatabase;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenTest extends AppTestBase {

    private List<String> publishers() {
        Spinner spinner = view(R.id.spinnerPlatform);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Builds each spinner item view afresh, with no view to reuse, and reads its name.
            names.add(text(spinner.getAdapter().getView(i, null, spinner), R.id.txtNamePlatform));
        }
        return names;
    }

    /**
     * Reads only rows laid out as children, so the counts are of attached rows.
     */
    private List<String> rows(int list, int id) {
        RecyclerView recyclerView = view(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            texts.add(text(row(recyclerView, i), id));
        }
        return texts;
    }

    @Test
    public void startShowsThePublishersAllFirstThenByComicCount() {
        start();
        assertEquals("Latest Comics", text(R.id.txtTitle));
        // "All" comes first, then the publishers by comic count, highest first: 75, 40, 12.
        assertEquals(List.of("All", "Nova Comics", "Dark Horse", "Little Giant"), publishers());
        // The loading dialog must be closed once the data has come in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newReleasesOfTheChosenPublisherNewestFirst() {
        putComic(101, "Old Horse", "Dark Horse", 1600000000, "1", 0, 0);
        // Releases come one and two days (86400 and 172800 seconds) after the first, so with "All"
        // the list runs newest first across publishers.
        putComic(102, "New Horse", "Dark Horse", 1600086400, "1", 0, 0);
        putComic(201, "Nova One", "Nova Comics", 1600172800, "1", 0, 0);
        start();
        assertEquals(List.of("Nova One", "New Horse", "Old Horse"), rows(R.id.rvNewReleases, R.id.txtTitleComic));

        ((Spinner) view(R.id.spinnerPlatform)).setSelection(2);
        idle();
        // Spinner index 2 is the publisher with 40 comics, which has only keys 101 and 102.
        assertEquals(List.of("New Horse", "Old Horse"), rows(R.id.rvNewReleases, R.id.txtTitleComic));
        View first = row(view(R.id.rvNewReleases), 0);
        assertEquals("Monday, September 14, 2020", text(first, R.id.txtDateComic));
        // Key 102 gives the number "#2".
        assertEquals("#2", text(first, R.id.txtNumberComic));
        assertEquals("New Horse Vol", text(first, R.id.txtVolumeName));
        assertEquals("Dark Horse", text(first, R.id.txtPublisherName));

        ((Spinner) view(R.id.spinnerPlatform)).setSelection(3);
        idle();
        // Index 3 is the publisher with 12 comics and no releases, so the empty view replaces the
        // list.
        assertEquals(View.VISIBLE, view(R.id.linEmpty).getVisibility());
        assertEquals(View.GONE, view(R.id.rvNewReleases).getVisibility());
    }

    @Test
    public void aPullFromTheBottomAddsTheNextPageAndOneFromTheTopStartsOver() {
        for (int i = 0; i < 13; i++) {
            // Each comic is one day older than the one before, so "Comic 0" is the newest.
            putComic(100 + i, "Comic " + i, "Dark Horse", 1600000000 - i * 86400, "1", 0, 0);
        }
        start();
        // The first load shows 10 of the 13 comics.
        assertEquals(10, rows(R.id.rvNewReleases, R.id.txtTitleComic).size());

        home().onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        List<String> titles = rows(R.id.rvNewReleases, R.id.txtTitleComic);
        // A pull from the bottom appends the other three after the first ten, in the same order.
        assertEquals(13, titles.size());
        assertEquals("Comic 9", titles.get(9));
        assertEquals("Comic 10", titles.get(10));

        home().onRefresh(SwipyRefreshLayoutDirection.TOP);
        idle();
        // A pull from the top loads the first page again instead of adding to it.
        assertEquals(10, rows(R.id.rvNewReleases, R.id.txtTitleComic).size());
    }

    @Test
    public void topRatedRanksByLikesLessDislikes() {
        // Stored totals: 101 gives 4 - 1 = 3, 102 gives -10, 103 gives -3 and 104 gives 2 - 7 =
        // -5; ascending, that ranks 102, 104, 103, 101.
        putComic(101, "Fourth", "Dark Horse", 1600000000, "1", 1, 4);
        putComic(102, "First", "Dark Horse", 1600000000, "1", 10, 0);
        putComic(103, "Third", "Dark Horse", 1600000000, "1", 3, 0);
        putComic(104, "Second", "Dark Horse", 1600000000, "1", 7, 2);
        start();
        view(R.id.radioTopRated).performClick();
        idle();
        assertEquals(View.VISIBLE, view(R.id.linTopRate).getVisibility());
        assertEquals("First", text(R.id.txtName1));
        // Shown totals are likes less dislikes: 10 - 0 = 10 and 7 - 2 = 5.
        assertEquals("10", text(R.id.txtTotalVotes1));
        assertEquals("Second", text(R.id.txtName2));
        assertEquals("5", text(R.id.txtTotalVotes2));
        assertEquals("Third", text(R.id.txtName3));
        // The developer comes from the comic's details, which putComic sets to "Writer " plus the
        // key.
        assertEquals("Writer 103", text(R.id.txtDeveloper3));
        // The list holds all four comics, the podium ones included.
        assertEquals(List.of("First", "Second", "Third", "Fourth"), rows(R.id.rvTopGames, R.id.txtTitleComic));
    }

    @Test
    public void aReusedRowShowsAndSendsOnlyItsNewComicsVote() {
        putComic(101, "Top", "Dark Horse", 1599000000, "1", 10, 0);
        putComic(102, "Next", "Dark Horse", 1600000000, "1", 5, 0);
        start();
        RecyclerView releases = view(R.id.rvNewReleases);
        // Row 0 is key 102, the newer release; liking it raises it to 6 likes.
        row(releases, 0).findViewById(R.id.radioLike).performClick();
        idle();
        // Rebinding that holder to position 1, key 101, must clear the check left over from 102.
        assertEquals(-1, rebind(releases, releases.findViewHolderForAdapterPosition(0), 1).getCheckedRadioButtonId());

        view(R.id.radioTopRated).performClick();
        idle();
        RecyclerView top = view(R.id.rvTopGames);
        RecyclerView.ViewHolder first = top.findViewHolderForAdapterPosition(0);
        // In top rated, 101 (total -10) is first and 102 (-6) second. The holder rebound to 102
        // shows the like, and 101's votes are unchanged, so the rebind sent nothing.
        assertEquals(R.id.radioLike, rebind(top, first, 1).getCheckedRadioButtonId());
        assertEquals(map("likes", 10L, "dislikes", 0L), read("votes/101"));
        assertEquals(-1, rebind(top, first, 0).getCheckedRadioButtonId());
    }

    @Test
    public void answersThatArriveAfterTheScreenIsClosedChangeNothing() {
        putComic(101, "Late", "Dark Horse", 1600000000, "1", 1, 0);
        start();
        HomeFragment home = home();
        // The click, the pull and the tab switch are queued without idle, so their answers arrive
        // only after destroy.
        row(view(R.id.rvNewReleases), 0).findViewById(R.id.linContent).performClick();
        home.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        view(R.id.radioTopRated).performClick();
        controller.pause().stop().destroy();
        idle();
        // The fragment must not open details once the activity is gone.
        assertNull(home.getComicDetailsFragment());
    }

    @Test
    public void backFromTheListsClosesTheApp() {
        start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoadThatFailsShowsTheNoInternetMessage() {
        // Going offline before start makes the loads fail; clearState reconnects for the next
        // test.
        FirebaseDatabase.getInstance().goOffline();
        start();
        assertEquals(activity.getString(R.string.NO_INTERNET_MESSAGE), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aChosenLanguageBecomesTheLocaleOfTheScreens() {
        // Writes the language to the preferences named after the package; commit is synchronous,
        // so start reads "es".
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0)
                .edit().putString(ModuleMenuUtilities.LANGUAGE_KEY, "es").commit();
        start();
        assertEquals("es", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void everyNthCountedSearchAsksForAnInterstitial() {
        start();
        // Counting starts here, so requests made while starting are not included.
        int before = ShadowLog.getLogsForTag("AppLovin").size();
        for (int i = 0; i < 2 * Utilities.INTERSTITIAL_EVERY; i++) {
            home().onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        }
        // Each AppLovinInterstitial.show logs once under this tag, so 2 × INTERSTITIAL_EVERY
        // counted searches must ask exactly twice.
        assertEquals(2, ShadowLog.getLogsForTag("AppLovin").size() - before);
    }
}
