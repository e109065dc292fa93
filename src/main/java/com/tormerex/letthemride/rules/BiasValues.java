/*
 * Builds the player's hand for a round, steering the deal by a stored losing count, and runs a
 * logged simulation of many rounds that keeps that count up to date. Both paths shuffle a list of
 * the 52 positions and read five of them into the shared playerCardsBias list. They score that
 * hand through Rules and redeal while a forcing flag stays set and a retry cap is not reached. The
 * simulation writes the "lastplyerwinn" count that getBiasedValue reads. It resets the count on a
 * winning score and adds one on a loss.
 */
package com.tormerex.letthemride.rules;

import android.content.SharedPreferences;
import android.util.Log;

import com.tormerex.letthemride.model.Cards;
import com.tormerex.letthemride.util.ArrangeCards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Deals the five player cards and, depending on the "lastplyerwinn" counter and the level, redeals
 * until the hand scores above a random limit, or above 11 after a chance roll above 92.
 */
public class BiasValues {

	/**
	 * Holds the deck from ArrangeCards.initCards() and is replaced on every call. The shuffled
	 * numbers 0 to 51 are used as positions in it, so it must hold at least 52 cards.
	 */
	ArrayList<Cards> mlist = new ArrayList<Cards>();
	/**
	 * The returned hand. The same list object comes back from every call and is cleared at the
	 * start of each deal, so a caller that keeps it sees it change on the next call.
	 */
	ArrayList<Cards> playerCardsBias = new ArrayList<Cards>(5);
	Random rndm = new Random();
	private int lastpush = 0;
	private int pushwin = 0;
	ArrayList<Cards> mockCard = new ArrayList<Cards>();

	public  ArrayList<Cards>  getBiasedValue(SharedPreferences sharedPref, SharedPreferences.Editor editor, long bet) {
		Random rn=new Random();
		ArrayList<Integer> cards=new ArrayList<Integer>();
		int lastwinn = sharedPref.getInt("lastplyerwinn", 0);
		int currntLevel = sharedPref.getInt("currntlevel", 0);
		// Adds 0 to 3 at random, so a stored count of 2 can already pass the low-level bar of 4.
		lastwinn = lastwinn + rndm.nextInt(4);
		int limit = 0;
		boolean win6 = false;
		boolean win5 = false;
		int count = 0;
		int chance = rndm.nextInt(100);
		// A roll above 92 raises the bar of a redeal that the losing run below asks for.
		if (chance > 92) {
			win6 = true;
		}
		// Below level 15 a total of 5 or more forces redeals; from level 15 up it takes 6 or more.
		if (currntLevel < 15) {
			if (lastwinn > 4) {
				win5 = true;
			}
		} else if (lastwinn > 5) {
			win5 = true;
		}

		for(int i=0;i<52;i++) cards.add(i);
		mlist = ArrangeCards.initCards();

		do {
			count++;
			playerCardsBias.clear();
			cards=randomShuffle(cards);
			//Players' cards
			playerCardsBias.add(mlist.get(cards.get(15)));
			playerCardsBias.add(mlist.get(cards.get(16)));
			playerCardsBias.add(mlist.get(cards.get(18)));
			playerCardsBias.add(mlist.get(cards.get(20)));
			playerCardsBias.add(mlist.get(cards.get(22)));

			// After 300 deals the current hand is kept whatever it scores.
			if (count > 300) {
				win5 = false;
			}

			if (win5) {
				int score = Rules.CalculateScoreBankervsPlayer(playerCardsBias);
				// The bar is rolled anew on each pass, from 2 to 6. Example: with a limit of 4, a
				// hand scoring 3 is redealt and one scoring 6 ends the loop.
				limit = rndm.nextInt(5) + 2;
				if (win6) {
					if (score > 11) {
						win5 = false;
					} else {
						win5 = true;
					}
				} else if (score > limit) {
					win5 = false;
				} else {
					win5 = true;
				}
			}

		} while (win5);

		// When the loop scored the hand, CalculateScoreBankervsPlayer left it sorted by rank, high
		// first; shuffling here removes that order before it is returned.
		Collections.shuffle(playerCardsBias);
		Collections.shuffle(playerCardsBias);

		return playerCardsBias;
	}
	/**
	 * Runs two Fisher-Yates passes over the list in place, each swapping every slot from the end
	 * with a random slot at or before it, and returns the same list.
	 */
	private ArrayList<Integer> randomShuffle(ArrayList<Integer> rndarray)
	{
		for(int j=0;j<2;j++) {
			for (int i = rndarray.size() - 1; i > 0; i--) {
				int rnd = rndm.nextInt(i + 1);
				// Simple swap
				int a = rndarray.get(i);
				rndarray.set(i, rndarray.get(rnd));
				rndarray.set(rnd, a);
			}
		}
		return rndarray;
	}

