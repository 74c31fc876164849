/*
 * Immutable value object that the grid adapter lists and filters by name. Its int goes to the
 * editor as the drawable extra and its URL string as the text extra.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

/**
 * One photo of a category: its display name, its drawable id and its resource URL string.
 */
public class Categories {
    private final String name;
    private final int image;
    private final String url;

    public Categories(String name, int image, String url) {
        this.name = name;
        this.image = image;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
