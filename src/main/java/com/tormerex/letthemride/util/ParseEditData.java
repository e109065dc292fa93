/*
 * Converts server JSON responses into User and GiftPojo objects. Each method parses a top-level
 * object, re-parses the text of its "payload" field as an object or array, and copies named fields
 * across. Any JSONException is caught and printed, so callers get whatever was filled in before
 * the failure instead of an exception. The two leaderboard parsers also read SharedPreferences to
 * append the local player's own entry after the server's list.
 */
package com.tormerex.letthemride.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.tormerex.letthemride.model.GiftPojo;
import com.tormerex.letthemride.model.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseEditData {
    /**
     * The User is created before parsing, so a failed parse still returns a User, just with no id.
     * The id must be a JSON integer and is converted to text.
     */
    public static User JsonParserUser(String objstring) {
        User u = null;
        try {
            u = new User();
            Log.e("result", "" + objstring);
            JSONObject topjson = new JSONObject(objstring);
            JSONObject payload = new JSONObject(topjson.getString("payload"));
            Log.e("payload", "" + payload.toString());
            u.setId("" + payload.getInt("id"));

        } catch (JSONException e) {
           e.printStackTrace();
        }

        return u;
    }

    /**
     * Fields are set in this order, so a missing key throws at that point and the returned User
     * keeps only the fields set before it.
     */
    public static User JsonParserUserDetails(String object) {
        User u = new User();
        try {
            JSONObject topjson = new JSONObject(object);
            JSONObject payload = new JSONObject(topjson.getString("payload"));
            u.setId(payload.getString("id"));
            u.setLevel(payload.getString("level"));
            u.setUsername(payload.getString("username"));
            u.setBalance(payload.getString("balance"));
            u.setUserId(payload.getString("userid"));
            u.setGameplayedOffline(payload.getString("gameplayedOffline"));
            u.setLaunchcount(payload.getString("login_count"));
            u.setWincount(payload.getString("wincount"));
            u.setLosecount(payload.getString("losecount"));
            u.setFoldcount(payload.getString("foldcount"));
            u.setBonusplay(payload.getString("bonusplay"));
            u.setBonusfold(payload.getString("bonusfold"));
            // When getString yields the text "null" for these three fields, the defaults "false",
            // "0" and "0" are stored instead; other fields keep whatever text getString returns.
            u.setRemovead(payload.getString("removead").equals("null") ? "false" : payload.getString("removead"));
            u.setLevelProgress(payload.getString("levelprogress").equals("null") ? "0" : payload.getString("levelprogress"));
            u.setYourbetvalue(!payload.getString("yourbetvalue").equals("null") ? payload.getString("yourbetvalue") : "0");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return u;
    }

    /**
     * On success the list holds one User per payload element plus a final local entry, so a
     * three-element payload yields four Users. The message is read before the loop, so a response
     * without it returns an empty list. A failure inside the loop returns the entries added so
     * far, without the local one.
     */
    public static ArrayList<User> JsonParserUserList(String objstring, SharedPreferences mPrefs) {
        User u;
        ArrayList<User> Ulist = null;
        try {
            Ulist = new ArrayList<User>();
            JSONObject topjson = new JSONObject(objstring);
            JSONArray payloadall = new JSONArray(topjson.getString("payload"));
            String message = topjson.getString("message");
            for (int i = 0; i < payloadall.length(); i++) {
                u = new User();
                JSONObject payload = payloadall.getJSONObject(i);
                u.setId("" + payload.getString("id"));
                u.setLevel(payload.getString("level"));
                u.setUsername(payload.getString("username"));
                u.setBalance(payload.getString("balance"));
                u.setUserId(payload.getString("userid"));
                Ulist.add(u);
            }
            // The last entry holds the local player's own rank and stats
            u = new User();
            u.setRank(message);
            u.setLevel(mPrefs.getInt(Constants.CURRENLEVEL, 1) + "");
            u.setUsername(mPrefs.getString(Constants.USERNAME, "") + "");
            u.setBalance(mPrefs.getLong(Constants.BALANCE, 0) + "");
            Ulist.add(u);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Ulist;
    }

    /**
     * Same shape as JsonParserUserList, but each server entry's balance comes from "multibalance";
     * the trailing local entry still reads the BALANCE preference.
     */
    public static ArrayList<User> JsonParserMultiUserList(String objstring, SharedPreferences mPrefs) {
        User u;
        ArrayList<User> Ulist = null;
        try {
            Ulist = new ArrayList<User>();
            JSONObject topjson = new JSONObject(objstring);
            JSONArray payloadall = new JSONArray(topjson.getString("payload"));
            String message = topjson.getString("message");
            for (int i = 0; i < payloadall.length(); i++) {
                u = new User();
                JSONObject payload = payloadall.getJSONObject(i);
                u.setId("" + payload.getString("id"));
                u.setLevel(payload.getString("level"));
                u.setUsername(payload.getString("username"));
                u.setBalance(payload.getString("multibalance"));
                u.setUserId(payload.getString("userid"));
                Ulist.add(u);
            }
            u = new User();
            u.setRank(message);
            u.setLevel(mPrefs.getInt(Constants.CURRENLEVEL, 1) + "");
            u.setUsername(mPrefs.getString(Constants.USERNAME, "") + "");
            u.setBalance(mPrefs.getLong(Constants.BALANCE, 0) + "");
            Ulist.add(u);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Ulist;
    }

    /**
     * Keeps a gift only when its appid equals Constants.APPID and its from_username text is not
     * "null". The gifttype must be a JSON integer, and a failure on any element stops the loop and
     * returns the gifts kept so far.
     */
    public static ArrayList<GiftPojo> JsonParserGift(String result) {
        ArrayList<GiftPojo> data = new ArrayList<GiftPojo>();
        try {

            Log.e("result", "" + result);
            JSONObject payloadjson = new JSONObject(result);
            JSONArray giftlist = new JSONArray(payloadjson.getString("payload"));
            Log.e("payload", "" + giftlist.toString());
            for (int i = 0; i < giftlist.length(); i++) {
                GiftPojo u = new GiftPojo();
                JSONObject payload = giftlist.getJSONObject(i);
                u.setAppid(payload.getString("appid"));
                u.setGiftfrom(payload.getString("giftfrom"));
                u.setGiftid(payload.getString("giftid"));
                u.setGiftname(payload.getString("giftname"));
                u.setGiftto(payload.getString("giftto"));
                u.setGifttype(payload.getInt("gifttype"));
                u.setFriendsname(payload.getString("from_username"));

                if (u.getAppid().equals(Constants.APPID) && !u.getFriendsname().equals("null")) {
                    data.add(u);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
