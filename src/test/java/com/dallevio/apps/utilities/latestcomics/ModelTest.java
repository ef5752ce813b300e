package com.dallevio.apps.utilities.latestcomics;

import static org.junit.Assert.assertEquals;

import com.dallevio.apps.utilities.latestcomics.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetPlatforms;
import com.dallevio.apps.utilities.latestcomics.model.FilterModel;
import com.dallevio.apps.utilities.latestcomics.model.GetComics;
import com.dallevio.apps.utilities.latestcomics.model.GetFilters;
import com.dallevio.apps.utilities.latestcomics.model.MyVoteComic;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ModelTest extends AppTestBase {

    @Test
    public void publishersComeSortedByComicCountWithTheirKeys() {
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
        assertEquals(List.of("3 Little Giant 12", "1 Dark Horse 40", "2 Nova Comics 75"), publishers);
    }

    @Test
    public void aVoteUndoesThePreviousOneAndWithdrawingLeavesNone() {
        SingletonInAppBilling.setSharedPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("test", 0));
        FinishAction done = new FinishAction() {
            @Override
            public void finish(boolean finish) {
            }
        };
        GetComics.setVote(new MyVoteComic("5", "Comic", 2), RuntimeEnvironment.getApplication(), done);
        idle();
        assertEquals(map("likes", 0L, "dislikes", 1L), read("votes/5"));
        assertEquals(map("v", 1L), read("totalvotes/5"));

        GetComics.setVote(new MyVoteComic("5", "Comic", 0), RuntimeEnvironment.getApplication(), done);
        idle();
        assertEquals(map("likes", 0L, "dislikes", 0L), read("votes/5"));
        assertEquals(map("v", 0L), read("totalvotes/5"));
    }
}
