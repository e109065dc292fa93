/*
 * Unit tests for the poker hand rules: five-card Let It Ride scoring, three- and four-card
 * scoring, picking the scoring cards, naming the hand, and the biased dealers. Hands are built
 * from rank/suit pairs with ranks 2 to 14, where 14 is the ace, and suits numbered 0 to 3. The
 * dealer test also replaces BiasValues' private random source by reflection to force one branch.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.prefs;
import static org.junit.Assert.*;

import com.tormerex.letthemride.model.Cards;
import com.tormerex.letthemride.rules.BiasValues;
import com.tormerex.letthemride.rules.BiasValuesMultiplayer;
import com.tormerex.letthemride.rules.FindCard;
import com.tormerex.letthemride.rules.Rules;
import com.tormerex.letthemride.rules.Scoring;
import com.tormerex.letthemride.rules.Scoring3Card;
import com.tormerex.letthemride.rules.Scoring4Card;
import com.tormerex.letthemride.test.TestCase3Cards;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private static final int C = 0, D = 1, H = 2, S = 3;

    /** A hand from rank/suit pairs: hand(14, S, 13, S, ...). */
    private static ArrayList<Cards> hand(int... rankSuit) {
        ArrayList<Cards> cards = new ArrayList<Cards>();
        for (int i = 0; i < rankSuit.length; i += 2) {
            // The third constructor argument is left at 0 for every card.
            cards.add(new Cards(rankSuit[i], rankSuit[i + 1], 0));
        }
        return cards;
    }

    @Test
    public void scoringRanksEachHandClass() {
        assertEquals(Scoring.ROYALFLUSH, Scoring.LetitRide(hand(10, H, 14, H, 12, H, 11, H, 13, H)));
        assertEquals(Scoring.STRAIGHTFLUSH, Scoring.LetitRide(hand(5, C, 9, C, 7, C, 8, C, 6, C)));
        // The ace also plays low: A-2-3-4-5 of diamonds is a straight flush, not a royal flush.
        assertEquals(Scoring.STRAIGHTFLUSH, Scoring.LetitRide(hand(14, D, 2, D, 3, D, 4, D, 5, D)));
        assertEquals(Scoring.FOUROFAKIND, Scoring.LetitRide(hand(9, C, 9, D, 9, H, 9, S, 2, C)));
        assertEquals(Scoring.FULLHOUSE, Scoring.LetitRide(hand(3, C, 3, D, 3, H, 12, S, 12, C)));
        assertEquals(Scoring.FLUSH, Scoring.LetitRide(hand(2, S, 7, S, 9, S, 11, S, 13, S)));
        assertEquals(Scoring.STRAIGHT, Scoring.LetitRide(hand(10, C, 11, D, 12, H, 13, S, 9, C)));
        assertEquals("ace-low straight", Scoring.STRAIGHT, Scoring.LetitRide(hand(14, C, 2, D, 3, H, 4, S, 5, C)));
        assertEquals(Scoring.THREEOFAKIND, Scoring.LetitRide(hand(8, C, 8, D, 8, H, 13, S, 2, C)));
        assertEquals(Scoring.TWOPAIR, Scoring.LetitRide(hand(8, C, 8, D, 4, H, 4, S, 2, C)));
        // Ten is the cutoff for TENSORBETTER. A pair of tens scores it, a pair of nines scores
        // only PAIR, and an unpaired ace-high hand scores 0.
        assertEquals(Scoring.TENSORBETTER, Scoring.LetitRide(hand(10, C, 10, D, 4, H, 7, S, 2, C)));
        assertEquals(Scoring.PAIR, Scoring.LetitRide(hand(9, C, 9, D, 4, H, 7, S, 2, C)));
        assertEquals(0, Scoring.LetitRide(hand(14, C, 9, D, 4, H, 7, S, 2, C)));
    }

    @Test
    public void threeCardScoringAndTestCase3Cards() {
        assertEquals(Scoring3Card.MINIROYAL, Scoring3Card.CalculatePoints(hand(12, D, 14, D, 13, D)));
        ArrayList<Cards> nothing = hand(14, D, 9, C, 4, S);
        // A three-card hand with nothing scores -1, and CalculatePairNamePlus names that score "No
        // Win".
        assertEquals(-1, Scoring3Card.CalculatePoints(nothing));
        assertEquals("No Win", Scoring3Card.CalculatePairNamePlus(-1, nothing));
        // checHighCardIndex returns the rank of the highest card, 13 here, and not its position in
        // the list.
        assertEquals("highest card last", 13, Scoring3Card.checHighCardIndex(hand(3, C, 5, D, 13, S)));

        // the manual checks of TestCase3Cards, on the deck ArrangeCards builds
        ShadowLog.clear();
        // callAllFunctions writes each result to android.util.Log under one tag per check. Calling
        // ShadowLog.clear() first keeps lastLog from picking up earlier entries.
        new TestCase3Cards().callAllFunctions();
        assertEquals("STRAIGHT FLUSH", lastLog("straight flush player"));
        assertEquals("THREE OF A KIND", lastLog("3 of kind"));
        assertEquals("STRAIGHT", lastLog("straight"));
        assertEquals("FLUSH", lastLog("flush"));
        assertEquals("ACE's PAIR", lastLog("pair"));
    }

    /**
     * Returns the newest message logged under the tag. It throws if nothing was logged under that
     * tag.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        return items.get(items.size() - 1).msg;
    }

    @Test
    public void fourCardScoringFindsTheBestFour() {
        assertEquals(Scoring4Card.FOUROFAKIND, Scoring4Card.CalculatePoints(hand(6, C, 6, D, 6, H, 6, S, 13, C)));
        // Four-card scoring takes the best four of five cards. 9-8-7-6 of hearts makes a straight
        // flush despite the stray 2, and A-2-3-4 below counts as a straight with the ace low.
        assertEquals(Scoring4Card.STRAIGHTFLUSH, Scoring4Card.CalculatePoints(hand(9, H, 8, H, 7, H, 6, H, 2, C)));
        assertEquals(Scoring4Card.THREEOFAKIND, Scoring4Card.CalculatePoints(hand(6, C, 6, D, 6, H, 13, S, 2, C)));
        assertEquals(Scoring4Card.FLUSH, Scoring4Card.CalculatePoints(hand(2, H, 8, H, 11, H, 6, H, 13, C)));
        assertEquals(Scoring4Card.STRAIGHT, Scoring4Card.CalculatePoints(hand(14, C, 2, D, 3, H, 4, S, 9, C)));
        assertEquals(Scoring4Card.TWOPAIR, Scoring4Card.CalculatePoints(hand(6, C, 6, D, 9, H, 9, S, 13, C)));
        assertEquals(Scoring4Card.PAIR, Scoring4Card.CalculatePoints(hand(6, C, 6, D, 9, H, 11, S, 13, C)));
        assertEquals(-1, Scoring4Card.CalculatePoints(hand(2, C, 6, D, 9, H, 11, S, 13, C)));
    }

    @Test
    public void findCardPicksTheScoringCards() {
        // Each size is the number of cards that make the hand: 2 for a pair, 4 for two pair or
        // four of a kind, 3 for three of a kind, and 5 for each five-card class.
        assertEquals(2, FindCard.FindCardList(Scoring.TENSORBETTER, hand(12, C, 12, D, 4, H, 7, S, 2, C)).size());
        assertEquals(4, FindCard.FindCardList(Scoring.TWOPAIR, hand(8, C, 8, D, 4, H, 4, S, 2, C)).size());
        assertEquals(3, FindCard.FindCardList(Scoring.THREEOFAKIND, hand(8, C, 8, D, 8, H, 13, S, 2, C)).size());
        assertEquals(4, FindCard.FindCardList(Scoring.FOUROFAKIND, hand(9, C, 9, D, 9, H, 9, S, 2, C)).size());
        assertEquals(5, FindCard.FindCardList(Scoring.STRAIGHT, hand(14, C, 2, D, 3, H, 4, S, 5, C)).size());
        assertEquals(5, FindCard.FindCardList(Scoring.FLUSH, hand(2, S, 7, S, 9, S, 11, S, 13, S)).size());
        assertEquals(5, FindCard.FindCardList(Scoring.FULLHOUSE, hand(3, C, 3, D, 3, H, 12, S, 12, C)).size());
        assertEquals(5, FindCard.FindCardList(Scoring.ROYALFLUSH, hand(10, H, 14, H, 12, H, 11, H, 13, H)).size());
        ArrayList<Cards> pair = hand(9, C, 5, D, 9, H, 7, S, 2, C);
        // The field index holds the rank, so every card returned for the pair of nines reads 9,
        // even though the two nines are not adjacent.
        for (Cards c : FindCard.FindCardList(Scoring.PAIR, pair)) {
            assertEquals(9, c.index);
        }
        // A score of 0 gives null, not an empty list.
        assertNull(FindCard.FindCardList(0, hand(14, C, 9, D, 4, H, 7, S, 2, C)));
    }

    @Test
    public void rulesNameTheHand() {
        ArrayList<Cards> kings = hand(13, C, 13, D, 4, H, 7, S, 2, C);
        assertEquals("KINGs PAIR", Rules.LetitRideByName(Rules.CalculateScoreBankervsPlayer(kings), kings));
        ArrayList<Cards> sevens = hand(7, C, 7, D, 4, H, 9, S, 2, C);
        assertEquals("7s PAIR", Rules.LetitRideByName(Rules.CalculateScoreBankervsPlayer(sevens), sevens));
        ArrayList<Cards> high = hand(14, C, 9, D, 4, H, 7, S, 2, C);
        // Pair names use the rank word for picture cards and the number for other ranks. A
        // high-card hand is named after its top card and ends with a trailing space.
        assertEquals("ACE - HIGH ", Rules.LetitRideByName(Rules.CalculateScoreBankervsPlayer(high), high));
        // Raw score values are passed in directly, so 1001 and 12 stay tied to these two names.
        assertEquals("ROYAL FLUSH", Rules.LetitRideByName(1001, hand(10, H, 14, H, 12, H, 11, H, 13, H)));
        assertEquals("FULL HOUSE", Rules.LetitRideByName(12, hand(3, C, 3, D, 3, H, 12, S, 12, C)));
    }

    @Test
    public void biasedDealsHoldDistinctCards() throws Exception {
        // a long losing run makes BiasValues redeal towards a winning hand
        prefs().edit().putInt("lastplyerwinn", 9).putInt("currntlevel", 3).commit();
        // Twenty rounds exercise the random redeal many times. Each deal must hold 5 cards (single
        // player) or 11 cards (multiplayer), with no repeats under Cards' equality.
        for (int round = 0; round < 20; round++) {
            ArrayList<Cards> five = new BiasValues().getBiasedValue(prefs(), prefs().edit(), 10);
            assertEquals(5, five.size());
            assertEquals(5, new HashSet<Cards>(five).size());
            ArrayList<Cards> eleven = new BiasValuesMultiplayer().getBiasedValue(prefs(), prefs().edit(), 10);
            assertEquals(11, eleven.size());
            assertEquals(11, new HashSet<Cards>(eleven).size());
        }
        // a roll above 92 on that run holds out for a full house or better
        BiasValues bias = new BiasValues();
        // rndm is private, so reflection swaps in a Random whose nextInt(100) always returns 99.
        // Its other draws still come from seed 1.
        Field roll = BiasValues.class.getDeclaredField("rndm");
        roll.setAccessible(true);
        roll.set(bias, new Random(1) {
            @Override
            public int nextInt(int bound) {
                return bound == 100 ? 99 : super.nextInt(bound);
            }
        });
        // A score above 11 means at least 12, the value that rulesNameTheHand names FULL HOUSE.
        assertTrue(Rules.CalculateScoreBankervsPlayer(bias.getBiasedValue(prefs(), prefs().edit(), 10)) > 11);
    }
}
