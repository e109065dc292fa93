/*
 * Supplies fixed game tables: opponent images, names and levels kept as parallel arrays, and an
 * ascending list of chip amounts. Per-level lookups map a level or a chip balance to a bonus set,
 * a numeric amount or a text bucket. Each lookup is a chain of threshold checks run top to bottom,
 * so the first bound a value falls under decides the result, and a new tier must be inserted in
 * order. The methods keep no state and can be called in any order.
 */
package com.tormerex.letthemride.util;

import com.tormerex.letthemride.R;

public class GameConstants {
    /**
     * Holds 36 strictly ascending chip amounts. Values beyond the int range carry the L suffix,
     * and any added entry above 2147483647 needs it too in order to compile.
     */
    public static long[] MaxValue = {1000, 10000,
            50000, 100000, 200000, 500000, 1000000, 2000000, 5000000, 10000000,
            20000000, 50000000, 75000000, 100000000, 200000000, 500000000,
            750000000, 1000000000, 2000000000, 5000000000L,
            10000000000L, 50000000000L, 100000000000L,
            200000000000L, 500000000000L, 1000000000000L,
            2000000000000L, 5000000000000L, 10000000000000L,
            20000000000000L, 50000000000000L, 100000000000000L,
            500000000000000L, 1000000000000000L, 2000000000000000L, 5000000000000000L};
    /**
     * Holds 43 drawable ids in the same order as playername's 43 names, so index i of one pairs
     * with index i of the other; some guest images repeat.
     */
    public static final int[] Imag_names = {
            R.drawable.alta, R.drawable.george,
            R.drawable.jane, R.drawable.john, R.drawable.scott,
            R.drawable.guest_2, R.drawable.tim,
            R.drawable.runa, R.drawable.guest_3, R.drawable.pris,
            R.drawable.guest_4, R.drawable.aliko,
            R.drawable.cristina, R.drawable.mandy, R.drawable.guest_6,
            R.drawable.martha, R.drawable.joe, R.drawable.jessy,
            R.drawable.guest_2, R.drawable.mariam, R.drawable.guest_3,
            R.drawable.cathy, R.drawable.guest_4,
            R.drawable.linda, R.drawable.timothy, R.drawable.kushagra,
            R.drawable.goodman, R.drawable.james, R.drawable.max,
            R.drawable.emma, R.drawable.joel, R.drawable.guest_6,
            R.drawable.guest_2, R.drawable.aria, R.drawable.jessica,
            R.drawable.luke, R.drawable.guest_3, R.drawable.sophia,
            R.drawable.guest_4, R.drawable.luna, R.drawable.guest_6,
            R.drawable.stanley, R.drawable.joseph};
    public static final String[] playername = {"Alta", "George",
            "Jane", "John", "Scot", "Guest_105", "Tim",
            "Runa", "Guest_215", "Pris", "Guest", "Aliko",
            "Cristina", "Mandy", "Guest_310", "Martha", "Joe",
            "Jessy", "Guest_450", "Mariam", "Guest_360", "Cathy",
            "Guest_620", "Linda", "Timothy", "Kushagra", "Goodman",
            "James", "Max", "Emma", "Joel", "Guest_540",
            "Guest_480", "Aria", "Jesica", "Luke", "Guest_365",
            "Sophia", "Guest_225", "Luna", "Guest_655",
            "Stanley", "Joseph"};
    /**
     * Levels are kept as strings. The array holds 54 entries, more than the 43 names, so any index
     * valid for playername is also valid here.
     */
    public static final String[] playerLevel = {"4", "2",
            "3", "3", "1", "4", "2", "6", "7", "3",
            "4", "5", "2", "3", "6", "1", "5", "4",
            "3", "7", "2", "4", "5", "6", "3", "2",
            "3", "2", "3", "2", "4", "5", "1", "3",
            "2", "8", "3", "7", "2", "4",
            "5", "6", "3", "2", "3", "2", "3",
            "2", "4", "5", "1", "3", "2",
            "8"};


