/*
 * A plain mutable holder with no checks. Whoever builds one fills it through setters, and each
 * field stays null, or 0 for gifttype, until it is set.
 */
package com.tormerex.letthemride.model;

/**
 * A gift or chip request from the server, or the local mystery gift (type -1). The gift name
 * holds the chip amount.
 */
public class GiftPojo {
    private String appid;
    private String giftfrom;
    private String giftid;
    /**
     * Kept as text, so a reader that needs the chip amount as a number must parse it.
     */
    private String giftname;
    private String giftto;
    /**
     * A primitive, so a gift whose type was never set reads as 0, not as the -1 of the mystery
     * gift.
     */
    private int gifttype;
    private String friendsname;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getGiftfrom() {
        return giftfrom;
    }

    public void setGiftfrom(String giftfrom) {
        this.giftfrom = giftfrom;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public void setGiftto(String giftto) {
        this.giftto = giftto;
    }

    public int getGifttype() {
        return gifttype;
    }

    public void setGifttype(int gifttype) {
        this.gifttype = gifttype;
    }

    public String getFriendsname() {
        return friendsname;
    }

    public void setFriendsname(String friendsname) {
        this.friendsname = friendsname;
    }
}
