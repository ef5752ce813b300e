/*
 * Holds the database path templates and hands out references to them. getInstance creates the
 * single instance on first call. The GAME paths are templates for String.format, and
 * getDataReference resolves a finished path in the default FirebaseDatabase.
 */
package com.dallevio.mainmenu.helpers;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The paths of the comics database. GAME_FILTER_PATH takes a publisher key such as "all" or
 * "dark-horse"; GAME_PATH and GAME_VOTES_PATH take a comic key.
 */
public class FirebaseHelper {
    private static FirebaseHelper instance;

    private final String PUBLISHERS_PATH = "publishers";
    /**
     * For example, String.format(GAME_FILTER_PATH, "all") gives "releases/all".
     */
    private final String GAME_FILTER_PATH = "releases/%s";
    private final String GAME_PATH = "comics/%s";
    private final String GAME_VOTES_PATH = "votes/%s";
    /**
     * Neither this path nor PUBLISHERS_PATH takes a key; both are used as they are.
     */
    private final String GAME_TOTAL_VOTES_PATH = "totalvotes";

    public static FirebaseHelper getInstance() {
        if (instance == null) {
            instance = new FirebaseHelper();
        }
        return instance;
    }

    /**
     * Resolves the path under the default database's root each time it is called.
     */
    public DatabaseReference getDataReference(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    public String getPUBLISHERS_PATH() {
        return PUBLISHERS_PATH;
    }

    public String getGAME_FILTER_PATH() {
        return GAME_FILTER_PATH;
    }

    public String getGAME_PATH() {
        return GAME_PATH;
    }

    public String getGAME_VOTES_PATH() {
        return GAME_VOTES_PATH;
    }

    public String getGAME_TOTAL_VOTES_PATH() {
        return GAME_TOTAL_VOTES_PATH;
    }
}
