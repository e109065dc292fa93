/*
 * Scores a hand and turns a score into a display name. CalculateScoreBankervsPlayer sorts the hand
 * high rank first and passes it to Scoring.LetitRide. LetitRideByName maps the score numbers to
 * combination names; for pairs and high cards it reads the rank from the cards. The public helpers
 * that take cards sort the caller's list in place, high first.
 */
package com.tormerex.letthemride.rules;

import com.tormerex.letthemride.model.Cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Rules {

    public static final Comparator<Cards> indexcomp = new Comparator<Cards>() {

        public int compare(Cards c1, Cards c2) {
            // The subtraction gives the sign of the rank difference, so low ranks sort first.
            return c1.index - c2.index;
        }
    };

    public static int CalculateScoreBankervsPlayer(
            ArrayList<Cards> playerCards) {
        // The hand stays sorted high first for the caller, and Scoring.LetitRide receives it in
        // that order.
        Collections.sort(playerCards, indexcomp);
        Collections.reverse(playerCards);
        return Scoring.LetitRide(playerCards);
    }

    public static String LetitRideByName(int score,
                                         ArrayList<Cards> playerCards) {
        if (score==1001) {
            return "ROYAL FLUSH";
        } else if (score==201) {
            return "STRAIGHT FLUSH";
        } else if (score==51) {
            return "FOUR OF A KIND";
        } else if (score==12) {
            return "FULL HOUSE";
        } else if (score==9) {
            return "FLUSH";
        } else if (score==6) {
            return "STRAIGHT";
        } else if (score==4) {
            return "THREE OF A KIND";
        } else if (score==3) {
            return "TWO PAIR";
        } else if (score==2) {
            // Example: a hand with two kings gives "KINGs PAIR", and a pair of tens gives "10s
            // PAIR".
            return getIndexPAIR(playerCards) + "s PAIR";
        } else if (score==1) {
            return getIndexPAIR(playerCards) + "s PAIR";
        } else
            return getIndexName(getIndexHigh(playerCards)) + " - HIGH ";
    }


    /**
     * Names the rank of the first triple found, with the same mapping as getIndexName.
     */
    private static String getIndex3kIND(ArrayList<Cards> cards) {
        int value = pointIndexcheckThreePair(cards);
        String st;
        switch (value) {
            case 14:
                st = "ACE";
                break;
            case 13:
                st = "KING";
                break;
            case 12:
                st = "QUEEN";
                break;
            case 11:
                st = "JACK";
                break;
            default:
                st = value + "";
                break;
        }
        return st;
    }

    /**
     * Returns the top rank after sorting high first; an empty list makes get(0) throw.
     */
    public static int getIndexHigh(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        return cards.get(0).index;
    }

    /**
     * Ranks 11 to 14 become JACK, QUEEN, KING and ACE; any other value, including -1, becomes its
     * digits.
     */
    private static String getIndexName(int value) {
        String st;
        switch (value) {
            case 14:
                st = "ACE";
                break;
            case 13:
                st = "KING";
                break;
            case 12:
                st = "QUEEN";
                break;
            case 11:
                st = "JACK";
                break;
            default:
                st = value + "";
                break;
        }
        return st;
    }

    public static int pointIndexcheckThreePair(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        int indxPos = 0;
        indxPos = checkThreePairINDEX(cards);
        return indxPos;
    }

    /**
     * Expects the cards sorted by rank, so equal ranks sit together. It returns the rank of the
     * first card with exactly two later matches, else the rank of the last match seen, or -1 when
     * no rank repeats.
     */
    private static int checkThreePairINDEX(ArrayList<Cards> cards) {
        int indexPos = -1;
        int count = 0;
        for (int i = 0; i < cards.size() - 1; i++) {
            count = 0;
            for (int j = i + 1; j < cards.size(); j++) {
                if (cards.get(i).index == cards.get(j).index && i != j) {

                    count++;
                    indexPos = cards.get(i).index;

                }
            }
            if (count == 2) {
                return indexPos;
            }
        }
        return indexPos;
    }

    public static int pointIndexcheckPAIR(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        int indxPos = 0;
        indxPos = checkpairIndex(cards);
        return indxPos;
    }

    /**
     * Returns the first rank with exactly one later match. Example: 9,9,9,5,2 skips the first
     * nine, which has two matches, and returns 9 from the second; with no repeats the result is
     * -1.
     */
    private static int checkpairIndex(ArrayList<Cards> cards) {
        int indexPos = -1;
        int count = 0;
        for (int i = 0; i < cards.size() - 1; i++) {
            count = 0;
            for (int j = i + 1; j < cards.size(); j++) {
                if (cards.get(i).index == cards.get(j).index) {
                    count++;
                    indexPos = cards.get(i).index;

                }
            }
            if (count == 1) {
                return indexPos;
            }
        }
        return indexPos;
    }

    /**
     * Names the pair rank found by pointIndexcheckPAIR, with the same mapping as getIndexName.
     */
    private static String getIndexPAIR(ArrayList<Cards> cards) {
        int value = pointIndexcheckPAIR(cards);
        String st;
        switch (value) {
            case 14:
                st = "ACE";
                break;
            case 13:
                st = "KING";
                break;
            case 12:
                st = "QUEEN";
                break;
            case 11:
                st = "JACK";
                break;
            default:
                st = value + "";
                break;
        }
        return st;
    }
}
