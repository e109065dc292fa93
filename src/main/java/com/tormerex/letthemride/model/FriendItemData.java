package com.tormerex.letthemride.model;

/**
 * A friend who plays the game: the id gifts are sent to and the name shown.
 */
public class FriendItemData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
