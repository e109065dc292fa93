/*
 * Holds fixed numeric tables for the game. achievements_value has 40 long amounts and lockVal has
 * 39 ascending int thresholds. getchipsValues returns four ascending chip amounts for a tier
 * index, using an explicit row for each tier from 0 to 35 and repeating row 35 for any other
 * index. Values above the int range carry an L suffix so they compile as long literals.
 */
package com.tormerex.letthemride.util;

public class ChipsValue {

	/**
	 * Has 40 entries, indexes 0 to 39, which is the same range of slots that
	 * AchievementsConstants.checkAchievement reads.
	 */
	public static final long[] achievements_value={2000, 5000, 3000, 10000, 1500,
		3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000, 
		12000, 15000, 20000, 25000, 30000, 35000, 40000,
		50000, 60000, 70000,100000, 100000, 1500, 2000, 
		2500, 5000,10000, 50000, 100000 ,200000, 300000,
		400000, 500000, 800000, 50000, 5000, 6000};
	/**
	 * Has 39 entries, strictly ascending from 1 to 2500.
	 */
	public static int[] lockVal={1,2,3,5,8,12,16,20,25,35,50,60,75,90,110,125,
						150,175,200,225,250,300,350,400,450,500,550,600,650,700,750,800,900,1000,1250,1500,1750,2000,2500
	};
	/**
	 * For example, s = 2 returns {100, 200, 500, 1000}. Cases 16 and 17 return the same values,
	 * and any s above 35 or below 0 gets the same values as case 35.
	 */
	public static long[] getchipsValues(int s){
		// A new array is made on every call, so a caller can change the result without touching
		// later results.
		long[] cv=new long[4];
		switch (s) {
		case 0:
			cv[0]=5;
			cv[1]=10;
			cv[2]=20;
			cv[3]=50;
			break;
		case 1:
			cv[0]=20;
			cv[1]=50;
			cv[2]=100;
			cv[3]=200;
			break;
		case 2:
			cv[0]=100;
			cv[1]=200;
			cv[2]=500;
			cv[3]=1000;
			break;
		case 3:
			cv[0]=500;
			cv[1]=1000;
			cv[2]=2000;
			cv[3]=3000;
			break;
		case 4:
			cv[0]=500;
			cv[1]=1000;
			cv[2]=2000;
			cv[3]=5000;
			break;
		case 5:
			cv[0]=1000;
			cv[1]=2000;
			cv[2]=5000;
			cv[3]=10000;
			break;
		case 6:
			cv[0]=2000;
			cv[1]=5000;
			cv[2]=10000;
			cv[3]=20000;
			break;
		case 7:
			cv[0]=10000;
			cv[1]=20000;
			cv[2]=30000;
			cv[3]=50000;
			break;
		case 8:
			cv[0]=20000;
			cv[1]=50000;
			cv[2]=100000;
			cv[3]=200000;
			break;
		case 9:
			cv[0]=50000;
			cv[1]=100000;
			cv[2]=200000;
			cv[3]=500000;
			break;	
		case 10:
			cv[0]=100000;
			cv[1]=200000;
			cv[2]=300000;
			cv[3]=500000;
			break;
		case 11:
			cv[0]=100000;
			cv[1]=200000;
			cv[2]=500000;
			cv[3]=1000000;
			break;
		case 12:
			cv[0]=200000;
			cv[1]=500000;
			cv[2]=1000000;
			cv[3]=2000000;
			break;
		case 13:
			cv[0]=200000;
			cv[1]=500000;
			cv[2]=2000000;
			cv[3]=2500000;
			break;
		case 14:
			cv[0]=1000000;
			cv[1]=2000000;
			cv[2]=3000000;
			cv[3]=5000000;
			break;
		case 15:
			cv[0]=2000000;
			cv[1]=3000000;
			cv[2]=5000000;
			cv[3]=10000000;
			break;
		case 16:
			cv[0]=2000000;
			cv[1]=5000000;
			cv[2]=10000000;
			cv[3]=20000000;
			break;
		case 17:
			cv[0]=2000000;
			cv[1]=5000000;
			cv[2]=10000000;
			cv[3]=20000000;
			break;
		case 18:
			cv[0]=10000000;
			cv[1]=20000000;
			cv[2]=30000000;
			cv[3]=50000000;
			break;
		case 19:
			cv[0]=20000000;
			cv[1]=30000000;
			cv[2]=50000000;
			cv[3]=100000000;
			break;
		case 20:
			cv[0]=20000000;
			cv[1]=50000000;
			cv[2]=100000000;
			cv[3]=200000000;
			break;
		case 21:
			cv[0]=200000000;
			cv[1]=300000000;
			cv[2]=500000000;
			cv[3]=1000000000;
			break;
		case 22:
			cv[0]=500000000;
			cv[1]=1000000000;
			cv[2]=2000000000;
			// 3000000000 exceeds Integer.MAX_VALUE (2147483647), so it needs the L suffix or it
			// will not compile. 2000000000 still fits in an int and widens to long.
			cv[3]=3000000000L;
			break;
		case 23:
			cv[0]=1000000000;
			cv[1]=2000000000;
			cv[2]=3000000000L;
			cv[3]=5000000000L;
			break;
		case 24:
			cv[0]=2000000000;
			cv[1]=3000000000L;
			cv[2]=5000000000L;
			cv[3]=10000000000L;
			break;
		case 25:
			cv[0]=2000000000;
			cv[1]=5000000000L;
			cv[2]=10000000000L;
			cv[3]=20000000000L;
			break;
		case 26:
			cv[0]=10000000000L;
			cv[1]=20000000000L;
			cv[2]=30000000000L;
			cv[3]=50000000000L;
			break;
		case 27:
			cv[0]=10000000000L;
			cv[1]=20000000000L;
			cv[2]=50000000000L;
			cv[3]=100000000000L;
			break;
		case 28:
			cv[0]=20000000000L;
			cv[1]=50000000000L;
			cv[2]=100000000000L;
			cv[3]=200000000000L;
			break;
		case 29:
			cv[0]=100000000000L;
			cv[1]=200000000000L;
			cv[2]=300000000000L;
			cv[3]=500000000000L;
			break;
		case 30:
			cv[0]=200000000000L;
			cv[1]=300000000000L;
			cv[2]=500000000000L;
			cv[3]=1000000000000L;
			break;
		case 31:
			cv[0]=500000000000L;
			cv[1]=1000000000000L;
			cv[2]=2000000000000L;
			cv[3]=3000000000000L;
			break;
		case 32:
			cv[0]=2000000000000L;
			cv[1]=5000000000000L;
			cv[2]=10000000000000L;
			cv[3]=20000000000000L;
			break;
		case 33:
			cv[0]=5000000000000L;
			cv[1]=10000000000000L;
			cv[2]=20000000000000L;
			cv[3]=30000000000000L;
			break;
		case 34:
			cv[0]=10000000000000L;
			cv[1]=20000000000000L;
			cv[2]=30000000000000L;
			cv[3]=50000000000000L;
			break;
		case 35:
			cv[0]=20000000000000L;
			cv[1]=50000000000000L;
			cv[2]=100000000000000L;
			cv[3]=200000000000000L;
			break;
		// The default row matches case 35, so indexes past the last tier stay at the largest
		// amounts instead of getting zeros.
		default:
			cv[0]=20000000000000L;
			cv[1]=50000000000000L;
			cv[2]=100000000000000L;
			cv[3]=200000000000000L;
			break;
		}
		
		
		// In every row the four values are in ascending order.
		return cv;
		
	}
	
}
