package com.dallevio.apps.utilities.latestcomics.model;

/**
 * The like and dislike counts of one comic, as the votes path keeps them.
 */
public class VotesModel {
    private int likes = 0;
    private int dislikes = 0;

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }
}
