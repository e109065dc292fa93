package com.tormerex.letthemride.util;

import com.tormerex.letthemride.R;
import com.tormerex.letthemride.model.Cards;

import java.util.ArrayList;

/**
 * Builds the 52-card deck.
 */
public class ArrangeCards {

    private static final int[][] FACES = {
            {R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5, R.drawable.c6, R.drawable.c7,
                    R.drawable.c8, R.drawable.c9, R.drawable.c10, R.drawable.c11, R.drawable.c12, R.drawable.c13},
            {R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4, R.drawable.d5, R.drawable.d6, R.drawable.d7,
                    R.drawable.d8, R.drawable.d9, R.drawable.d10, R.drawable.d11, R.drawable.d12, R.drawable.d13},
            {R.drawable.h1, R.drawable.h2, R.drawable.h3, R.drawable.h4, R.drawable.h5, R.drawable.h6, R.drawable.h7,
                    R.drawable.h8, R.drawable.h9, R.drawable.h10, R.drawable.h11, R.drawable.h12, R.drawable.h13},
            {R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5, R.drawable.s6, R.drawable.s7,
                    R.drawable.s8, R.drawable.s9, R.drawable.s10, R.drawable.s11, R.drawable.s12, R.drawable.s13}};

    /**
     * A new list each call, suit by suit (clubs, diamonds, hearts, spades) and within a suit the
     * faces 1 to 13, face 1 being the ace (index 14): position 0 is the ace of clubs, 1 the two of
     * clubs, 13 the ace of diamonds.
     */
    public static ArrayList<Cards> initCards() {
        ArrayList<Cards> cards = new ArrayList<Cards>(52);
        for (int suit = 0; suit < 4; suit++) {
            for (int face = 1; face <= 13; face++) {
                cards.add(new Cards(face == 1 ? 14 : face, suit, FACES[suit][face - 1]));
            }
        }
        return cards;
    }
}
