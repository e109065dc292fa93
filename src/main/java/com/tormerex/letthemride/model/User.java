/*
 * A plain holder whose fields are set one by one as text, with no checks. LoginScreen.GetSavedUser
 * reads the id, balance, level, level progress and ad flag, parsing the numbers into typed
 * preferences. Those fields must therefore hold text that parses.
 */
package com.tormerex.letthemride.model;

/**
 * A player as the server stores it; every value arrives as text.
 */
public class User {
    /**
     * Copied into preference key "6" on login.
     */
    private String id;
    /**
     * Read with Integer.parseInt, so "7" works, but "7.0" or an empty string throws
     * NumberFormatException there.
     */
    private String level;
    private String username;
    /**
     * Parsed as a long, so it must be plain digits: "60050000" works, while "60,050,000" throws.
     */
    private String balance;
    private String userId;
    private String gameplayedOffline;
    private String launchcount;
    private String wincount;
    private String losecount;
    private String foldcount;
    private String bonusplay;
    private String bonusfold;
    /**
     * Converted with Boolean.parseBoolean, so only "true" in any letter case gives true, and null
     * gives false.
     */
    private String removead;
    /**
     * Parsed as an int like level, and fails the same way on text that is not digits.
     */
    private String levelProgress;
    private String yourbetvalue;
    private String rank;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGameplayedOffline(String gameplayedOffline) {
        this.gameplayedOffline = gameplayedOffline;
    }

    public void setLaunchcount(String launchcount) {
        this.launchcount = launchcount;
    }

    public void setWincount(String wincount) {
        this.wincount = wincount;
    }

    public void setLosecount(String losecount) {
        this.losecount = losecount;
    }

    public void setFoldcount(String foldcount) {
        this.foldcount = foldcount;
    }

    public void setBonusplay(String bonusplay) {
        this.bonusplay = bonusplay;
    }

    public void setBonusfold(String bonusfold) {
        this.bonusfold = bonusfold;
    }

    public String getRemovead() {
        return removead;
    }

    public void setRemovead(String removead) {
        this.removead = removead;
    }

    public String getLevelProgress() {
        return levelProgress;
    }

    public void setLevelProgress(String levelProgress) {
        this.levelProgress = levelProgress;
    }

    public void setYourbetvalue(String yourbetvalue) {
        this.yourbetvalue = yourbetvalue;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
