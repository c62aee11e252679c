package com.Zaltalin.TgApp.V2.Staff.checking.model;

/**
 * A member found by name, who can be given a validated booking for the lesson.
 */
public class Member {

    /**
     * All fields are final and unchecked, so imageUrl and name are whatever the caller passed,
     * null included.
     */
    private final int id;
    private final String imageUrl;
    private final String name;

    public Member(int id, String imageUrl, String name) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
