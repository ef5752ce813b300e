/*
 * Checks the comic details screen of MainActivity: opening it from a list row or a top-rated
 * podium place, the shortened description, voting, saving, sharing and leaving with back. Each
 * test seeds comics with putComic before start, opens a comic with openDetails, and reads the
 * details view or stored values after idle.
 */
package com.dallevio.apps.utilities.latestcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevio.apps.utilities.latestcomics.utilities.Utilities;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import org.junit.Test;

public class ComicDetailsTest extends AppTestBase {

    private static int drawable(View image) {
        // Returns the resource id the image's drawable was created from; fails if the image has no
        // drawable.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static boolean isSaved(String key) {
        // Saved keys live in one preference string, which haveGameInPreferences searches for a
        // whole key.
        String saved = SingletonInAppBilling.getSharedPreferences().getString("savedGame", "");
        return Utilities.haveGameInPreferences(null, saved, key);
    }

    @Test
    public void aRowOrAPodiumPlaceOpensTheComicsDetails() {
        putComic(101, "Single", "Dark Horse", 1600000000, "1", 1, 0);
        // Issue counts "1" and "12" check the singular "issue" against the plural "issues" in the
        // same text.
        putComic(102, "Plural", "Dark Horse", 1599000000, "12", 3, 0);
        putComic(103, "Third", "Dark Horse", 1598000000, "2", 2, 0);
        start();
        openDetails(R.id.rvNewReleases, 0);
        assertEquals(View.VISIBLE, view(R.id.fragmentDetails).getVisibility());
        assertEquals("Single", text(details(), R.id.txtTitleComic));
        assertEquals("#1", text(details(), R.id.txtNumberComic));
        assertEquals("Sunday, September 13, 2020", text(details(), R.id.txtDateComic));
        assertEquals("1 issue \nStarted in 2020", text(details(), R.id.txtIssuesStartedIn));
        assertEquals("Single", activity.getTxtTitle().getText().toString());
        assertEquals(View.VISIBLE, activity.getImgShare().getVisibility());

        // Back leaves the details first, so that the radio buttons of the lists can be clicked.
        activity.onBackPressed();
        view(R.id.radioTopRated).performClick();
        idle();
        // Stored totals are -1, -3 and -2 for keys 101, 102 and 103; 102 has the lowest, so it
        // holds the first podium place.
        view(R.id.relPlace1).performClick();
        idle();
        assertEquals("Plural", text(details(), R.id.txtTitleComic));
        assertEquals("12 issues \nStarted in 2020", text(details(), R.id.txtIssuesStartedIn));
    }

    @Test
    public void readMoreShowsTheWholeDescription() {
        putComic(101, "Long", "Dark Horse", 1600000000, "1", 0, 0);
        String description = "x".repeat(250);
        // Overwrites the description after putComic and before start, so the app reads the
        // 250-character text.
        db("comics/101/description").setValue("<p>" + description + "</p>");
        start();
        openDetails(R.id.rvNewReleases, 0);
        // Only the first 200 characters are shown, followed by "...".
        assertEquals("x".repeat(200) + "...", text(details(), R.id.txtDescription));
        details().findViewById(R.id.txtReadMore).performClick();
        // No idle here: read more acts at once, without a database round trip.
        assertEquals(description, text(details(), R.id.txtDescription));
        assertEquals(View.GONE, details().findViewById(R.id.txtReadMore).getVisibility());
    }

    @Test
    public void aVoteCountsOnceAndMovesWhenChanged() {
        // Starts at 2 likes and 1 dislike, a stored total of 1 - 2 = -1.
        putComic(101, "Voted", "Dark Horse", 1600000000, "1", 2, 1);
        start();
        openDetails(R.id.rvNewReleases, 0);
        details().findViewById(R.id.radioLike).performClick();
        idle();
        // Numbers come back as Long, so the expected map uses 3L and 1L.
        assertEquals(map("likes", 3L, "dislikes", 1L), read("votes/101"));
        assertEquals("3", text(details(), R.id.txtLikeVotes));
        assertEquals(R.drawable.like_purple_sm, drawable(details().findViewById(R.id.imgVotesLike)));
        // 1 dislike less 3 likes gives -2.
        assertEquals(-2L, read("totalvotes/101/v"));

        // Changing to dislike removes the earlier like, giving 2 and 2 and a total of 0, instead
        // of adding a fourth vote.
        details().findViewById(R.id.radioDislike).performClick();
        idle();
        assertEquals(map("likes", 2L, "dislikes", 2L), read("votes/101"));
        assertEquals("2", text(details(), R.id.txtDislikeVotes));
        assertEquals(0L, read("totalvotes/101/v"));
    }

    @Test
    public void aComicIsSavedAndUnsavedFromARowAndFromTheDetails() {
        putComic(101, "Row", "Dark Horse", 1600000000, "1", 0, 0);
        putComic(102, "Details", "Dark Horse", 1599000000, "1", 0, 0);
        start();
        View save = row(view(R.id.rvNewReleases), 0).findViewById(R.id.imgSave);
        save.performClick();
        idle();
        assertTrue(isSaved("101"));
        assertEquals(R.drawable.save_active, drawable(save));
        // The second click is asserted without idle, so unsaving changes the preference and the
        // image at once.
        save.performClick();
        assertFalse(isSaved("101"));
        assertEquals(R.drawable.save, drawable(save));

        openDetails(R.id.rvNewReleases, 1);
        details().findViewById(R.id.linSave).performClick();
        assertTrue(isSaved("102"));
        assertEquals(R.drawable.save_icon_active, drawable(details().findViewById(R.id.imgSavedIcon)));
        assertEquals(activity.getColor(R.color.black_text), ((TextView) details().findViewById(R.id.txtSaved)).getCurrentTextColor());

        // A new activity must read the saved state: key 102, saved from the details, is the second
        // row and shows as saved, while key 101 does not.
        start();
        assertEquals(R.drawable.save_active, drawable(row(view(R.id.rvNewReleases), 1).findViewById(R.id.imgSave)));
        assertEquals(R.drawable.save, drawable(row(view(R.id.rvNewReleases), 0).findViewById(R.id.imgSave)));
        openDetails(R.id.rvNewReleases, 1);
        details().findViewById(R.id.linSave).performClick();
        // Unsaving from the details shows a different image from the unsaved row icon.
        assertFalse(isSaved("102"));
        assertEquals(R.drawable.save_button, drawable(details().findViewById(R.id.imgSavedIcon)));
    }

    @Test
    public void shareSendsTheShownComic() {
        putComic(107, "Shared", "Dark Horse", 1600000000, "1", 0, 0);
        start();
        openDetails(R.id.rvNewReleases, 0);
        activity.getImgShare().performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share button starts a chooser, which carries the send intent as its extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Key 107 gives the number "7", so the text is the name followed by "#7".
        assertEquals("Shared #7", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backFromTheDetailsReturnsToTheLists() {
        putComic(101, "Back", "Dark Horse", 1600000000, "1", 0, 0);
        start();
        openDetails(R.id.rvNewReleases, 0);
        activity.onBackPressed();
        idle();
        // Back from the details must hide them and show the lists again without closing the
        // activity, unlike back from the lists.
        assertEquals(View.GONE, view(R.id.fragmentDetails).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.scroll).getVisibility());
        assertEquals("Latest Comics", activity.getTxtTitle().getText().toString());
        assertEquals(View.GONE, activity.getImgShare().getVisibility());
        assertFalse(activity.isFinishing());
    }
}
