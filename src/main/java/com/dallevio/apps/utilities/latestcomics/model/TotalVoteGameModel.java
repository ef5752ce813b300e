package com.dallevio.apps.utilities.latestcomics.model;

/**
 * One comic's place in the top rated: key is the comic's key and v is minus (likes - dislikes), so
 * that an ascending order puts the most liked first.
 */
public class TotalVoteGameModel {
    private String key = "";
    private double v = 0;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getV() {
        return v;
    }

    public void setV(double v) {
        this.v = v;
    }
}
