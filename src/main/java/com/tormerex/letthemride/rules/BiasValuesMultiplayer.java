/*
 * Deals eleven cards for a multiplayer round from a freshly shuffled set of 52 positions,
 * redealing while a forcing flag stays set. The flag comes from the stored "lastplyerwinn" count
 * plus 0 to 3, together with the "currntlevel" value. While the flag holds, a five-card subset is
 * scored through Rules. Deck and hand are local, so each call returns a new list.
 */
package com.tormerex.letthemride.rules;

import android.content.SharedPreferences;

import com.tormerex.letthemride.model.Cards;
import com.tormerex.letthemride.util.ArrangeCards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class BiasValuesMultiplayer {

	Random rndm = new Random();
	
	public  ArrayList<Cards>  getBiasedValue(SharedPreferences sharedPref, SharedPreferences.Editor editor, long bet) {
		ArrayList<Cards> mlist = new ArrayList<Cards>();
		ArrayList<Cards> playerCardsBias = new ArrayList<Cards>(5);
			Random rn=new Random();
			ArrayList<Integer> cards=new ArrayList<Integer>();
			for(int i=0;i<52;i++) cards.add(i);
			mlist.clear();
			mlist = ArrangeCards.initCards();
			int lastwinn = sharedPref.getInt("lastplyerwinn", 0);
			int currntLevel = sharedPref.getInt("currntlevel", 0);
			lastwinn = lastwinn + rndm.nextInt(4);
			boolean win6 = false;
			int count = 0;

			// Forcing needs a total above 4 below level 7, or above 5 above level 7; at level 7
			// exactly, neither test passes.
			if (lastwinn > 4 && currntLevel < 7) {
				win6 = true;
			}
			if (lastwinn > 5 && currntLevel > 7) {
				win6 = true;
			}

		do{
			count++;
			Collections.shuffle(cards);
			playerCardsBias.clear();
			playerCardsBias.add(mlist.get(cards.get(13)));
			playerCardsBias.add(mlist.get(cards.get(14)));
			playerCardsBias.add(mlist.get(cards.get(15)));
			playerCardsBias.add(mlist.get(cards.get(16)));
			playerCardsBias.add(mlist.get(cards.get(17)));
			playerCardsBias.add(mlist.get(cards.get(18)));
			playerCardsBias.add(mlist.get(cards.get(19)));
			playerCardsBias.add(mlist.get(cards.get(20)));
			playerCardsBias.add(mlist.get(cards.get(21)));
			playerCardsBias.add(mlist.get(cards.get(22)));
            playerCardsBias.add(mlist.get(cards.get(23)));
			// After 250 deals the current cards are kept whatever the subset scores.
			if (count > 250) {
				win6 = false;
			}
			if (win6) {
				// Scores the cards at positions 13, 14, 18, 19 and 20, which sit at indices 0, 1,
				// 5, 6 and 7 of the returned list. The loop ends once they score 2 to 9.
				ArrayList<Cards> cards1 = new ArrayList<Cards>();
				cards1.add(mlist.get(cards.get(13)));
				cards1.add(mlist.get(cards.get(14)));
				cards1.add(mlist.get(cards.get(18)));
				cards1.add(mlist.get(cards.get(19)));
				cards1.add(mlist.get(cards.get(20)));

				// Scoring sorts cards1 and not the returned list, so the returned cards keep their
				// dealt order.
				int score = Rules.CalculateScoreBankervsPlayer(cards1);
				if (score >= 2 && score <= 9) {
					win6 = false;
				}
			}

		}
			while(win6);

				return playerCardsBias;
	}
	/**
	 * Stores the value as a long under key and commits at once on the calling thread.
	 */
	private  void saveValue(String key, long value, SharedPreferences.Editor editor) {
		editor.putLong(key, value);
		editor.commit();
	}

}
