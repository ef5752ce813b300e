/*
 * Summary record for one comic as shown in lists: name, image, saved flag, vote counts, and some
 * volume and publisher text. Every field except votesModel starts at a non-null default, while
 * votesModel stays null until setVotesModel is called. The static setGameModel builds a new
 * instance from a ComicDescriptionModel. It copies that model's id into keyFirebase and carries
 * over the name, image, saved flag, myVote, likes and dislikes. The number, publisher, release and
 * volume fields are left at their defaults.
 */
package com.dallevio.apps.utilities.latestcomics.model;

public class ComicModel
{

    private String name = "";
    private String image="";
    private boolean isSaved = false;
    private String keyFirebase = "";
    private int likes = 0;
    private int dislikes = 0;
    private int myVote = 0;
    private String number = "";
    private String publisher_location_address ="";
    private String publisher_name ="";
    private int release = 0;
    private String volume_deck = "";
    private String volume_name = "";

    /**
     * Optional vote data that has no default, so getVotesModel returns null until setVotesModel
     * has been called.
     */
    private VotesModel votesModel;



    /**
     * Despite its setter-like name, this is a factory: it returns a new ComicModel and does not
     * alter its argument. A null argument throws NullPointerException at the first getter call.
     * For example, a detail with id "x", likes 3 and dislikes 1 yields a summary with keyFirebase
     * "x", likes 3, dislikes 1, release 0 and an empty volume_name.
     */
    public static ComicModel setGameModel(ComicDescriptionModel model)
    {
        ComicModel gameModel = new ComicModel();
        gameModel.setKeyFirebase(model.getId());
        gameModel.setName(model.getName());
        gameModel.setImage(model.getImage());
        gameModel.setSaved(model.isSaved());
        gameModel.setMyVote(model.getMyVote());
        gameModel.setLikes(model.getLikes());
        gameModel.setDislikes(model.getDislikes());
        return gameModel;
    }

    public int getDislikes() {
        return dislikes;
    }
    public String getImage() {
        return image;
    }
    public String getKeyFirebase() {
        return keyFirebase;
    }
    public int getLikes() {
        return likes;
    }
    public int getMyVote() {
        return myVote;
    }
    public String getName() {
        return name;
    }
    public String getNumber() {
        return number;
    }
    public String getPublisher_location_address() {
        return publisher_location_address;
    }
    public String getPublisher_name() {
        return publisher_name;
    }
    public int getRelease() {
        return release;
    }
    public String getVolume_deck() {
        return volume_deck;
    }
    public String getVolume_name() {
        return volume_name;
    }
    public boolean isSaved() {
        return isSaved;
    }
    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public void setKeyFirebase(String keyFirebase) {
        this.keyFirebase = keyFirebase;
    }
    public void setLikes(int likes) {
        this.likes = likes;
    }
    public void setMyVote(int myVote) {
        this.myVote = myVote;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public void setPublisher_location_address(String publisher_location_address) {
        this.publisher_location_address = publisher_location_address;
    }
    public void setPublisher_name(String publisher_name) {
        this.publisher_name = publisher_name;
    }
    public void setRelease(int release) {
        this.release = release;
    }
    public void setSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }
    public void setVolume_deck(String volume_deck) {
        this.volume_deck = volume_deck;
    }
    public void setVolume_name(String volume_name) {
        this.volume_name = volume_name;
    }


    public VotesModel getVotesModel() {
        return votesModel;
    }

    public void setVotesModel(VotesModel votesModel) {
        this.votesModel = votesModel;
    }



}
