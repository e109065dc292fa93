/*
 * Exercises ParseEditData's static parsers, which turn server JSON replies into User and GiftPojo
 * models. One test feeds well-formed replies and checks field mapping, null defaults, the extra
 * leaderboard row built from preferences, and gift filtering. The other feeds malformed replies
 * and expects each parser to return a model with a null id or an empty list instead of throwing.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.prefs;
import static org.junit.Assert.*;

import com.tormerex.letthemride.model.GiftPojo;
import com.tormerex.letthemride.model.User;
import com.tormerex.letthemride.util.ParseEditData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseEditDataTest {

    /**
     * Builds one gift entry. The from and type values are spliced in as raw JSON, so callers pass
     * a quoted string, null, a bare number or a quoted non-number to vary them.
     */
    private static String gift(String appid, String from, String type) {
        return "{\"appid\":\"" + appid + "\",\"giftfrom\":\"5\",\"giftid\":\"9\",\"giftname\":\"200\",\"giftto\":\"8\","
                + "\"gifttype\":" + type + ",\"from_username\":" + from + "}";
    }

    @Test
    public void serverRepliesBecomeModels() {
        // A numeric id of 17 in the payload comes back as the string "17".
        assertEquals("17", ParseEditData.JsonParserUser("{\"success\":\"true\",\"payload\":{\"id\":17}}").getId());

        User saved = ParseEditData.JsonParserUserDetails("{\"success\":\"true\",\"payload\":{\"id\":\"3\",\"level\":\"12\","
                + "\"username\":\"Ann\",\"balance\":\"900\",\"userid\":\"g1\",\"gameplayedOffline\":\"4\",\"login_count\":\"2\","
                + "\"wincount\":\"1\",\"losecount\":null,\"foldcount\":\"0\",\"bonusplay\":\"0\",\"bonusfold\":\"0\","
                + "\"removead\":\"true\",\"levelprogress\":null,\"yourbetvalue\":null}}");
        assertEquals("3", saved.getId());
        assertEquals("12", saved.getLevel());
        assertEquals("900", saved.getBalance());
        assertEquals("true", saved.getRemovead());
        // A null levelprogress reads as "0". The next reply has a null removead, which reads as
        // "false", and it has no success field yet still parses.
        assertEquals("0", saved.getLevelProgress());
        User noAds = ParseEditData.JsonParserUserDetails("{\"payload\":{\"id\":\"3\",\"level\":\"1\",\"username\":\"A\","
                + "\"balance\":\"1\",\"userid\":\"1\",\"gameplayedOffline\":\"0\",\"login_count\":\"0\",\"wincount\":\"0\","
                + "\"losecount\":\"0\",\"foldcount\":\"0\",\"bonusplay\":\"0\",\"bonusfold\":\"0\",\"removead\":null,"
                + "\"levelprogress\":\"40\",\"yourbetvalue\":\"5\"}}");
        assertEquals("false", noAds.getRemovead());
        assertEquals("40", noAds.getLevelProgress());

        prefs().edit().putInt("currntlevel", 7).putString("username", "Me").putLong("BALANCE", 4321).commit();
        List<User> board = ParseEditData.JsonParserUserList("{\"success\":\"true\",\"payload\":[{\"id\":\"1\",\"level\":\"9\","
                + "\"username\":\"Top\",\"balance\":\"99999\",\"userid\":\"0\"}],\"message\":\"5\"}", prefs());
        // The list has one row per payload entry plus one more for the local player, built from
        // preferences. That row takes its rank from the reply's message "5", level 7 from
        // currntlevel, the stored username, and BALANCE 4321 rendered as text.
        assertEquals(2, board.size());
        assertEquals("Top", board.get(0).getUsername());
        User me = board.get(1);
        assertEquals("5", me.getRank());
        assertEquals("7", me.getLevel());
        assertEquals("Me", me.getUsername());
        assertEquals("4321", me.getBalance());

        List<GiftPojo> gifts = ParseEditData.JsonParserGift("{\"success\":\"true\",\"payload\":["
                + gift("6", "\"Ann\"", "1") + "," + gift("7", "\"Bob\"", "1") + "," + gift("6", "null", "1") + "]}");
        // Of three entries only the first survives: the second has appid "7" and the third a null
        // from_username. The gifttype is returned as an int.
        assertEquals(1, gifts.size());
        assertEquals("Ann", gifts.get(0).getFriendsname());
        assertEquals("200", gifts.get(0).getGiftname());
        assertEquals(1, gifts.get(0).getGifttype());
    }

    @Test
    public void brokenRepliesGiveEmptyResults() {
        // The inputs are an empty string, text that is not JSON, a false success flag, and a
        // payload of the wrong type.
        String[] broken = {"", "not json", "{\"success\":\"false\"}", "{\"success\":\"true\",\"payload\":\"x\"}"};
        for (String reply : broken) {
            assertNull(reply, ParseEditData.JsonParserUser(reply).getId());
            assertNull(reply, ParseEditData.JsonParserUserDetails(reply).getId());
            assertTrue(reply, ParseEditData.JsonParserUserList(reply, prefs()).isEmpty());
            assertTrue(reply, ParseEditData.JsonParserGift(reply).isEmpty());
        }
        // A non-numeric gifttype in the second entry does not discard the first entry, which
        // parsed correctly.
        assertEquals("gifts before a broken entry are kept", 1, ParseEditData.JsonParserGift(
                "{\"payload\":[" + gift("6", "\"Ann\"", "1") + "," + gift("6", "\"Bob\"", "\"x\"") + "]}").size());
    }
}
