/*
 * Serializable filter entry holding a name, a count and a key, plus a shared comparator that
 * orders entries by count.
 */
package com.dallevio.apps.utilities.latestcomics.model;

import java.io.Serializable;
import java.util.Comparator;

public class FilterModel implements Serializable {
    private String name = "";
    private int numgames = 0;
    private String keyFirebase = "";

    /**
     * Sorts in ascending numgames order through Integer.compare, which cannot overflow the way
     * subtraction can; for counts 5 and 2 the result is positive, so the entry with 2 sorts first.
     */
    public static Comparator<FilterModel> ItemByNumGame = new Comparator<FilterModel>() {
        @Override
        public int compare(FilterModel first, FilterModel second) {
            return Integer.compare(first.getNumgames(), second.getNumgames());
        }
    };

    public String getKeyFirebase() {
        return keyFirebase;
    }

    public String getName() {
        return name;
    }

    public int getNumgames() {
        return numgames;
    }

    public void setKeyFirebase(String keyFirebase) {
        this.keyFirebase = keyFirebase;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumgames(int numgames) {
        this.numgames = numgames;
    }


}
