/*
 * Checks Utilities helpers on their own: whole-key matching of saved comics, the vote codes kept
 * in preferences, release dates, HTML to text and key character replacement. No database or
 * activity is used, only the preferences set before each test.
 */
package com.dallevio.apps.utilities.latestcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dallevio.apps.utilities.latestcomics.model.ComicDescriptionModel;
import com.dallevio.apps.utilities.latestcomics.model.ComicModel;
import com.dallevio.apps.utilities.latestcomics.model.MyVoteComic;
import com.dallevio.apps.utilities.latestcomics.utilities.Utilities;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private Context context;

    @Before
    public void setUpPreferences() {
        context = RuntimeEnvironment.getApplication();
        // Utilities and SingletonInAppBilling read these preferences, so they must be set before
        // any call.
        SingletonInAppBilling.setSharedPreferences(context.getSharedPreferences("test", Context.MODE_PRIVATE));
    }

    @Test
    public void aSavedComicMatchesItsWholeIdOnly() {
        ComicModel comic = new ComicModel();
        comic.setKeyFirebase("12");
        Utilities.saveGamePreferences(context, new ComicDescriptionModel(), comic);
        String saved = SingletonInAppBilling.getSharedPreferences().getString(context.getString(R.string.savedGame), "");
        assertTrue(Utilities.haveGameInPreferences(context, saved, "12"));
        // "1" and "123" share digits with "12" but are not its whole key, so neither matches.
        assertFalse(Utilities.haveGameInPreferences(context, saved, "1"));
        assertFalse(Utilities.haveGameInPreferences(context, saved, "123"));
        // An empty saved string matches nothing.
        assertFalse(Utilities.haveGameInPreferences(context, "", "12"));
    }

    @Test
    public void aStoredVoteReturnsThePreviousVotesCode() {
        // With no earlier vote, the returned code is 3.
        assertEquals(3, Utilities.saveVoteGamePreferences(context, new MyVoteComic("7", "Comic", 1)));
        // Each save returns the code it replaces: 1 here, then 2 after the next change.
        assertEquals(1, Utilities.saveVoteGamePreferences(context, new MyVoteComic("7", "Comic", 2)));
        assertEquals(2, Utilities.getVoteByGamePreferences(context, "7"));
        assertEquals(2, Utilities.saveVoteGamePreferences(context, new MyVoteComic("7", "Comic", 0)));
        assertEquals(0, Utilities.getVoteByGamePreferences(context, "7"));
        // After a withdrawn vote, saving returns 3 again, even though the stored code read back is
        // 0.
        assertEquals(3, Utilities.saveVoteGamePreferences(context, new MyVoteComic("7", "Comic", 1)));
    }

    @Test
    public void releaseSecondsAreFormattedAsTheirDayInUtc() {
        assertEquals("Sunday, September 13, 2020", Utilities.getFormatedDate("1600041599", 0));
        // 1600041600 is a multiple of 86400, which is midnight UTC, so one second earlier falls on
        // the previous day.
        assertEquals("Monday, September 14, 2020", Utilities.getFormatedDate("1600041600", 0));
    }

    @Test
    public void htmlBecomesItsPlainText() {
        // Tags are dropped, and &amp; becomes &.
        assertEquals("Hello world & more", Utilities.setTextFromHTML("<p>Hello <b>world</b> &amp; more</p>"));
    }

    @Test
    public void charactersThatAKeyMayNotHoldAreReplacedAndSlashesStay() {
        // Each of . # $ [ ] becomes "_" while "/" stays, since Firebase keys may not hold those
        // characters but paths use slashes.
        assertEquals("releases/dr_-who_1__x_", Utilities.replaceCharactersForFirebase("releases/dr.-who#1$[x]"));
    }
}
