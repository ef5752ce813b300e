/*
 * Holds one user's vote on an item: the item key, a name, and a vote code that setVote reads as 1
 * for a like and 2 for a dislike.
 */
package com.dallevio.apps.utilities.latestcomics.model;

public class MyVoteComic {

    String keyGame;
    String name;
    int myVote;

    public MyVoteComic(String keyGame, String name, int myVote){
        this.keyGame = keyGame;
        this.name = name;
        this.myVote = myVote;
    }

    public String getKeyGame() {
        return keyGame;
    }

    public int getMyVote() {
        return myVote;
    }

    public String getName() {
        return name;
    }

    public void setKeyGame(String keyGame) {
        this.keyGame = keyGame;
    }

    public void setMyVote(int myVote) {
        this.myVote = myVote;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Defaults to empty strings and vote 0, a code that setVote counts as neither a like nor a
     * dislike.
     */
    public MyVoteComic() {
        this.keyGame = "";
        this.name = "";
        this.myVote = 0;
    }

}
