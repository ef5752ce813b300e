/*
 * Mutable data holder for the full detail of one comic: id, name, image, saved flag, vote counts,
 * issue and character text, and publisher and volume fields. Every field starts at a non-null
 * default (an empty string, zero or false), so an instance read before any setter runs returns
 * blanks rather than nulls. The setters store values exactly as given, so passing null puts a null
 * back into a field. ComicModel.setGameModel copies the id, name, image, saved flag, myVote, likes
 * and dislikes into a summary ComicModel, and ComicSavedModel can hold both objects side by side.
 */
package com.dallevio.apps.utilities.latestcomics.model;

public class ComicDescriptionModel
{

    /**
     * ComicModel.setGameModel copies this value into ComicModel's keyFirebase field, which is how
     * a summary refers back to its detail record.
     */
    private String id = "";
    private String name = "";
    /**
     * Release is kept as an int, defaulting to 0, while volume_year below is kept as a String.
     */
    private int release = 0;
    private String developers = "";
    private String image = "";
    /**
     * The getter is isSaved and the setter is setSaved, following the bean naming for booleans.
     */
    private boolean isSaved = false;
    /**
     * Both tallies start at zero and are copied unchanged into ComicModel by setGameModel.
     */
    private int likes = 0;
    private int dislikes = 0;
    /**
     * Held as an int starting at 0; the setter accepts any int, so whatever values mean is left to
     * callers.
     */
    private int myVote = 0;
    private String description = "";
    /**
     * Issue, number and character fields are plain Strings, so numeric-looking values such as an
     * issue number are neither parsed nor checked here.
     */
    private String issues  = "";
    private String number  = "";
    private String personages  = "";
    private String persongeids  = "";
    /**
     * The publisher fields keep their snake_case names, and these names carry over to the
     * accessors, such as getPublisher_name.
     */
    private String publisher_deck  = "";
    private String publisher_description  = "";
    private String publisher_image  = "";
    private String publisher_location_city  = "";
    private String publisher_name  = "";
    private String publisherid  = "";
    /**
     * The volume fields are Strings too, so volume_year must be parsed before it can be compared
     * with the int release field.
     */
    private String volume_description  = "";
    private String volume_image  = "";
    private String volume_name  = "";
    private String volume_year  = "";
    private String volumeid = "";


    public String getDescription() {
        return description;
    }

    public String getDevelopers() {
        return developers;
    }

    public int getDislikes() {
        return dislikes;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIssues() {
        return issues;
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

    public String getPersonages() {
        return personages;
    }

    public String getPersongeids() {
        return persongeids;
    }

    public String getPublisher_deck() {
        return publisher_deck;
    }

    public String getPublisher_description() {
        return publisher_description;
    }

    public String getPublisher_image() {
        return publisher_image;
    }

    public String getPublisher_location_city() {
        return publisher_location_city;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public String getPublisherid() {
        return publisherid;
    }

    public int getRelease() {
        return release;
    }

    public String getVolume_description() {
        return volume_description;
    }

    public String getVolume_image() {
        return volume_image;
    }

    public String getVolume_name() {
        return volume_name;
    }

    public String getVolume_year() {
        return volume_year;
    }

    public String getVolumeid() {
        return volumeid;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIssues(String issues) {
        this.issues = issues;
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

    public void setPersonages(String personages) {
        this.personages = personages;
    }

    public void setPersongeids(String persongeids) {
        this.persongeids = persongeids;
    }

    public void setPublisher_deck(String publisher_deck) {
        this.publisher_deck = publisher_deck;
    }

    public void setPublisher_description(String publisher_description) {
        this.publisher_description = publisher_description;
    }

    public void setPublisher_image(String publisher_image) {
        this.publisher_image = publisher_image;
    }

    public void setPublisher_location_city(String publisher_location_city) {
        this.publisher_location_city = publisher_location_city;
    }

    public void setPublisher_name(String publisher_name) {
        this.publisher_name = publisher_name;
    }

    public void setPublisherid(String publisherid) {
        this.publisherid = publisherid;
    }

    public void setRelease(int release) {
        this.release = release;
    }

    /**
     * The parameter is named saved, but the method writes the isSaved field that the isSaved
     * getter returns.
     */
    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public void setVolume_description(String volume_description) {
        this.volume_description = volume_description;
    }

    public void setVolume_image(String volume_image) {
        this.volume_image = volume_image;
    }

    public void setVolume_name(String volume_name) {
        this.volume_name = volume_name;
    }

    public void setVolume_year(String volume_year) {
        this.volume_year = volume_year;
    }

    public void setVolumeid(String volumeid) {
        this.volumeid = volumeid;
    }
}
