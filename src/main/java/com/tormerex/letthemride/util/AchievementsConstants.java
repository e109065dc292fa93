/*
 * Names the SharedPreferences keys for the achievement and table-unlock flags, and gives two
 * helpers that work on them. checkAchievement maps an integer slot to one key and reads its
 * boolean. ResetAchievement writes false to the same forty keys in one batch. The keys are public
 * static fields that are not final, so both methods use whatever string a field holds at the time
 * of the call. Saved flags are found by exact key text, so changing a key's value hides every flag
 * already stored under the old value.
 */
package com.tormerex.letthemride.util;

import android.content.SharedPreferences;

public class AchievementsConstants {

	/**
	 * Each key's value spells its own field name in capitals, except ACHIEVEMENTFLUSH.
	 */
	public static String ACHIEVEMENTLEVELUP="ACHIEVEMENTLEVELUP";
	public static String ACHIEVEMENTWIN1M="ACHIEVEMENTWIN1M";
	
	public static String ACHIEVEMENTLEVELUP6="ACHIEVEMENTLEVELUP6";
	public static String ACHIEVEMENTLEVELUP10="ACHIEVEMENTLEVELUP10";
	public static String ACHIEVEMENTLEVELUP15="ACHIEVEMENTLEVELUP15";
	public static String ACHIEVEMENTLEVELUP19="ACHIEVEMENTLEVELUP19";
	public static String ACHIEVEMENTLEVELUP22="ACHIEVEMENTLEVELUP22";
	public static String ACHIEVEMENTLEVELUP26="ACHIEVEMENTLEVELUP26";
	public static String ACHIEVEMENTLEVELUP31="ACHIEVEMENTLEVELUP31";
	public static String ACHIEVEMENTLEVELUP34="ACHIEVEMENTLEVELUP34";
	public static String ACHIEVEMENTLEVELUP40="ACHIEVEMENTLEVELUP40";
	public static String ACHIEVEMENTLEVELUP45="ACHIEVEMENTLEVELUP45";
	public static String ACHIEVEMENTLEVELUP51="ACHIEVEMENTLEVELUP51";
	public static String ACHIEVEMENTLEVELUP55="ACHIEVEMENTLEVELUP55";
	public static String ACHIEVEMENTLEVELUP65="ACHIEVEMENTLEVELUP65";

	public static String ACHIEVEMENTLEVELUP71="ACHIEVEMENTLEVELUP71";
	public static String ACHIEVEMENTLEVELUP80="ACHIEVEMENTLEVELUP80";
	public static String ACHIEVEMENTLEVELUP87="ACHIEVEMENTLEVELUP87";
	public static String ACHIEVEMENTLEVELUP95="ACHIEVEMENTLEVELUP95";
	public static String ACHIEVEMENTLEVELUP100="ACHIEVEMENTLEVELUP100";

	public static String ACHIEVEMENTBET1M="ACHIEVEMENTBET1M";
	
	/**
	 * This key is stored in lower case. Changing its case would leave flags already saved under it
	 * unread.
	 */
	public static String ACHIEVEMENTFLUSH="achievementflush";
	public static String ACHIEVEMENTSTRAIGHT="ACHIEVEMENTSTRAIGHT";
	public static String ACHIEVEMENTTHREEOFAKIND="ACHIEVEMENTTHREEOFAKIND";
	public static String ACHIEVEMENTSTRAIGHTFLUSH="ACHIEVEMENTSTRAIGHTFLUSH";
	
