/*
 * Pairs a String ID with a ComicDescriptionModel and a ComicModel for one saved comic. The
 * constructor stores the references as given, and the setters let each part be replaced later.
 */
package com.dallevio.apps.utilities.latestcomics.model;

public class ComicSavedModel {
    private String ID;
    private ComicModel comicModel;
    private ComicDescriptionModel comicDescriptionModel;

    /**
     * The argument order differs from the field order: the description comes second and the
     * summary third.
     */
    public ComicSavedModel(String ID, ComicDescriptionModel comicDescriptionModel,ComicModel comicModel) {
        this.ID = ID;
        this.comicDescriptionModel = comicDescriptionModel;
        this.comicModel=comicModel;
    }

    public ComicDescriptionModel getComicDescriptionModel() {
        return comicDescriptionModel;
    }

    public ComicModel getComicModel() {
        return comicModel;
    }

    public String getID() {
        return ID;
    }

    public void setComicDescriptionModel(ComicDescriptionModel comicDescriptionModel) {
        this.comicDescriptionModel = comicDescriptionModel;
    }
    public void setComicModel(ComicModel comicModel)
    {
        this.comicModel=comicModel;
    }

    public void setID(String ID) {
        this.ID = ID;
    }


}
