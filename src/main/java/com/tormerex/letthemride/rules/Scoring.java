/*
 * Ranks a poker hand as one of the ten rank constants, or 0 when nothing matches. LetitRide first
 * sorts the caller's list in place by descending card index, and every check helper relies on that
 * order for its adjacent-card comparisons. The checks run from the highest constant to the lowest
 * and the first match wins, so several helpers only tell hands apart because stronger hands were
 * ruled out before them. The straight and straight-flush helpers read position 4 and so need at
 * least five cards.
 */
package com.tormerex.letthemride.rules;

import com.tormerex.letthemride.model.Cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class Scoring {

    /**
     * Larger values belong to stronger hands; LetitRide returns exactly one of these constants, or
     * 0.
     */
    public final static int PAIR = 1;
    public final static int TENSORBETTER = 2;
    public final static int TWOPAIR = 3;
    public final static int THREEOFAKIND = 4;
    public final static int STRAIGHT = 6;
    public final static int FLUSH = 9;
    public final static int FULLHOUSE = 12;
    public final static int FOUROFAKIND = 51;
    public final static int STRAIGHTFLUSH = 201;
    public final static int ROYALFLUSH = 1001;

    /**
     * Orders cards by ascending index; callers reverse the sorted list to get the highest index
     * first.
     */
    public static final Comparator<Cards> indexcomp = new Comparator<Cards>() {
        @Override
        public int compare(Cards cards1, Cards cards2) {
            return cards1.index - cards2.index;
        }
    };

    public static int LetitRide(ArrayList<Cards> list) {

        // The sort and reverse change the caller's list itself, so indices 2, 14, 9 end up as 14,
        // 9, 2.
        Collections.sort(list, indexcomp);
        Collections.reverse(list);

        // Royal flush is tested before straight flush because a royal would also pass the
        // straight-flush check.
        if (checkRoyalFlush(list))
            return ROYALFLUSH;

        if (checkStraightFlush(list))
            return STRAIGHTFLUSH;

        if (check4ofAKind(list))
            return FOUROFAKIND;

        if (checkfullHouse(list))
            return FULLHOUSE;

        if (checkFlush(list))
            return FLUSH;

        if (checkStaight(list))
            return STRAIGHT;

        // Three of a kind must be tested before two pair, because both helpers accept hands with
        // three distinct indices.
        if (checkThreePair(list))
            return THREEOFAKIND;

        if (check2pair(list))
            return TWOPAIR;

        // A pair of index 10 or higher returns TENSORBETTER here, while lower pairs fall through
        // to checkPair.
        if (checkJacksorBetter(list))
            return TENSORBETTER;

        if (checkPair(list))
            return PAIR;

        // No pattern matched, which is a high-card hand.
        return 0;
    }

    /**
     * True when some card has exactly one matching card after it; for 9, 9, 5, 3, 2 the first card
     * finds one match.
     */
    private static boolean checkPair(ArrayList<Cards> list) {
        for (int i = 0; i < (list.size() - 1); i++) {
            int counter = 0;
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).index == list.get(j).index) {
                    counter++;
                }
            }
            if (counter == 1)
                return true;
        }
        return false;
    }

    private static boolean checkJacksorBetter(ArrayList<Cards> list) {
        for (int i = 0; i < (list.size() - 1); i++) {
            int counter = 0;
            for (int j = i + 1; j < list.size(); j++) {
                // The index test sits inside the comparison, so a pair of 9s never increments the
                // counter.
                if (list.get(i).index == list.get(j).index && list.get(i).index >= 10) {
                    counter++;
                }
            }
            if (counter == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Five cards with three distinct indices split as 2+2+1 or 3+1+1; on its own this helper also
     * accepts the second case, because the second card of a triple has exactly one later match, so
     * it relies on three of a kind being returned earlier.
     */
    private static boolean check2pair(ArrayList<Cards> list) {
        //an array to temporarily store the card indices
        ArrayList<Integer> listofcards = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            listofcards.add(list.get(i).index);
        }
        //place the card indices into a set to remove duplicate values
        Set<Integer> set = new HashSet<Integer>(listofcards);

        //temporarily store the results, with 3 distinct indices the hand may hold two pairs
        //otherwise, the results don't matter
        ArrayList<Integer> al = new ArrayList<>(set);

        if (al.size() == 3) {
            for (int i = 0; i < (list.size() - 1); i++) {
                int counter = 0;
                for (int j = i + 1; j < list.size(); j++) {
                    if (list.get(i).index == list.get(j).index) {
                        counter++;
                    }
                }
                if (counter == 1) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * A card with two later matches is the first card of a triple; for 8, 8, 8, 5, 2 the card at
     * position 0 counts two matches.
     */
    private static boolean checkThreePair(ArrayList<Cards> list) {
        //an array to temporarily store the card indices
        ArrayList<Integer> listofcards = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            listofcards.add(list.get(i).index);
        }
        //place the card indices into a set to remove duplicate values
        Set<Integer> set = new HashSet<Integer>(listofcards);

        //temporarily store the results, with 3 distinct indices the hand may hold three of a kind
        //otherwise, the results don't matter
        ArrayList<Integer> al = new ArrayList<>(set);

        if (al.size() == 3) {
            for (int i = 0; i < (list.size() - 1); i++) {
                int counter = 0;
                for (int j = i + 1; j < list.size(); j++) {
                    if (list.get(i).index == list.get(j).index) {
                        counter++;
                    }
                }
                if (counter == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts adjacent steps of exactly one; in descending order 9, 8, 7, 6, 5 gives four steps,
     * while a repeated index gives a step of zero and is not counted.
     */
    private static boolean checkStaight(ArrayList<Cards> mLsHolds) {
        int counter = 0;
        for (int i = 0; i < (mLsHolds.size() - 1); i++) {
            if ((mLsHolds.get(i).index - mLsHolds.get(i + 1).index) == 1) {
                counter++;
            }
            if (counter == 4)
                return true;

        }
        // ace-low straight: ace first, two last, remaining cards consecutive
        if (mLsHolds.get(0).index == 14 && mLsHolds.get(4).index == 2) {
            // The counter is reset so that only the three steps from position 1 down to the two
            // count; for 14, 5, 4, 3, 2 these are 5-4, 4-3 and 3-2.
            counter = 0;
            for (int i = 1; i < (mLsHolds.size() - 1); i++) {
                if ((mLsHolds.get(i).index - mLsHolds.get(i + 1).index) == 1) {
                    counter++;
                }
                if (counter == 3)
                    return true;
            }
        }
        return false;
    }

    /**
     * Four equal-suit neighbours mean all five cards share one suit; the suits are compared with
     * ==.
     */
    private static boolean checkFlush(ArrayList<Cards> mLsHolds) {
        int counter = 0;
        for (int i = 0; i < (mLsHolds.size() - 1); i++) {
            if (mLsHolds.get(i).suit == mLsHolds.get(i + 1).suit) {
                counter++;
            }
            if (counter == 4)
                return true;
        }
        return false;
    }

    /**
     * Two distinct indices mean a 3+2 or a 4+1 split; counting each index separately accepts only
     * 3 and 2.
     */
    private static boolean checkfullHouse(ArrayList<Cards> list) {
        //create an array to temporarily hold card indices
        ArrayList<Integer> listofcards = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            listofcards.add(list.get(i).index);
        }

        //create a set to eliminate duplicate values
        Set<Integer> set = new HashSet<Integer>(listofcards);

        //temporarily store the data from the set
        ArrayList<Integer> al = new ArrayList<>(set);
        if (al.size() == 2) {

            int counter1 = 0;
            for (int i = 0; i < list.size(); i++) {
                // The Integer from the set is unboxed against the int index, so == compares values
                // here.
                if ((al.get(0) == list.get(i).index)) {
                    counter1++;
                }
            }

            int counter2 = 0;
            for (int i = 0; i < list.size(); i++) {
                if ((al.get(1) == list.get(i).index)) {
                    counter2++;
                }
            }

            if ((counter1 == 2 && counter2 == 3) || (counter1 == 3 && counter2 == 2)) {
                return true;
            }
        }
        return false;
    }

    private static boolean check4ofAKind(ArrayList<Cards> list) {

        // In a sorted five-card hand four equal cards start at position 0 or 1, so only those
        // start positions are checked; j begins at 0, which makes the card count itself and puts
        // the target at four.
        for (int i = 0; i < (list.size() - 3); i++) {
            int counter = 0;
            for (int j = 0; j < list.size(); j++) {
                if (list.get(i).index == list.get(j).index) {
                    counter++;
                }
            }
            if (counter == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each of the four steps must keep the suit and drop by exactly one.
     */
    private static boolean checkStraightFlush(ArrayList<Cards> mLsHolds) {
        int counter = 0;
        for (int i = 0; i < (mLsHolds.size() - 1); i++) {
            if (mLsHolds.get(i).suit == mLsHolds.get(i + 1).suit && (mLsHolds.get(i).index - mLsHolds.get(i + 1).index) == 1) {
                counter++;
            } if (counter == 4) {
                return true;
            }
        }

        // Ace-low case: the ace and the two share a suit and the middle cards form suited steps
        // 5-4-3-2, checked through three steps.
        if (mLsHolds.get(0).index == 14 && mLsHolds.get(4).index == 2 && mLsHolds.get(0).suit == mLsHolds.get(4).suit) {
            counter = 0;
            for (int i = 1; i < (mLsHolds.size() - 1); i++) {
                if (mLsHolds.get(i).suit == mLsHolds.get(i + 1).suit && (mLsHolds.get(i).index - mLsHolds.get(i + 1).index) == 1) {
                    counter++;
                } if (counter == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An ace in front followed by four suited one-step drops can only be A, K, Q, J, 10.
     */
    private static boolean checkRoyalFlush(ArrayList<Cards> mLsHolds) {
        int counter = 0;
        if (mLsHolds.get(0).index == 14) {
            for (int i = 0; i < (mLsHolds.size() - 1); i++) {
                if (mLsHolds.get(i).suit == mLsHolds.get(i + 1).suit && (mLsHolds.get(i).index - mLsHolds.get(i + 1).index) == 1) {
                    counter++;
                } if (counter == 4) {
                    return true;
                }
            }
        }
        return false;
    }

}