	public static String UNLOCKTABLE4="UNLOCKTABLE4";
	public static String UNLOCKTABLE5="UNLOCKTABLE5";
	public static String UNLOCKTABLE6="UNLOCKTABLE6";
	public static String UNLOCKTABLE7="UNLOCKTABLE7";
	public static String UNLOCKTABLE8="UNLOCKTABLE8";
	public static String UNLOCKTABLE9="UNLOCKTABLE9";
	public static String UNLOCKTABLE10="UNLOCKTABLE10";
	public static String UNLOCKTABLE11="UNLOCKTABLE11";
	public static String UNLOCKTABLE12="UNLOCKTABLE12";
	public static String UNLOCKTABLE13="UNLOCKTABLE13";
	public static String UNLOCKTABLE14="UNLOCKTABLE14";
	public static String UNLOCKTABLE15="UNLOCKTABLE15";
	public static String HIGHSCORE="HIGHSCORE";
	public static String SENDGIFT="SENDGIFT";
	public static String RECIEVEGIFT="RECIEVEGIFT";
	public static String ACHIEVEMENTSHARESCORE="ACHIEVEMENTSHARESCORE";
	/**
	 * Returns false for any slot outside 0 to 39, negatives included. It also returns false for a
	 * mapped key that was never written, because getBoolean falls back to its false default.
	 */
	public static  boolean checkAchievement(int achievementNo,SharedPreferences settings){
		
		switch (achievementNo) {
		// Slots 0 to 3 are the four hand achievements: flush, straight, three of a kind and
		// straight flush.
		case 0:
			return settings.getBoolean(ACHIEVEMENTFLUSH, false);
		
		case 1:
			return settings.getBoolean(ACHIEVEMENTSTRAIGHT, false);
		
		case 2:
			return settings.getBoolean(ACHIEVEMENTTHREEOFAKIND, false);
		
		case 3:
			return settings.getBoolean(ACHIEVEMENTSTRAIGHTFLUSH, false);
		// Slots 4 to 22 follow the level-up keys in ascending order of their numeric suffix. For
		// example, slot 5 reads ACHIEVEMENTLEVELUP6 and slot 22 reads ACHIEVEMENTLEVELUP100.
		case 4:
			return settings.getBoolean(ACHIEVEMENTLEVELUP, false);
			
		case 5:
			return settings.getBoolean(ACHIEVEMENTLEVELUP6, false);
			
		case 6:
			return settings.getBoolean(ACHIEVEMENTLEVELUP10, false);
			
		case 7:
			return settings.getBoolean(ACHIEVEMENTLEVELUP15, false);
		case 8:
			return settings.getBoolean(ACHIEVEMENTLEVELUP19, false);
		case 9:
			return settings.getBoolean(ACHIEVEMENTLEVELUP22, false);
		case 10:
			return settings.getBoolean(ACHIEVEMENTLEVELUP26, false);
		case 11:
			return settings.getBoolean(ACHIEVEMENTLEVELUP31, false);
		case 12:
			return settings.getBoolean(ACHIEVEMENTLEVELUP34, false);
		case 13:
			return settings.getBoolean(ACHIEVEMENTLEVELUP40, false);
		case 14:
			return settings.getBoolean(ACHIEVEMENTLEVELUP45, false);
		case 15:
			return settings.getBoolean(ACHIEVEMENTLEVELUP51, false);
		case 16:
			return settings.getBoolean(ACHIEVEMENTLEVELUP55, false);
		case 17:
			return settings.getBoolean(ACHIEVEMENTLEVELUP65, false);
		case 18:
			return settings.getBoolean(ACHIEVEMENTLEVELUP71, false);
		case 19:
			return settings.getBoolean(ACHIEVEMENTLEVELUP80, false);
		case 20:
			return settings.getBoolean(ACHIEVEMENTLEVELUP87, false);
		case 21:
			return settings.getBoolean(ACHIEVEMENTLEVELUP95, false);
		case 22:
			return settings.getBoolean(ACHIEVEMENTLEVELUP100, false);
		// Slots 23 and 24 come after the level keys.
		case 23:
			return settings.getBoolean(ACHIEVEMENTWIN1M, false);
		case 24:
			return settings.getBoolean(ACHIEVEMENTBET1M, false);
		// Slots 25 to 36 map to UNLOCKTABLE4 through UNLOCKTABLE15, so the slot number is the
		// table number plus 21. For example, slot 30 reads UNLOCKTABLE9.
		case 25:
			return settings.getBoolean(UNLOCKTABLE4, false);
			
		case 26:
			
			return settings.getBoolean(UNLOCKTABLE5, false);
		case 27:
			return settings.getBoolean(UNLOCKTABLE6, false);
		case 28:
			return settings.getBoolean(UNLOCKTABLE7, false);
		case 29:
			return settings.getBoolean(UNLOCKTABLE8, false);
		case 30:
			return settings.getBoolean(UNLOCKTABLE9, false);
		case 31:
			return settings.getBoolean(UNLOCKTABLE10, false);
		case 32:
			return settings.getBoolean(UNLOCKTABLE11, false);
		case 33:
			return settings.getBoolean(UNLOCKTABLE12, false);
		case 34:
			return settings.getBoolean(UNLOCKTABLE13, false);
		case 35:
			return settings.getBoolean(UNLOCKTABLE14, false);
		case 36:
			return settings.getBoolean(UNLOCKTABLE15, false);
		case 37:
			// Slots 37, 38 and 39 are the high-score and gift flags.
			return settings.getBoolean(HIGHSCORE, false);
		
		case 38:
			return settings.getBoolean(SENDGIFT, false);
		case 39:
			return settings.getBoolean(RECIEVEGIFT, false);
		
		default:
			return false;
		}
	}
	
	
	/**
	 * Writes false to exactly the forty keys that checkAchievement reads. Afterwards every slot
	 * from 0 to 39 reads false, the same result as a key that was never set.
	 */
	public static void ResetAchievement(SharedPreferences settings){
		
		// One editor collects all the writes, so nothing in the stored preferences changes until
		// the commit below.
		SharedPreferences.Editor edit=settings.edit();
		edit.putBoolean(ACHIEVEMENTSTRAIGHTFLUSH, false);
		edit.putBoolean(ACHIEVEMENTFLUSH, false);
		edit.putBoolean(ACHIEVEMENTSTRAIGHT, false);
		edit.putBoolean(ACHIEVEMENTTHREEOFAKIND, false);
		
		edit.putBoolean(ACHIEVEMENTLEVELUP, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP6, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP10, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP15, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP19, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP22, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP26, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP31, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP34, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP40, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP45, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP51, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP55, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP65, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP71, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP80, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP87, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP95, false);
		edit.putBoolean(ACHIEVEMENTLEVELUP100, false);
		
		edit.putBoolean(HIGHSCORE, false);
		edit.putBoolean(SENDGIFT, false);
		edit.putBoolean(RECIEVEGIFT, false);
		
		edit.putBoolean(ACHIEVEMENTWIN1M, false);
		
		edit.putBoolean(ACHIEVEMENTBET1M, false);
		
		edit.putBoolean(UNLOCKTABLE4, false);
		edit.putBoolean(UNLOCKTABLE5, false);
		edit.putBoolean(UNLOCKTABLE6, false);
		edit.putBoolean(UNLOCKTABLE7, false);
		edit.putBoolean(UNLOCKTABLE8, false);
		edit.putBoolean(UNLOCKTABLE9, false);
		edit.putBoolean(UNLOCKTABLE10, false);
		edit.putBoolean(UNLOCKTABLE11, false);
		edit.putBoolean(UNLOCKTABLE12, false);
		edit.putBoolean(UNLOCKTABLE13, false);
		edit.putBoolean(UNLOCKTABLE14, false);
		edit.putBoolean(UNLOCKTABLE15, false);
		
		// commit writes the whole batch to storage synchronously on the calling thread. The
		// boolean it returns is not used here.
		edit.commit();
		
		
	}
}
