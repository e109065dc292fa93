/*
 * Scores a three-card hand and turns the result into a label. CalculatePoints sorts the caller's
 * list in place by descending index, then tries six hands from the highest constant down and
 * returns the first match, or -1 when the list does not hold three cards or nothing matches. The
 * helpers assume that descending order, so the public index helpers sort again before they read.
 * CalculatePairNamePlus maps a CalculatePoints result back to text, calling getIndexPAIR to name
 * the rank of a pair.
 */
package com.tormerex.letthemride.rules;

import com.tormerex.letthemride.model.Cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class Scoring3Card {

    public static final int PAIR = 2;
    public static final int FLUSH = 4;
    public static final int STRAIGHT = 7;
    public static final int THREEOFAKIND = 31;
    public static final int STRAIGHTFLUSH = 41;
    public static final int MINIROYAL = 51;

    /**
     * Sorts by ascending index; every caller reverses the result to put the highest card first.
     */
    public static final Comparator<Cards> indexcomp = new Comparator<Cards>() {
        @Override
        public int compare(Cards cards1, Cards cards2) {
            return cards1.index - cards2.index;
        }
    };

    public static int CalculatePoints(ArrayList<Cards> mLsHold) {

        Collections.sort(mLsHold, indexcomp);
        Collections.reverse(mLsHold);
        // Only a list of exactly three cards is scored; any other size falls through to -1.
        if (mLsHold != null && mLsHold.size() == 3) {
            // The mini royal goes first because A, K, Q of one suit would also pass the
            // straight-flush check.
            if (checkMiniFlush(mLsHold))
                return MINIROYAL;

            if (checkStraightFlush(mLsHold))
                return STRAIGHTFLUSH;

            if (check3ofAKind(mLsHold))
                return THREEOFAKIND;

            if (checkStaight(mLsHold))
                return STRAIGHT;

            if (checkFlush(mLsHold))
                return FLUSH;

            if (checkPair(mLsHold))
                return PAIR;

        }
        return -1;
    }

    /**
     * A-3-2 is handled first because the ace sorts to the front with a step of 11 to the three;
     * otherwise two one-step drops are needed, such as 9, 8, 7.
     */
    private static boolean checkStaight(ArrayList<Cards> mLsHolds) {
        int counter = 0;
        if (mLsHolds.get(0).index == 14 && mLsHolds.get(1).index == 3 && mLsHolds.get(2).index == 2) {
            return true;
        } else {
            for (int i = 0; i < (mLsHolds.size() - 1); i++) {
                if ((mLsHolds.get(i).index - mLsHolds.get(i + 1).index) == 1) {
                    counter++;
                }
                if (counter == 2)
                    return true;
            }
        }
        return false;
    }

    /**
     * Two equal-suit neighbours in three cards mean all three share a suit.
     */
    private static boolean checkFlush(ArrayList<Cards> mLsHolds) {
        int counter = 0;
        for (int i = 0; i < (mLsHolds.size() - 1); i++) {
            if (mLsHolds.get(i).suit == mLsHolds.get(i + 1).suit) {
                counter++;
            }
            if (counter == 2)
                return true;
        }
        return false;
    }

    /**
     * Sorts first so checkpairIndex sees descending order, then returns the paired index, or -1
     * when no two indices match.
     */
    public static int pointIndexcheckPAIR(ArrayList<Cards> mLsHold) {

        Collections.sort(mLsHold, indexcomp);
        Collections.reverse(mLsHold);
        return checkpairIndex(mLsHold);
    }

    /**
     * Returns the largest index in one pass without sorting; an empty list gives -1.
     */
    public static int checHighCardIndex(ArrayList<Cards> mLsHold) {
        int index = -1;
        for (int i = 0; i < mLsHold.size(); i++) {
            if (mLsHold.get(i).index > index) {
                index = mLsHold.get(i).index;
            }
        }
        return index;
    }

    /**
     * Returns the index of the first card with exactly one later match; 12, 12, 4 gives 12, and 5,
     * 5, 5 gives 5 from the second card, because the first card has two matches.
     */
    private static int checkpairIndex(ArrayList<Cards> mLsHolds) {
        int index = -1;
        for (int i = 0; i < (mLsHolds.size() - 1); i++) {
            int counter = 0;
            for (int j = i + 1; j < mLsHolds.size(); j++) {
                if (mLsHolds.get(i).index == mLsHolds.get(j).index) {
                    counter++;
                    index = mLsHolds.get(i).index;
                }
            }
            if (counter == 1)
                return index;
        }
        return index;
    }

    /**
     * Three cards with two distinct indices always hold exactly one pair; three distinct indices
     * mean no pair and one means a triple.
     */
    private static boolean checkPair(ArrayList<Cards> mLsHolds) {

        //an array to temporarily store the card indices
        ArrayList<Integer> listofcards = new ArrayList<>();

        for (int i = 0; i < mLsHolds.size(); i++) {
            listofcards.add(mLsHolds.get(i).index);
        }
        //place the card indices into a set to remove duplicate values
        Set<Integer> set = new HashSet<Integer>(listofcards);

        //temporarily store the results, with 2 distinct indices the hand holds a pair
        //otherwise, the results don't matter
        ArrayList<Integer> al = new ArrayList<>(set);

        if (al.size() == 2) {
            for (int i = 0; i < (mLsHolds.size() - 1); i++) {
                int counter = 0;
                for (int j = i + 1; j < mLsHolds.size(); j++) {
                    if (mLsHolds.get(i).index == mLsHolds.get(j).index) {
                        counter++;
                    }
                }
                if (counter == 1)
                    return true;
            }
        }
        return false;
    }

    /**
     * Sorts first, then returns the index that checkThreePairINDEX finds.
     */
    public static int pointIndexcheckThreePair(ArrayList<Cards> mLsHold) {
        Collections.sort(mLsHold, indexcomp);
        Collections.reverse(mLsHold);
        return checkThreePairINDEX(mLsHold);
    }

    /**
     * index is set on any match, so 7, 7, 3 returns 7 at the end even without a triple; -1 comes
     * back only when no two indices are equal.
     */
    private static int checkThreePairINDEX(ArrayList<Cards> mLsHolds) {
        int index = -1;
        for (int i = 0; i < (mLsHolds.size() - 1); i++) {
            int counter = 0;
            for (int j = i + 1; j < mLsHolds.size(); j++) {
                if (mLsHolds.get(i).index == mLsHolds.get(j).index && i != j) {
                    counter++;
                    index = mLsHolds.get(i).index;
                }
            }
            if (counter == 2)
                return index;
        }
        return index;
    }

    /**
     * Both later cards must match the first card, which means all three are equal.
     */
    private static boolean check3ofAKind(ArrayList<Cards> list) {

        int counter = 0;
        for (int i = 1; i < list.size(); i++) {
            if ((list.get(0).index == list.get(i).index)) {
                counter++;
            }
        }
        if (counter == 2)
            return true;

        return false;
    }

    /**
     * The suited A-3-2 is accepted directly; otherwise both steps must keep the suit and drop by
     * exactly one.
     */
    private static boolean checkStraightFlush(ArrayList<Cards> mLsHolds) {
        int counter = 0;
        if (mLsHolds.get(0).index == 14 && mLsHolds.get(1).index == 3 && mLsHolds.get(2).index == 2 && mLsHolds.get(0).suit == mLsHolds.get(1).suit && mLsHolds.get(1).suit == mLsHolds.get(2).suit) {
            return true;
        } else {
            for (int i = 0; i < (mLsHolds.size() - 1); i++) {
                if (mLsHolds.get(i).suit == mLsHolds.get(i + 1).suit && (mLsHolds.get(i).index - mLsHolds.get(i + 1).index) == 1) {
                    counter++;
                } if (counter == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean checkMiniFlush(ArrayList<Cards> mLsHolds) {
        // After sorting, A, K, Q of one suit appear at positions 0, 1 and 2.
        if (mLsHolds.get(0).index == 14 && mLsHolds.get(1).index == 13 && mLsHolds.get(2).index == 12 && mLsHolds.get(0).suit == mLsHolds.get(1).suit && mLsHolds.get(1).suit == mLsHolds.get(2).suit) {
            return true;
        }
        return false;
    }

    /**
     * points should come from CalculatePoints; any other value, including -1, gives "No Win".
     */
    public static String CalculatePairNamePlus(int points, ArrayList<Cards> mLsHold) {
        String value;

        if (points == MINIROYAL) {
            value = "MINI ROYAL";
        } else if (points == STRAIGHTFLUSH) {
            value = "STRAIGHT FLUSH";
        } else if (points == THREEOFAKIND) {
            value = "THREE OF A KIND";
        } else if (points == STRAIGHT) {
            value = "STRAIGHT";
        } else if (points == FLUSH) {
            value = "FLUSH";
        } else if (points == PAIR) {
            // A pair of 7s gives "7's PAIR", and a pair of queens gives "QUEEN's PAIR".
            value = getIndexPAIR(mLsHold) + "\'s PAIR";
        } else
            value = "No Win";

        return value;
    }

    /**
     * pointIndexcheckPAIR sorts mLsHold again; indices 11 to 14 get face names and any other value
     * is written as a number, so -1 becomes "-1".
     */
    private static String getIndexPAIR(ArrayList<Cards> mLsHold) {
        String value;
        int pairIndex = pointIndexcheckPAIR(mLsHold);

        switch (pairIndex) {
            case 14:
                value = "ACE";
                break;
            case 13:
                value = "KING";
                break;
            case 12:
                value = "QUEEN";
                break;
            case 11:
                value = "JACK";
                break;
            default:
                value = pairIndex + "";
        }
        return value;
    }


    /**
     * Uses the same naming as getIndexPAIR, applied to the index found by
     * pointIndexcheckThreePair.
     */
    private static String getIndex3kIND(ArrayList<Cards> mLsHold) {
        String value;
        int threeIndex = pointIndexcheckThreePair(mLsHold);

        switch (threeIndex) {
            case 14:
                value = "ACE";
                break;
            case 13:
                value = "KING";
                break;
            case 12:
                value = "QUEEN";
                break;
            case 11:
                value = "JACK";
                break;
            default:
                value = threeIndex + "";
        }
        return value;
    }
}
