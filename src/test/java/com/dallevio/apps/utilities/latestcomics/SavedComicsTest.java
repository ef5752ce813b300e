/*
 * Checks the saved comics screen: comics saved from the details and from a row are listed in the
 * order saved, opened into their own details panel and removed one by one. Rows reused in that
 * list must show only their own comic's vote.
 */
package com.dallevio.apps.utilities.latestcomics;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class SavedComicsTest extends AppTestBase {

    @Test
    public void theSavedComicsAreListedOpenedAndRemoved() {
        putComic(101, "From Details", "Dark Horse", 1600000000, "1", 0, 0);
        putComic(102, "From Row", "Dark Horse", 1599000000, "1", 0, 0);
        start();
        view(R.id.imgSaved).performClick();
        idle();
        assertEquals("Saved comics", activity.getTxtTitle().getText().toString());
        // No comic is saved yet, so the empty text shows.
        assertEquals(View.VISIBLE, view(R.id.txtEmpty).getVisibility());
        activity.onBackPressed();
        idle();

        openDetails(R.id.rvNewReleases, 0);
        // Key 101 is saved from the details and key 102 from its row, in that order.
        details().findViewById(R.id.linSave).performClick();
        activity.onBackPressed();
        idle();
        row(view(R.id.rvNewReleases), 1).findViewById(R.id.imgSave).performClick();
        idle();

        openDetails(R.id.rvNewReleases, 0);
        // Opening the saved list while details are shown must hide those details.
        view(R.id.imgSaved).performClick();
        idle();
        assertEquals(View.GONE, view(R.id.fragmentDetails).getVisibility());
        RecyclerView saved = view(R.id.rvSaved);
        assertEquals(2, saved.getChildCount());
        // Rows follow the order of saving, not of release.
        assertEquals("From Details", text(row(saved, 0), R.id.txtTitleComic));
        assertEquals("From Row", text(row(saved, 1), R.id.txtTitleComic));
        assertEquals(View.GONE, view(R.id.txtEmpty).getVisibility());

        // A saved comic opens in fragmentSavedDetails, and back returns to the saved list and its
        // title.
        row(saved, 1).findViewById(R.id.linContent).performClick();
        idle();
        assertEquals("From Row", text(details(), R.id.txtTitleComic));
        assertEquals("From Row", activity.getTxtTitle().getText().toString());
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, view(R.id.fragmentSavedDetails).getVisibility());
        assertEquals("Saved comics", activity.getTxtTitle().getText().toString());

        row(saved, 0).findViewById(R.id.imgSave).performClick();
        idle();
        // Each tap on a saved row's icon removes that row at once; after two taps, the empty text
        // returns.
        assertEquals(1, saved.getChildCount());
        row(saved, 0).findViewById(R.id.imgSave).performClick();
        idle();
        assertEquals(0, saved.getChildCount());
        assertEquals(View.VISIBLE, view(R.id.txtEmpty).getVisibility());

        activity.onBackPressed();
        idle();
        assertEquals("Latest Comics", activity.getTxtTitle().getText().toString());
    }

    @Test
    public void aReusedRowShowsAndSendsOnlyItsNewComicsVote() {
        putComic(101, "Liked", "Dark Horse", 1600000000, "1", 4, 0);
        putComic(102, "Plain", "Dark Horse", 1599000000, "1", 2, 0);
        start();
        // Liking key 101 (row 0) also puts it into the saved list, where it sits at position 0,
        // ahead of the saved key 102.
        row(view(R.id.rvNewReleases), 0).findViewById(R.id.radioLike).performClick();
        idle();
        row(view(R.id.rvNewReleases), 1).findViewById(R.id.imgSave).performClick();
        idle();
        view(R.id.imgSaved).performClick();
        idle();
        RecyclerView saved = view(R.id.rvSaved);
        RecyclerView.ViewHolder plain = saved.findViewHolderForAdapterPosition(1);
        // Rebinding 102's holder to 101 shows the like, while 102's votes stay at 2 and 0, so the
        // rebind sent no vote.
        assertEquals(R.id.radioLike, rebind(saved, plain, 0).getCheckedRadioButtonId());
        assertEquals(map("likes", 2L, "dislikes", 0L), read("votes/102"));
        assertEquals(-1, rebind(saved, plain, 1).getCheckedRadioButtonId());
    }
}
