/*
 * Builds three-card hands by taking cards at fixed indexes from the list returned by
 * ArrangeCards.initCards(), scores each hand with Scoring3Card.CalculatePoints, and turns that
 * score into a label with CalculatePairNamePlus. callAllFunctions runs the five cases in a fixed
 * order. Each case builds its own deck and hand, so the cases share no state. Nothing is compared
 * against an expected value, and the error-level log line is the only output.
 */
package com.tormerex.letthemride.test;

import android.util.Log;

import com.tormerex.letthemride.model.Cards;
import com.tormerex.letthemride.rules.Scoring3Card;
import com.tormerex.letthemride.util.ArrangeCards;

import java.util.ArrayList;

public class TestCase3Cards {

    public static final int STRAIGHTFLUSH = 41;
    public static final int FLUSH = 4;
    public static final int STRAIGHT = 7;
    public static final int THREEOFAKIND = 31;
    public static final int PAIR = 2;

    /**
     * The order of these calls only sets the order of the log lines, because no case depends on
     * another.
     */
    public void callAllFunctions() {
        testSTRAIGHTFLUSH();
        testTHREEOFAKIND();
        testSTRAIGHT();
        testFlush();
        testPAIR();

    }


    /**
     * Uses the first three cards of the freshly built list, at indexes 0, 1 and 2.
     */
    private void testSTRAIGHTFLUSH() {
        ArrayList<Cards> player1 = new ArrayList<Cards>(7);
        ArrayList<Cards> player2 = new ArrayList<Cards>(7);
        ArrayList<Cards> cardsDeck = new ArrayList<Cards>(52);
        ArrayList<Cards> originalCards = ArrangeCards.initCards();
        player1.add(originalCards.get(0));
        player1.add(originalCards.get(1));
        player1.add(originalCards.get(2));
        // The score is passed back with the same hand, so CalculatePairNamePlus can name the
        // result from both.
        int result = Scoring3Card.CalculatePoints(player1);

        String res = Scoring3Card.CalculatePairNamePlus(result, player1);
        // Appending "" turns a null label into the text "null", so the log call always gets a
        // string.
        Log.e("straight flush player", res + "");
    }

    private void testTHREEOFAKIND() {
        ArrayList<Cards> player1 = new ArrayList<Cards>(7);
        ArrayList<Cards> player2 = new ArrayList<Cards>(7);
        ArrayList<Cards> cardsDeck = new ArrayList<Cards>(52);
        ArrayList<Cards> originalCards = ArrangeCards.initCards();
        // Indexes 12, 25 and 38 are spaced 13 apart, the same spacing as 0 and 13 in testPAIR.
        player1.add(originalCards.get(12));
        player1.add(originalCards.get(25));
        player1.add(originalCards.get(38));
        int result = Scoring3Card.CalculatePoints(player1);
        String res = Scoring3Card.CalculatePairNamePlus(result, player1);
        Log.e("3 of kind", res + "");
    }

    private void testSTRAIGHT() {
        ArrayList<Cards> player1 = new ArrayList<Cards>(7);
        ArrayList<Cards> cardsDeck = new ArrayList<Cards>(52);
        ArrayList<Cards> originalCards = ArrangeCards.initCards();
        // Picks indexes 1, 15 and 3, in that order.
        player1.add(originalCards.get(1));
        player1.add(originalCards.get(15));
        player1.add(originalCards.get(3));
        int result = Scoring3Card.CalculatePoints(player1);
        String res = Scoring3Card.CalculatePairNamePlus(result, player1);
        Log.e("straight", res + "");
    }

    private void testFlush() {

        ArrayList<Cards> player1 = new ArrayList<Cards>(7);
        ArrayList<Cards> cardsDeck = new ArrayList<Cards>(52);
        ArrayList<Cards> originalCards = ArrangeCards.initCards();
        // Picks indexes 1, 3 and 5.
        player1.add(originalCards.get(1));
        player1.add(originalCards.get(3));
        player1.add(originalCards.get(5));
        int result = Scoring3Card.CalculatePoints(player1);
        String res = Scoring3Card.CalculatePairNamePlus(result, player1);
        Log.e("flush", res + "");
    }

    private void testPAIR() {

        ArrayList<Cards> player1 = new ArrayList<Cards>(7);
        ArrayList<Cards> player2 = new ArrayList<Cards>(7);
        ArrayList<Cards> cardsDeck = new ArrayList<Cards>(52);
        ArrayList<Cards> originalCards = ArrangeCards.initCards();
        // Picks indexes 0 and 13, which are 13 apart, plus index 3.
        player1.add(originalCards.get(0));
        player1.add(originalCards.get(13));
        player1.add(originalCards.get(3));
        int result = Scoring3Card.CalculatePoints(player1);
        String res = Scoring3Card.CalculatePairNamePlus(result, player1);
        Log.e("pair", res + "");

    }

}
