/*
 * Seeds the test database and drives MainActivity under Robolectric for the test classes that
 * extend it. Before each test, clearState reconnects the database, empties it, resets the stored
 * last ids and writes three publishers. A test then adds comics with putComic, calls start to
 * build the activity, and reads screens and stored values through the view, text, row and read
 * helpers. Nearly every step that starts asynchronous work is followed by idle, which runs the
 * main looper forward so that database answers and posted work land before the next assertion.
 */
package com.dallevio.apps.utilities.latestcomics;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevio.apps.utilities.latestcomics.fragments.HomeFragment;
import com.dallevio.mainmenu.helpers.FirebaseHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Runs the app under Robolectric on data that each test puts into the stand-in database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Image URI written to every image field of a comic, pointing at a drawable inside the app
     * package.
     */
    static final String COVER = "android.resource://com.dallevio.apps.utilities.latestcomics/drawable/cover_placeholder";
    MainActivity activity;
    ActivityController<MainActivity> controller;

    @Before
    public void clearState() {
        // Some tests take the database offline and leave it that way, so reconnecting first lets
        // the writes below land.
        FirebaseDatabase.getInstance().goOnline();
        // Writing null removes what earlier tests stored under this reference, so only the
        // publishers seeded next remain.
        db("").setValue(null);
        SingletonInAppBilling.setLastNewReleaseId(0);
        SingletonInAppBilling.setLastTopId(0);
        // Registers Picasso's content provider, which Picasso relies on for its context when the
        // app loads covers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Three publishers with comic counts 40, 75 and 12; the home tests expect them ordered 75,
        // 40, 12 after "All".
        db("publishers").setValue(map("c1", map("name", "Dark Horse", "numcomics", 40),
                "c2", map("name", "Nova Comics", "numcomics", 75), "c3", map("name", "Little Giant", "numcomics", 12)));
    }

    static DatabaseReference db(String path) {
        return FirebaseHelper.getInstance().getDataReference(path);
    }

    /**
     * Takes alternating keys and values: map("likes", 3, "dislikes", 1) gives {likes=3,
     * dislikes=1}. Keys must be Strings, an odd count of arguments fails on the last key, and a
     * repeated key keeps its last value.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A comic in the releases of "all" and of its publisher, with its details, votes and total. */
    static void putComic(int key, String name, String publisher, int release, String issues, int likes, int dislikes) {
        // The number is the key modulo 100 (107 gives "7"). Release is stored negated, so a later
        // release gives a smaller number: 1600086400 becomes -1600086400, which is below
        // -1600000000.
        Map<String, Object> row = map("name", name, "image", COVER, "number", String.valueOf(key % 100),
                "publisher_name", publisher, "volume_name", name + " Vol", "release", -release);
        db("releases/all/" + key).setValue(row);
        // The publisher path is lower-cased with spaces turned into hyphens, so a publisher named
        // "Little Giant" is stored under releases/little-giant.
        db("releases/" + publisher.toLowerCase().replace(" ", "-") + "/" + key).setValue(row);
        Map<String, Object> details = new HashMap<>(row);
        details.putAll(map("issues", issues, "volume_year", "2020", "description", "<p>About " + name + "</p>",
                "publisher_image", COVER, "volume_image", COVER, "developers", "Writer " + key));
        db("comics/" + key).setValue(details);
        db("votes/" + key).setValue(map("likes", likes, "dislikes", dislikes));
        // The stored total is dislikes minus likes, so a better-liked comic gets a lower value: 10
        // likes and 0 dislikes give -10.
        db("totalvotes/" + key).setValue(map("v", dislikes - likes));
    }

    /** The value stored at path, read as the app reads it. */
    static Object read(String path) {
        // A one-slot array lets the anonymous listener hand the value back; it stays null if the
        // read is cancelled or nothing is stored.
        final Object[] value = new Object[1];
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener only fires once the main looper runs, so idle must come before the value is
        // returned.
        idle();
        return value[0];
    }

    MainActivity start() {
        // Each call builds a new activity and replaces controller and activity, so a second start
        // in the same test sees what the first one stored.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    static void idle() {
        // Advances the main looper clock by 300 ms, running every task due in that time; anything
        // posted with a longer delay is still pending afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    HomeFragment home() {
        // Throws ClassCastException if another fragment holds the container.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view of the details shown. */
    View details() {
        return activity.getComicDetailsFragment().getView();
    }

    static View row(RecyclerView list, int position) {
        // Takes a child index, not an adapter position; the two match only while the list shows
        // its first rows.
        return list.getChildAt(position);
    }

    /** Binds a row's holder to another position, as the list does when it reuses a row. */
    static RadioGroup rebind(RecyclerView list, RecyclerView.ViewHolder holder, int position) {
        // Calls the adapter's bind directly, so the holder shows the new position's data without
        // the list scrolling.
        list.getAdapter().bindViewHolder(holder, position);
        idle();
        return holder.itemView.findViewById(R.id.radioGroup);
    }

    /** Taps the row's cover area and waits for the details. */
    void openDetails(int list, int position) {
        row(view(list), position).findViewById(R.id.linContent).performClick();
        idle();
    }
}
