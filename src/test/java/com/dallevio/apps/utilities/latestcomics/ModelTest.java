/*
 * Calls the model classes directly, without an activity: GetFilters reading publishers, and
 * GetComics.setVote writing votes and totals. Results are checked through their callbacks and
 * through read.
 */
package com.dallevio.apps.utilities.latestcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dallevio.apps.utilities.latestcomics.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetPlatforms;
import com.dallevio.apps.utilities.latestcomics.model.FilterModel;
import com.dallevio.apps.utilities.latestcomics.model.GetComics;
import com.dallevio.apps.utilities.latestcomics.model.GetFilters;
import com.dallevio.apps.utilities.latestcomics.model.MyVoteComic;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ModelTest extends AppTestBase {

    @Test
    public void publishersComeSortedByComicCountWithTheirKeys() {
        // The count 7.5 is not a whole number; the expected list shows it read as 0.
        db("publishers/c4").setValue(map("name", "Half Press", "numcomics", 7.5));
        final List<String> publishers = new ArrayList<>();
        GetFilters.GetPlatforms("publishers", new FinishGetPlatforms() {
            @Override
            public void getPlatforms(boolean success, List<FilterModel> filters) {
                for (FilterModel filter : filters) {
                    publishers.add(filter.getKeyFirebase() + " " + filter.getName() + " " + filter.getNumgames());
                }
            }
        });
        idle();
        // Keys c1 to c4 come back as 1 to 4, and the callback lists publishers by comic count,
        // lowest first: 0, 12, 40, 75.
        assertEquals(List.of("4 Half Press 0", "3 Little Giant 12", "1 Dark Horse 40", "2 Nova Comics 75"), publishers);
    }

    @Test
    public void aVoteUndoesThePreviousOneAndWithdrawingLeavesNoneAndAFailedOneIsReported() {
        // setVote keeps the user's earlier vote in these preferences, which must be set before it
        // runs.
        SingletonInAppBilling.setSharedPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("test", 0));
        final List<Boolean> results = new ArrayList<>();
        FinishAction done = new FinishAction() {
            @Override
            public void finish(boolean finish) {
                results.add(finish);
            }
        };
        // Code 2 on a comic with no votes gives 1 dislike and a total of 1.
        GetComics.setVote(new MyVoteComic("5", "Comic", 2), RuntimeEnvironment.getApplication(), done);
        idle();
        assertEquals(map("likes", 0L, "dislikes", 1L), read("votes/5"));
        assertEquals(map("v", 1L), read("totalvotes/5"));

        // Code 0 withdraws the dislike, leaving 0 and 0.
        GetComics.setVote(new MyVoteComic("5", "Comic", 0), RuntimeEnvironment.getApplication(), done);
        idle();
        assertEquals(map("likes", 0L, "dislikes", 0L), read("votes/5"));
        assertEquals(map("v", 0L), read("totalvotes/5"));

        FirebaseDatabase.getInstance().goOffline();
        // While offline the vote fails, and the callback gets false.
        GetComics.setVote(new MyVoteComic("6", "Comic", 1), RuntimeEnvironment.getApplication(), done);
        idle();
        // Reconnects before read, which would otherwise get no answer.
        FirebaseDatabase.getInstance().goOnline();
        assertEquals(List.of(true, true, false), results);
        assertNull(read("totalvotes/6"));
    }
}
