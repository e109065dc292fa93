/*
 * Scores a hand of Cards under a four-card poker ranking. CalculatePoints sorts the list from
 * highest to lowest index and tries each hand test in a fixed order, returning the first matching
 * constant or -1. The pointIndex methods and the public index helpers reuse the same descending
 * sort and report the index that ranks the matched hand, such as the rank of a pair or the second
 * card of a straight. The straight and straight-flush tests slide a four-card window over five
 * positions with wraparound, so they expect a five-card list. The public methods sort the caller's
 * list in place.
 */
package com.tormerex.letthemride.rules;

import android.util.Log;

import com.tormerex.letthemride.model.Cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Scoring4Card {

    /**
     * CalculatePoints tests hands in descending order of these values and returns the first that
     * matches.
     */
    public static final int STRAIGHTFLUSH = 31;
    public static final int FOUROFAKIND = 51;
    public static final int THREEOFAKIND = 9;
    public static final int FLUSH = 5;
    public static final int STRAIGHT = 4;
    public static final int TWOPAIR = 3;
    public static final int PAIR = 2;
    /**
     * Orders cards by ascending index through subtraction; callers reverse after sorting so the
     * highest index comes first.
     */
    public static final Comparator<Cards> indexcomp = new Comparator<Cards>() {
        @Override
        public int compare(Cards c1, Cards c2) {
            return c1.index - c2.index;
        }
    };

    /**
     * The order of tests matters: check2pair only counts distinct indexes, and a three of a kind
     * in five cards also leaves three distinct values, so checkThreePair must catch it first.
     * Example: 9,9,9,5,2 returns THREEOFAKIND (9), never TWOPAIR.
     */
    public static int CalculatePoints(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);

        if (check4ofAKind(cards))
            return FOUROFAKIND;
        if (checkStraightFlush(cards))
            return STRAIGHTFLUSH;
        if (checkThreePair(cards))
            return THREEOFAKIND;
        if (checkFlush(cards))
            return FLUSH;
        if (checkStaight(cards))
            return STRAIGHT;
        if (check2pair(cards))
            return TWOPAIR;
        if (checkpair(cards))
            return PAIR;

        return -1;
    }

    /**
     * Each pointIndex method sorts descending before delegating, so the first matching card the
     * helper finds carries the highest rank.
     */
    public static int pointIndexcheck4ofAKind(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        return check4ofAKindINDEX(cards);
    }

    public static int pointIndexcheckThreePair(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        return checkThreePairINDEX(cards);
    }

    public static int pointIndexcheckTWOPAIR(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        return check2pairINDEX(cards);
    }

    public static int pointIndexcheckPAIR(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        return checkpairIndex(cards);
    }

    //Pair of aces
    private static boolean checkAcesUppair(ArrayList<Cards> cards) {
        // Pair test limited to index 14 and above: true when some card has exactly one later card
        // with the same index.
        boolean flag = false;
        for (int i = 0; i < cards.size() - 1; i++) {
            int temp = 0;
            for (int j = i + 1; j < cards.size(); j++) {
                if (cards.get(i).index == cards.get(j).index && cards.get(i).index >= 14) {
                    temp++;
                }
            }
            if (temp == 1) return true;

        }
        return flag;
    }

    //Pair of queens or better
    private static boolean checkQueenspair(ArrayList<Cards> cards) {
        // Same test as the ace pair but for any index of at least 12.
        boolean flag = false;
        for (int i = 0; i < cards.size() - 1; i++) {
            int temp = 0;
            for (int j = i + 1; j < cards.size(); j++) {
                if (cards.get(i).index == cards.get(j).index && cards.get(i).index >= 12) {
                    temp++;
                }
            }
            if (temp == 1) {
                return true;
            }

        }
        return flag;
    }

    //Pair
    private static boolean checkpair(ArrayList<Cards> cards) {
        // For each card, counts equal indexes after it, and exactly one means a pair. In 8,8,8,4,2
        // the first 8 has two later matches but the second has one, so three of a kind also
        // passes.
        boolean flag = false;
        for (int i = 0; i < cards.size() - 1; i++) {
            int temp = 0;
            for (int j = i + 1; j < cards.size(); j++) {
                if (cards.get(i).index == cards.get(j).index) {
                    temp++;
                }
            }
            if (temp == 1) return true;

        }
        return flag;
    }

    //2 pair
    private static boolean check2pair(ArrayList<Cards> cards) {
        // Counts distinct indexes through a HashSet. Five cards with three distinct values are two
        // pair or three of a kind, and CalculatePoints has already ruled out the latter. Example:
        // 13,13,9,9,4 gives {13,9,4}, size 3 = 5 - 2.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            list.add(cards.get(i).index);
        }
        Set<Integer> set1 = new HashSet<Integer>(list);
        ArrayList<Integer> newlist = new ArrayList<Integer>(set1);
        if (newlist.size() == cards.size() - 2) {
            return true;
        }
        return false;
    }

    //three of a kind
    private static boolean checkThreePair(ArrayList<Cards> cards) {
        // Two later equal indexes mark the first card of a triple. Four of a kind also passes
        // through its second card, but it is tested earlier.
        boolean flag = false;

        for (int i = 0; i < cards.size() - 1; i++) {
            int temp = 0;
            for (int j = i + 1; j < cards.size(); j++) {
                if (cards.get(i).index == cards.get(j).index && i != j) {
                    temp++;
                }
            }
            if (temp == 2) return true;

        }
        return flag;
    }

    //straight
    private static boolean checkStaight(ArrayList<Cards> cards) {

        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        // Builds five windows of four cards from positions i to i+3 modulo 5, so each window
        // leaves out one card and wraps to the front. In 9,8,8,7,6 the window at i = 2 is 8,7,6,9,
        // which striaghtCalc re-sorts to 9,8,7,6. Only the first five positions are read, and
        // fewer than five cards throws.
        for (int i = 0; i < cards.size(); i++) {
            ArrayList<Cards> temp = new ArrayList<>();
            for (int j = i; j < i + 4; j++) {
                temp.add(cards.get(j % 5));
            }
            if (striaghtCalc(temp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts the window descending in place, because callers read it afterwards. It needs three
     * steps of exactly 1 between neighbours, as in 9,8,7,6. Any gap or repeated index ends the
     * run.
     */
    private static boolean striaghtCalc(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        int temp = 0;
        for (int i = 0; i < cards.size() - 1; i++) {
            if (cards.get(i).index - cards.get(i + 1).index == 1) {
                temp++;
            } else {
                break;
            }
            if (temp == 3) {
                return true;
            }
        }
        // Ace-low case: with 14 first and the other three being 4,3,2, the ace counts below the 2.
        if (cards.get(0).index == 14 && cards.get(cards.size() - 1).index == 2 && cards.get(cards.size() - 2).index == 3 && cards.get(cards.size() - 3).index == 4) {
            return true;
        }
        return false;
    }

    //Flush
    private static boolean checkFlush(ArrayList<Cards> cards) {

        // For start cards 0 to 2, counts later cards that share the start card's suit. Three
        // matches plus the start card make four of one suit. In five cards any four include card 0
        // or card 1, so these starts are enough.
        for (int i = 0; i < 3; i++) {
            int temp = 0;
            for (int j = i; j < cards.size() - 1; j++) {
                if (cards.get(i).suit == cards.get(j + 1).suit) {
                    temp++;
                }
                if (temp == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    //Flush Index
    public static int checkINDEXFlush(ArrayList<Cards> cards) {
        // Finds the suit held four times as checkFlush does, but on the list as given. It then
        // sorts descending and returns the index of the first card of that suit, or -1 when no
        // suit reaches four. flag stops further start cards once a suit is found.
        int cardsuit = -1;
        boolean flag = false;

        for (int i = 0; i < 3 && flag == false; i++) {
            int temp = 0;
            for (int j = i; j < cards.size() - 1; j++) {
                if (cards.get(i).suit == cards.get(j + 1).suit) {
                    temp++;
                }
                if (temp == 3) {
                    cardsuit = cards.get(i).suit;
                    flag = true;
                }
            }
        }
        // Suit counting ignores order, so sorting only here still works, and it makes the first
        // card of that suit found the highest one.
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        if (flag) {
            for (int i = 0; i < cards.size() - 1; i++) {
                if (cards.get(i).suit == cardsuit) {
                    Log.e("flush return index", "" + cards.get(i).index);
                    return cards.get(i).index;
                }
            }
        }
        return -1;
    }

    //four of a kind
    private static boolean check4ofAKind(ArrayList<Cards> cards) {
        //like checkpair, but counts four cards of the same index

        for (int i = 0; i < cards.size() - 3; i++) {
            // The inner loop starts at 0, so each card counts itself and a count of 4 means four
            // equal indexes. In a descending five-card list these sit at positions 0 to 3 or 1 to
            // 4, so starts 0 and 1 (size - 3) suffice.
            int temp = 0;
            for (int j = 0; j < cards.size(); j++) {
                if (cards.get(i).index == cards.get(j).index) {
                    temp++;
                }
            }
            if (temp == 4) return true;
        }
        return false;
    }

    private static boolean check4ACES(ArrayList<Cards> cards) {
        // Counts cards of index 14 in any order, and returns true only for exactly four.
        int temp = 0;
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).index == 14) {
                temp++;
            }
        }
        if (temp == 4) return true;
        else return false;


    }

    private static int check4ofAKindINDEX(ArrayList<Cards> cards) {
        //like checkpair, but counts four cards of the same index
        int pointindex = -1;
        // pointindex is overwritten on every match, including a card with itself. Without four
        // equal indexes the result is therefore the index of the last start card tried, which is
        // cards.get(1) in five cards.
        for (int i = 0; i < cards.size() - 3; i++) {
            int temp = 0;
            for (int j = 0; j < cards.size(); j++) {
                if (cards.get(i).index == cards.get(j).index) {
                    temp++;
                    pointindex = cards.get(i).index;
                }
            }
            if (temp == 4)
                return pointindex;
        }
        return pointindex;
    }

    public static int checkstraightindex(ArrayList<Cards> cards) {

        // Uses the same wrapped windows as checkStaight, and striaghtCalc sorts each window in
        // place, so temp.get(1) is its second-highest index. For 9,8,7,6 it returns 8, and for the
        // ace-low window 14,4,3,2 it returns 4. Returns 0 when no window is a straight.
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        for (int i = 0; i < cards.size(); i++) {
            ArrayList<Cards> temp = new ArrayList<>();
            for (int j = i; j < i + 4; j++) {
                temp.add(cards.get(j % 5));
            }
            if (striaghtCalc(temp)) {
                return temp.get(1).index;
            }
        }
        return 0;

    }


    //Three of a kind: index of the matched card, or -1 if there is no such hand
    private static int checkThreePairINDEX(ArrayList<Cards> cards) {
        // In the descending list the first card with two later equals starts the triple, so
        // 11,11,11,6,3 returns 11 at i = 0.
        int pointindex = -1;

        for (int i = 0; i < cards.size() - 1; i++) {
            int temp = 0;
            for (int j = i + 1; j < cards.size(); j++) {
                if (cards.get(i).index == cards.get(j).index && i != j) {
                    temp++;
                    pointindex = cards.get(i).index;
                }
            }
            if (temp == 2) return pointindex;

        }
        return pointindex;
    }

    //Two pair: index of the highest pair, or -1 if there is no such hand
    private static int check2pairINDEX(ArrayList<Cards> cards) {
        // Accepts three or two distinct indexes among five cards, then returns the first card with
        // exactly one later match. Descending order makes that the higher pair: 13,13,9,9,4
        // returns 13 at i = 0, and 9,9,9,5,5 returns 9 at i = 1.
        int pointindex = -1;

        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            list.add(cards.get(i).index);
        }
        Set<Integer> set1 = new HashSet<Integer>(list);
        ArrayList<Integer> newlist = new ArrayList<Integer>(set1);
        if (newlist.size() == cards.size() - 2 || newlist.size() == cards.size() - 3) {

            for (int i = 0; i < cards.size() - 1; i++) {
                int temp = 0;
                for (int j = i + 1; j < cards.size(); j++) {
                    if (cards.get(i).index == cards.get(j).index) {
                        temp++;
                        pointindex = cards.get(i).index;
                    }
                }
                if (temp == 1)
                    return pointindex;

            }
        }
        return pointindex;
    }

    private static int checkpairIndex(ArrayList<Cards> cards) {

        // Returns the index of the first card with exactly one later equal, which descending order
        // makes the highest pair: 12,7,7,3,2 returns 7.
        int pointindex = -1;
        for (int i = 0; i < cards.size() - 1; i++) {
            int temp = 0;
            for (int j = i + 1; j < cards.size(); j++) {
                if (cards.get(i).index == cards.get(j).index) {
                    temp++;
                    pointindex = cards.get(i).index;
                }
            }
            if (temp == 1) return pointindex;

        }
        return pointindex;
    }

    //Straight Flush
    private static boolean checkStraightFlush(ArrayList<Cards> cards) {

        // Uses the same wrapped four-card windows as checkStaight, but stFlushCalc also requires
        // one suit along the run.
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        for (int i = 0; i < cards.size(); i++) {
            ArrayList<Cards> temp = new ArrayList<>();
            for (int j = i; j < i + 4; j++) {
                temp.add(cards.get(j % 5));
            }
            if (stFlushCalc(temp)) {
                return true;
            }
        }
        return false;
    }


    private static boolean stFlushCalc(ArrayList<Cards> cards) {
        // Each step must drop the index by exactly 1 and keep the suit, and three such steps give
        // four suited cards in sequence. Sorting in place lets checkstraightflushindex read the
        // window afterwards.
        int temp = 0;
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        for (int i = 0; i < cards.size() - 1; i++) {
            if (cards.get(i).index - cards.get(i + 1).index == 1 && cards.get(i).suit == cards.get(i + 1).suit) {
                temp++;
            } else {
                break;
            }
            if (temp == 3) {
                return true;
            }
        }
        // Ace-low straight flush: 14 followed by 4,3,2, and the chain of neighbour comparisons
        // forces all four suits to be equal.
        if (cards.get(0).index == 14 && cards.get(cards.size() - 1).index == 2 && cards.get(cards.size() - 2).index == 3 && cards.get(cards.size() - 3).index == 4
                && cards.get(0).suit == cards.get(cards.size() - 1).suit && cards.get(cards.size() - 1).suit == cards.get(cards.size() - 2).suit && cards.get(cards.size() - 2).suit == cards.get(cards.size() - 3).suit) {
            return true;
        }
        return false;
    }

    //Straight Flush
    public static int checkstraightflushindex(ArrayList<Cards> cards) {

        // Returns the second-highest index of the first matching window, 8 for 9,8,7,6 and 4 for
        // the ace-low run, or 0 when there is none.
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        for (int i = 0; i < cards.size(); i++) {
            ArrayList<Cards> temp = new ArrayList<>();
            for (int j = i; j < i + 4; j++) {
                temp.add(cards.get(j % 5));
            }
            if (stFlushCalc(temp)) {
                return temp.get(1).index;
            }
        }
        return 0;
    }

}
