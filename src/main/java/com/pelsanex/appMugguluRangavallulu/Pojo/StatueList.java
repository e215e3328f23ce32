package com.pelsanex.appMugguluRangavallulu.Pojo;

/**
 * One design: its image's address and its title, mapped from a database child with "image" and
 * "title".
 */
public class StatueList {
    private String image;
    private String title;

    // The database maps each child through this no-arg constructor.
    public StatueList() {
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
