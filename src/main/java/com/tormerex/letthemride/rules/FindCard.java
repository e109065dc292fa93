/*
 * Picks out the cards that make up a hand's scoring combination, given its score value.
 * FindCardList chooses one finder by score, using the same numbers that Rules.LetitRideByName
 * names. Each finder returns the matching cards when the combination is present. Several finders
 * sort the caller's list in place, high rank first. Some return that list itself rather than a
 * copy, so callers see these changes.
 */
package com.tormerex.letthemride.rules;

import com.tormerex.letthemride.model.Cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class FindCard {
	
	/**
	 * Orders cards by rank, low first; the finders reverse after sorting to put high ranks first.
	 */
	public static final Comparator<Cards> indexcomp = new Comparator<Cards>() {

		public int compare(Cards p1, Cards p2) {
			int c;
			if (p1.index > p2.index) {
				c = 1;
			} else if (p1.index < p2.index) {
				c = -1;
			} else {
				c = 0;
			}
			return c;
		}
	}; 
	
	public static ArrayList<Cards> FindCardList(int score, ArrayList<Cards> playerCards){
		// Scores 2 and 1 both go to findpair; any other score returns null, so callers must check
		// for it.
		if (score == 1001)
			return findRoyalFlush(playerCards);
		else if (score == 201)
			return findStraightFlush(playerCards);
		else if (score == 51)
			return find4ofAKind(playerCards);
		else if (score == 12)
			return findfullHouse(playerCards);
		else if (score == 9)
			return findFlush(playerCards);
		else if (score == 6)
			return findStaight(playerCards);
		else if (score == 4)
			return findThreePair(playerCards);
		else if (score == 3)
			return find2pair(playerCards);
		else if (score == 2)
			return findpair(playerCards);
		else if (score == 1)
			return findpair(playerCards);
		
		 return null;
	}
	
	/**
	 * For each card, gathers it with every later card of the same rank and returns the first group
	 * that has exactly one match. Example: with three nines first, the first nine has two matches
	 * and is skipped, then the second nine pairs with the third and those two are returned.
	 */
	private static ArrayList<Cards> findpair(ArrayList<Cards> cards) {
		int count;
		ArrayList<Cards> cards1 = new ArrayList<Cards>();
		for (int i = 0; i < cards.size() - 1; i++) {
			cards1.clear();
			cards1.add(cards.get(i));
			count = 0;
			for (int j = i + 1; j < cards.size(); j++) {
				if (cards.get(i).index == cards.get(j).index) {
					count++;
					cards1.add(cards.get(j));		
				}
			}
			if (count == 1) {
				return cards1;
			}
		}
		// With no exact pair, the group built for the last start card is returned as it stands.
		return cards1;
	}
	
private static ArrayList<Cards> find2pair(ArrayList<Cards> cards) {
	
	ArrayList<Cards> All_cards = new ArrayList<Cards>();
	ArrayList<Cards> cards1 = new ArrayList<Cards>();
	ArrayList<Integer> indxList = new ArrayList<Integer>();
	int indexval;
	int count;
	
	for (int k = 0; k < cards.size(); k++)
		indxList.add(cards.get(k).index);

	// The order of the pairs in the result follows the HashSet's iteration order, not the hand's.
	HashSet<Integer> hashSet = new HashSet<Integer>(indxList);
	indxList = new ArrayList<Integer>(hashSet);

	// Five cards with three distinct ranks means two pair or three of a kind. Only ranks held by
	// exactly two cards are gathered, so 8,8,K,K,3 returns four cards and 7,7,7,2,4 returns none.
	if (indxList.size() == cards.size() - 2) {
		for (int i = 0; i < indxList.size(); i++) {
			cards1.clear();
			indexval = indxList.get(i);
			count = 0;
			for (int j = 0;  j< cards.size(); j++) {
				if (indexval == cards.get(j).index) {
					count++;
					cards1.add(cards.get(j));
				}
			}
			if (count == 2) {
				All_cards.addAll(cards1);
			}
		}
	}
	if (All_cards.size() == 4) {
		return All_cards;
	} else {						
		All_cards.clear();
	}
	return All_cards;
}

private static ArrayList<Cards> findThreePair(ArrayList<Cards> cards) {
	int count;
	ArrayList<Cards> cards1 = new ArrayList<Cards>();
	ArrayList<Integer> indxList = new ArrayList<Integer>();
	
	for(int k=0;k<cards.size(); k++) indxList.add(cards.get(k).index);
	HashSet<Integer> hashSet = new HashSet<Integer>(indxList);
	indxList = new ArrayList<Integer>(hashSet);	
	
	if (indxList.size() <= cards.size() - 2) {
		for (int i = 0; i < cards.size() - 1; i++) {
			cards1.clear();
			count = 0;
			for (int j = i + 1; j < cards.size(); j++) {
				if (cards.get(i).index == cards.get(j).index && i!= j){ 
					count++;
					cards1.add(cards.get(j));	
				}
			}
			// Two later matches mark the first card of a triple, which is appended after them.
			// Example: with four sixes, the first six has three matches and is skipped, so the
			// next three sixes are returned.
			if (count == 2) {
				cards1.add(cards.get(i));
				return cards1;
			}
		}
	}
	return cards1;
}

private static ArrayList<Cards> findStaight(ArrayList<Cards> carrds) {
		
		ArrayList<Cards> cards1 = new ArrayList<Cards>();
		// Sorts the caller's list in place, high rank first.
		Collections.sort(carrds, indexcomp);
		Collections.reverse(carrds);
		
		for (int i = 0; i < 4; i++) {
			cards1.clear();
			int count = 0;
			for (int j = i; j < carrds.size() - 1; j++){
				int indexPos = carrds.get(j).index;
				// Walks down from position i while each rank is exactly one above the next. Four
				// such steps make a straight, so 10,9,8,7,6 returns at i = 0, and a repeated rank
				// such as 8,8 breaks the run.
				if ((indexPos - carrds.get(j + 1).index) == 1) {
					count++;
					cards1.add(carrds.get(j));	
					if (count == 4) {
						cards1.add(carrds.get(j+1));
						return cards1;
					}
				}else break;
			}
		}
		
			cards1.clear();
			// For the ace-low straight the ace sorts first as 14 and the 5,4,3,2 sort to the end,
			// so the ace is returned first, then 2 up to 5. An empty list makes get(0) throw.
			if (carrds.get(0).index == 14
					&& carrds.get(carrds.size() - 1).index == 2
					&& carrds.get(carrds.size() - 2).index == 3
					&& carrds.get(carrds.size() - 3).index == 4
					&& carrds.get(carrds.size() - 4).index == 5) {
				  cards1.add(carrds.get(0));
				  cards1.add(carrds.get(carrds.size() - 1));
			 	  cards1.add(carrds.get(carrds.size() - 2));
				  cards1.add(carrds.get(carrds.size() - 3));
				  cards1.add(carrds.get(carrds.size() - 4));
			}
		
		return cards1;
	}
	
	private static ArrayList<Cards> findFlush(ArrayList<Cards> cards) {
		ArrayList<Cards> cards1 = new ArrayList<Cards>();
		int count;
		
		for (int i = 0; i < 3; i++) {
			cards1.clear();
			count = 0;
			for (int j = i; j < cards.size() - 1; j++) {
				// Counts the cards after i that share its suit. Four matches give those four plus
				// card i; with five cards only i = 0 can reach four.
				if (cards.get(i).suit == cards.get(j + 1).suit) {
					count++;
					cards1.add(cards.get(j+ 1));
				}	
				if (count == 4) {
					cards1.add(cards.get(i));
					return cards1;
				}
			}
		}
		return cards1;
	}
	
	private static ArrayList<Cards> find4ofAKind(ArrayList<Cards> cards) {
		ArrayList<Cards> cards1 = new ArrayList<Cards>();
		
		int count;
		// Only the first size - 3 cards are tried as the rank to count. With five cards, a four of
		// a kind always covers position 0 or 1, so these two starts find it.
		for (int i = 0; i < cards.size() - 3; i++) {
			cards1.clear();
			count = 0;
			for (int j = 0; j < cards.size(); j++) {
				if (cards.get(i).index == cards.get(j).index) {
					cards1.add(cards.get(j));
					count++;
				}
			}
			if (count == 4) {
				return cards1;
			}
		}
		return cards1;
	}
	
	private static ArrayList<Cards> findfullHouse(ArrayList<Cards> cards) {
		ArrayList<Cards> cards1 = new ArrayList<Cards>();
		ArrayList<Integer> indxList = new ArrayList<Integer>();		
		int count1;
		int count2;
		
		for (int k = 0; k < cards.size(); k++) indxList.add(cards.get(k).index);
		HashSet<Integer> hashSet = new HashSet<Integer>(indxList);
		indxList = new ArrayList<Integer>(hashSet);	
		
		// A full house needs exactly two ranks, held 3 and 2 times, so a split of 4 and 1 is
		// rejected. On a match the caller's own list is returned, not a copy.
		if (indxList.size() == 2) {
			int indexval = indxList.get(0);
			count1 = 0;
			count2 = 0;
			for (int i = 0; i < cards.size(); i++) {
				if (indexval == cards.get(i).index)
					count1++;
			}
			indexval = indxList.get(1);
			for (int i = 0; i < cards.size(); i++) {
				if (indexval == cards.get(i).index)
					count2++;
			}
			if ((count1 == 2 && count2 == 3)
					|| (count1 == 3 && count2 == 2)) {
				return cards;
			}
		}
		return cards1;
	}
	
	private static ArrayList<Cards> findStraightFlush(ArrayList<Cards> cards) {
		ArrayList<Cards> cards1 = new ArrayList<Cards>();
		Collections.sort(cards, indexcomp);
		Collections.reverse(cards);

		for (int i = 0; i < cards.size(); i++) {
			cards1.clear();
			// Each window reads positions by j % 5, so only the first five cards are used and the
			// list must hold at least five.
			for (int j = i; j < i + 5; j++) {
				cards1.add(cards.get(j % 5));
			}

			if (stFlushCalc(cards1)) {
				return cards1;
			}
		}
		cards1.clear();
		return cards1;
	}

	/**
	 * Re-sorts the window high first. It then needs four steps down by one within a single suit,
	 * or the suited ace-low run.
	 */
	private static boolean stFlushCalc(ArrayList<Cards> cards) {
		Collections.sort(cards, indexcomp);
		Collections.reverse(cards);
		int count = 0;
		for (int i = 0; i < cards.size() - 1; i++) {
			if (((cards.get(i).index - cards.get(i + 1).index) == 1)
					&& cards.get(i).suit == cards.get(i + 1).suit) {
				count++;
				if (count == 4) {
					return true;
				}
			} else
				break;
		}
		// ace-low straight flush (A-2-3-4-5)
		if (cards.get(0).index == 14
				&& cards.get(cards.size() - 1).index == 2
				&& cards.get(cards.size() - 2).index == 3
				&& cards.get(cards.size() - 3).index == 4
				&& cards.get(cards.size() - 4).index == 5
				&& cards.get(0).suit == cards.get(cards.size() - 1).suit
				&& cards.get(cards.size() - 1).suit == cards
						.get(cards.size() - 2).suit
				&& cards.get(cards.size() - 2).suit == cards
						.get(cards.size() - 3).suit
				&& cards.get(cards.size() - 3).suit == cards
						.get(cards.size() - 4).suit) {
			return true;
		}
		return false;
	}
	
	private static ArrayList<Cards> findRoyalFlush(ArrayList<Cards> cards) {
		Collections.sort(cards, indexcomp);
		Collections.reverse(cards);
		ArrayList<Cards> cards1 = new ArrayList<Cards>();
		int count;
		// In the list sorted high first, an ace at index 0 and a ten at index 4 frame the only
		// royal run. Four suited steps of one between them return the sorted caller list itself;
		// the list must hold at least five cards.
		if (cards.get(0).index == 14 && cards.get(4).index == 10) {
			count = 0;
			for (int i = 0; i < cards.size() - 1; i++) {
				if (cards.get(i).suit == cards.get(i + 1).suit
						&& (cards.get(i).index - cards.get(i + 1).index) == 1) {
					count++;
				}
				if (count == 4) {
					return cards;
				}
			}
		}
		
		cards1.clear();
		return cards1;
	}
}