    /**
     * Returns a fresh ten-element array for the level's tier, so callers may change it without
     * affecting later calls. Level 20 fails level < 5 and level < 16 and gets the third array;
     * zero or negative levels get the first.
     */
    public static int[] getBonusValues(int level) {
        if (level < 5) {
            return new int[]{3000, 5000, 8000, 12000, 5000, 6000, 7000, 18000, 9000, 10000};
        } else if (level < 16) {
            return new int[]{5000, 6000, 7000, 8000, 10000, 12000, 14000, 18000, 25000, 50000};
        } else if (level < 25) {
            return new int[]{10000, 12000, 14000, 18000, 20000, 25000, 30000, 50000, 75000, 100000};
        } else if (level < 50) {
            return new int[]{20000, 25000, 35000, 50000, 60000, 75000, 80000, 90000, 100000, 200000};
        } else if (level < 90) {
            return new int[]{50000, 60000, 80000, 90000, 110000, 125000, 140000, 150000, 175000, 200000};
        } else if (level < 150) {
            return new int[]{100000, 150000, 200000, 400000, 500000, 600000, 700000, 750000, 800000, 850000};
        } else if (level < 250) {
            return new int[]{1000000, 1500000, 200000, 400000, 500000, 600000, 700000, 750000, 800000, 850000};
        } else if (level < 450) {
            return new int[]{200000, 350000, 600000, 800000, 1500000, 1600000, 1700000, 750000, 800000, 850000};
        } else {
            return new int[]{3000000, 2500000, 2000000, 400000, 5000000, 12000000, 14000000, 7500000, 1800000, 18500000};
        }
    }

    /**
     * Buckets a chip count by inclusive upper bounds: 10000 gives "below 10k", 10001 gives
     * "10k-50k", and 1000000 gives "500k-1000k". Negative counts give "not in range".
     */
    public static String getBalanceRange(long chips) {
        String range = "not in range";
        if (chips < 0) {
            return range;
        } else if (chips >= 0 && chips <= 10000) {
            return "below 10k";
        } else if (chips > 10000 && chips <= 50000) {
            return "10k-50k";
        } else if (chips > 50000 && chips <= 100000) {
            return "50k-100k";
        } else if (chips > 100000 && chips <= 500000) {
            return "100k-500k";
        } else if (chips > 500000 && chips <= 1000000) {
            return "500k-1000k";
        } else if (chips > 1000000) {
            return "above 1000k";
        } else {
            return range;
        }
    }

    /**
     * Levels 1 and 2 are fixed; other levels use a linear formula per band, computed in int and
     * then widened to long. Level 3 gives 800 + 75 = 875, level 10 gives 900 + 400 = 1300, level
     * 35 gives 1500 + 1750 = 3250, and level 70 gives 4000 + 140 = 4140. Levels of 0 or below fall
     * into the level < 5 branch, so 0 gives 800.
     */
    public static long getLevel(int level) {
        long value = 0;
        if (level == 1) {
            value = 1500;
        } else if (level == 2) {
            value = 2550;
        } else if (level < 5) {
            value = 800 + (level * 25);
        } else if (level < 35) {
            value = 900 + (level * 40);
        } else if (level < 70) {
            value = 1500 + (level * 50);
        } else {
            value = 4000 + (level * 2);
        }
        return value;
    }

    /**
     * Level 300 fails every check through level < 250, matches level < 350 and returns 500000. All
     * three branches from 150 to 449 return 500000, and level 450 or more returns 1000000.
     */
    public static long getWatchValues(int level) {
        if (level < 5) {
            return 5000;
        } else if (level < 16) {
            return 10000;
        } else if (level < 25) {
            return 20000;
        } else if (level < 50) {
            return 50000;
        } else if (level < 90) {
            return 100000;
        } else if (level < 150) {
            return 200000;
        } else if (level < 250) {
            return 500000;
        } else if (level < 350) {
            return 500000;
        } else if (level < 450) {
            return 500000;
        } else {
            return 1000000;
        }
    }
    /**
     * The bounds as coded: 0 to 4 give "below 5", 5 to 10 give "5-10", 11 to 20 give "11-25", 21
     * to 50 give "25-50", 51 to 100 give "50-100", and anything over 100 gives "above 100".
     */
    public static String getLevelRange(int level) {
        String range = "not in range";
        if (level < 0) {
            return range;
        } else if (level >= 0 && level < 5) {
            return "below 5";
        } else if (level >= 5 && level <= 10) {
            return "5-10";
        } else if (level > 10 && level <= 20) {
            return "11-25";
        } else if (level > 20 && level <= 50) {
            return "25-50";
        } else if (level > 50 && level <= 100) {
            return "50-100";
        } else if (level > 100) {
            return "above 100";
        } else {
            return range;
        }
    }
}
