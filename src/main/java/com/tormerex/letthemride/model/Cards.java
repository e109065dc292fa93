package com.tormerex.letthemride.model;

/**
 * One playing card: index is the rank 2..14 (the ace is 14), suit 0..3 (clubs, diamonds, hearts,
 * spades) and image the drawable of its face.
 */
public class Cards {
    public int index;
    public int suit;
    public int image;

    public Cards(int index, int suit, int image) {
        this.index = index;
        this.suit = suit;
        this.image = image;
    }
}