	/**
	 * Stores the value as a long under key and commits at once on the calling thread.
	 */
	private  void saveValue(String key, long value, SharedPreferences.Editor editor) {
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Plays 100 rounds in ten blocks of ten against a starting balance of 50000, charging three
	 * bets per round and logging each outcome and the block totals.
	 */
	public void getBiasedValueSim(SharedPreferences sharedPref, SharedPreferences.Editor editor, long bet) {
		Random rn=new Random();
		ArrayList<Integer> cards=new ArrayList<Integer>();
		Log.e("inside sim", "sim starts");
		mlist.clear();
		mlist = ArrangeCards.initCards();
		for(int i=0;i<52;i++) cards.add(i);
		int player = 0;
		int deal = 0;
		int push = 0;
		long win = 50000;
		for (int j = 0; j < 10; j++) {
			for (int i = 0; i < 10; i++) {
				boolean win5 = false;
				win = win - bet * 3;
				// Forcing starts when the stored count plus 0 to 4 exceeds 4. The loop then
				// redeals until the hand scores from 2 to 9, capped at 250 deals.
				if (sharedPref.getInt("lastplyerwinn",
						0)
						+ rndm.nextInt(5) > 4) {
					win5 = true;
				}
				int count = 0;

				do {
					count++;
					playerCardsBias.clear();
					//Players' cards
					cards=randomShuffle(cards);
					playerCardsBias.add(mlist.get(cards.get(15)));
					playerCardsBias.add(mlist.get(cards.get(16)));
					playerCardsBias.add(mlist.get(cards.get(17)));
					playerCardsBias.add(mlist.get(cards.get(18)));
					playerCardsBias.add(mlist.get(cards.get(19)));
					if (count > 250) {
						win5 = false;
					}
					if (win5) {
						int score = Rules.CalculateScoreBankervsPlayer(playerCardsBias);
						if (score >= 2) {
							if (score <= 9) {
								win5 = false;
							}
						}
					}

				} while (win5);

				int res = Rules.CalculateScoreBankervsPlayer(playerCardsBias);
				Log.e(" loop", "" + count);

				// Example with a bet of 10: the round costs 30. A score of 3 pays 90 for a net
				// gain of 60 and clears the count, a score of 1 pays back the 30, and anything
				// lower adds one to the count.
				if (res > 1) {
					editor.putInt("lastplyerwinn", 0);
					Log.e("type", " win .. " + (10 * j + i) + " "
							+ Rules.LetitRideByName(res, playerCardsBias));
					win =  win + res * bet * 3;
					player++;
				} else if (res == 1) {
					Log.e("type", " push .. " + (10 * j + i) + " "
							+ Rules.LetitRideByName(res, playerCardsBias));
					win = win + bet  * 3;
					push++;
				} else {
					editor.putInt(
							"lastplyerwinn",
							sharedPref.getInt(
									"lastplyerwinn", 0) + 1);
					Log.e("type", "loose.." + (10 * j + i));
					deal++;
				}
				// Committing every round lets the next round's getInt read the updated count.
				editor.commit();
			}
			// Balance and counts carry across blocks, so each block logs running totals.
			Log.e("balance", "" + win);
			Log.e("dealwin", "" + deal);
			Log.e("playwin", "" + player);
			Log.e("playpush", "" + push);

		}
	}

}
