/*
 * Runs one table as a four-phase state machine held in phase: BETTING, FIRST_DECISION,
 * SECOND_DECISION and RESULT. onClick routes chip and button taps to handlers that return early
 * outside their phase, and showButtons shows only the buttons valid in the current phase. The chip
 * balance lives in the "BALANCE" preference. deal takes all stakes up front, a pull back refunds
 * one bet, and showResult pays the winnings, then updates statistics, level progress and
 * achievements. Table settings come from the stored "tableno", and views are found by the numeric
 * ids that TabletypeOne assigns.
 */
package com.tormerex.letthemride;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tormerex.letthemride.adapter.AchievementAdapter;
import com.tormerex.letthemride.model.Cards;
import com.tormerex.letthemride.popup.LevelClearedActivity;
import com.tormerex.letthemride.popup.NoCoins;
import com.tormerex.letthemride.rules.BiasValues;
import com.tormerex.letthemride.rules.FindCard;
import com.tormerex.letthemride.rules.Rules;
import com.tormerex.letthemride.rules.Scoring3Card;
import com.tormerex.letthemride.util.AchievementsConstants;
import com.tormerex.letthemride.util.ChipsValue;
import com.tormerex.letthemride.util.GameConstants;
import com.tormerex.letthemride.util.ProfileImage;
import com.tormerex.letthemride.util.Scaleandtransition;
import com.tormerex.letthemride.util.SoundHelper;
import com.tormerex.letthemride.view.TabletypeOne;

import java.util.ArrayList;

/**
 * One table of Let It Ride. The player puts three equal bets (ante "$", bet 1 and bet 2) and may
 * add a three-card bonus bet. After his three cards he may pull back bet 1, after the first
 * community card bet 2; then the five cards are scored and every bet still on the table is paid.
 */
public class GameScreen extends BaseActivity implements View.OnClickListener, ProfileImage.ImageLoaderGame {

    /* ids of TabletypeOne */
    public static final int[] CHIPS = {9, 8, 7, 6};
    /**
     * CHIP_LABELS[i] shows the value of CHIPS[i]. Chip number 0..3 also indexes chipValues, CHIP_X
     * and CHIP_IMAGES.
     */
    public static final int[] CHIP_LABELS = {1204, 1205, 1206, 1207};
    public static final int ID_BONUS_AREA = 906;
    /* ante, bet 2, bet 1: their areas, the amount under each and the win above each */
    public static final int[] BET_AREAS = {714, 713, 712};
    /**
     * All three arrays follow the order of BET_AREAS: index 0 is the ante, 1 is bet 2 and 2 is bet
     * 1. decide and showResult rely on this order.
     */
    public static final int[] BET_AMOUNTS = {805, 804, 803};
    public static final int[] BET_WINS = {902, 901, 900};
    public static final int ID_BONUS_AMOUNT = 907;
    public static final int ID_BONUS_WIN = 908;
    /**
     * The five card views: the player's three cards first, then the two community cards revealed
     * in the first and second decision.
     */
    public static final int[] CARDS = {500, 501, 601, 602, 603};
    public static final int ID_THREE_CARD_NAME = 802;
    public static final int ID_DEAL = 12;
    public static final int ID_REBET = 1001;
    public static final int ID_UNDO = 1000;
    public static final int ID_CLEAR = 14;
    public static final int ID_PULL_BACK = 1103;
    public static final int ID_LET_IT_RIDE = 809;
    public static final int ID_BUY = 1102;
    public static final int ID_STATS = 1302;
    public static final int BACK = 1900;
    public static final int ID_BALANCE = 11;
    public static final int ID_LEVEL = 811;
    public static final int ID_PROGRESS = 810;
    public static final int ID_NAME = 1101;
    public static final int ID_PICTURE = 1100;
    public static final int ID_MIN = 1801;
    public static final int ID_MAX = 1802;
    public static final int ID_HAND_NAME = 1800;
    public static final int ID_RESULT = 904;
    public static final int ID_FLYING_CHIP = 300;
    public static final int ID_MARKER = 1500;

    /* design-grid places of the chips, of the bet markers (ante, bet 2, bet 1, bonus) */
    private static final int[] CHIP_X = {325, 430, 535, 640};
    private static final int CHIP_Y = 645;
    /**
     * Index 3 is the bonus marker; showBets uses all four places, while flyChip uses only the
     * first three.
     */
    private static final int[] MARKER_X = {300, 490, 680, 387};
    private static final int[] MARKER_Y = {310, 310, 310, 520};
    private static final int[] CHIP_IMAGES = {R.drawable.chip_1, R.drawable.chip_2, R.drawable.chip_3, R.drawable.chip_4};

    /* achievements 0..36: their keys; 5..22 are reached at these levels */
    private static final String[] ACHIEVEMENT_KEYS = {AchievementsConstants.ACHIEVEMENTFLUSH,
            AchievementsConstants.ACHIEVEMENTSTRAIGHT, AchievementsConstants.ACHIEVEMENTTHREEOFAKIND,
            AchievementsConstants.ACHIEVEMENTSTRAIGHTFLUSH, AchievementsConstants.ACHIEVEMENTLEVELUP,
            AchievementsConstants.ACHIEVEMENTLEVELUP6, AchievementsConstants.ACHIEVEMENTLEVELUP10,
            AchievementsConstants.ACHIEVEMENTLEVELUP15, AchievementsConstants.ACHIEVEMENTLEVELUP19,
            AchievementsConstants.ACHIEVEMENTLEVELUP22, AchievementsConstants.ACHIEVEMENTLEVELUP26,
            AchievementsConstants.ACHIEVEMENTLEVELUP31, AchievementsConstants.ACHIEVEMENTLEVELUP34,
            AchievementsConstants.ACHIEVEMENTLEVELUP40, AchievementsConstants.ACHIEVEMENTLEVELUP45,
            AchievementsConstants.ACHIEVEMENTLEVELUP51, AchievementsConstants.ACHIEVEMENTLEVELUP55,
            AchievementsConstants.ACHIEVEMENTLEVELUP65, AchievementsConstants.ACHIEVEMENTLEVELUP71,
            AchievementsConstants.ACHIEVEMENTLEVELUP80, AchievementsConstants.ACHIEVEMENTLEVELUP87,
            AchievementsConstants.ACHIEVEMENTLEVELUP95, AchievementsConstants.ACHIEVEMENTLEVELUP100,
            AchievementsConstants.ACHIEVEMENTWIN1M, AchievementsConstants.ACHIEVEMENTBET1M,
            AchievementsConstants.UNLOCKTABLE4, AchievementsConstants.UNLOCKTABLE5,
            AchievementsConstants.UNLOCKTABLE6, AchievementsConstants.UNLOCKTABLE7,
            AchievementsConstants.UNLOCKTABLE8, AchievementsConstants.UNLOCKTABLE9,
            AchievementsConstants.UNLOCKTABLE10, AchievementsConstants.UNLOCKTABLE11,
            AchievementsConstants.UNLOCKTABLE12, AchievementsConstants.UNLOCKTABLE13,
            AchievementsConstants.UNLOCKTABLE14, AchievementsConstants.UNLOCKTABLE15};
    /**
     * LEVEL_ACHIEVEMENTS[i] is the level at which achievement 5 + i is granted; its 18 entries
     * cover achievements 5 to 22.
     */
    private static final int[] LEVEL_ACHIEVEMENTS = {6, 10, 15, 19, 22, 26, 31, 34, 40, 45, 51, 55, 65, 71, 80, 87, 95, 100};

    /* the phases of a hand */
    private static final int BETTING = 0;
    private static final int FIRST_DECISION = 1;
    private static final int SECOND_DECISION = 2;
    private static final int RESULT = 3;

    private SharedPreferences prefs;
    private TabletypeOne mainLayout;
    private int tableno;
    private long[] chipValues;
    private long tableMax;
    private int phase = BETTING;
    /** each of the three bets; the bonus bet */
    private long bet;
    private long bonusBet;
    /**
     * Index of the chip tapped last. The bonus area bets this chip, and every bet marker shows its
     * image; it starts at chip 0.
     */
    private int lastChip;
    /** the chips in the order they were placed: chip index, plus 10 for a bonus chip */
    private final ArrayList<Integer> placed = new ArrayList<Integer>();
    /**
     * The bets of the last finished hand, kept for rebet; they stay 0 until a hand has been
     * scored.
     */
    private long lastBet;
    private long lastBonusBet;
    /**
     * Whether bet 1 and bet 2 are still on the table: deal sets both, and a pull back clears one.
     */
    private boolean bet1OnTable;
    private boolean bet2OnTable;
    /**
     * The five cards from deal, in the same order as CARDS.
     */
    private ArrayList<Cards> cards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        prefEditor = prefs.edit();
        tableno = prefs.getInt("tableno", 0);
        // chipValues and tableMax are fixed for this table when the activity is created.
        chipValues = ChipsValue.getchipsValues(tableno);
        tableMax = GameConstants.MaxValue[tableno];
        mainLayout = new TabletypeOne(this);
        setContentView(mainLayout);
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.initViews();
                init();
            }
        });
        // Immersive sticky full screen: the system bars stay hidden and reappear only briefly
        // after a swipe.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void init() {
        for (int i = 0; i < CHIPS.length; i++) {
            mainLayout.findViewById(CHIPS[i]).setOnClickListener(this);
            text(CHIP_LABELS[i], formatBalance(chipValues[i]));
        }
        mainLayout.findViewById(ID_BONUS_AREA).setOnClickListener(this);
        text(ID_MIN, "Min : $" + formatBalance(chipValues[0]));
        text(ID_MAX, "Max : $" + formatBalance(tableMax));
        text(ID_NAME, prefs.getString("username", "Guest"));
        String imgurl = prefs.getString("imgurl", "");
        // A stored URL of five characters or fewer counts as none, and the guest picture is shown
        // instead.
        if (imgurl.length() > 5) {
            new ProfileImage(imgurl, this).execute();
        } else {
            ((ImageView) mainLayout.findViewById(ID_PICTURE)).setImageResource(R.drawable.guest_img_white);
        }
        showBalance();
        showLevel();
        showButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // the views exist only once the posted init has run
        if (mainLayout.findViewById(ID_BALANCE) != null) {
            // Redraws the balance on return from another screen, such as the store, which credits
            // chips.
            showBalance();
        }
    }

    @Override
    public void imageLoaded(Bitmap imag) {
        if (imag != null) {
            ((ImageView) mainLayout.findViewById(ID_PICTURE)).setImageBitmap(imag);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Chip ids are array elements rather than constant expressions, so they cannot be switch
        // cases and are matched in this loop instead.
        for (int i = 0; i < CHIPS.length; i++) {
            if (id == CHIPS[i]) {
                addChip(i, false);
                return;
            }
        }
        switch (id) {
            case ID_BONUS_AREA:
                // A tap on the bonus area adds the last chosen chip to the bonus bet only, using
                // chip 0 if no chip has been tapped yet.
                addChip(lastChip, true);
                break;
            case ID_UNDO:
                undo();
                break;
            case ID_DEAL:
                deal();
                break;
            case ID_REBET:
                rebet();
                break;
            case ID_CLEAR:
                SoundHelper.playButtonClick(this, prefs);
                clearTable();
                break;
            case ID_PULL_BACK:
                decide(true);
                break;
            case ID_LET_IT_RIDE:
                decide(false);
                break;
            case ID_BUY:
                startActivity(new Intent(this, BuyScreen.class));
                break;
            case ID_STATS:
                startActivity(new Intent(this, HistoryScreen.class));
                break;
            case BACK:
                finish();
                break;
        }
    }

    /** A chip on the three bets, or on the bonus bet. */
    private void addChip(int chip, boolean bonus) {
        if (phase != BETTING) {
            return;
        }
        long value = chipValues[chip];
        // A normal chip raises the per-bet amount, which is staked three times; a bonus chip
        // raises only the bonus.
        long newBet = bonus ? bet : bet + value;
        long newBonus = bonus ? bonusBet + value : bonusBet;
        // The table maximum applies to a single bet: to the per-bet amount or to the bonus,
        // whichever this chip changes.
        if ((bonus ? newBonus : newBet) > tableMax) {
            showToast("The table maximum is $" + formatBalanceWithComma(tableMax));
            return;
        }
        // Example: a bet of 100 plus a 50 chip needs 3 * 150 + bonus = 450 + bonus in the balance.
        // The balance is only checked here; the chips are taken at deal.
        if (3 * newBet + newBonus > prefs.getLong("BALANCE", 0)) {
            startActivity(new Intent(this, NoCoins.class));
            return;
        }
        SoundHelper.playChipClick(this, prefs);
        lastChip = chip;
        bet = newBet;
        bonusBet = newBonus;
        // Bonus chips are stored as index + 10 so undo can tell them apart; chip indices stay
        // below 10.
        placed.add(bonus ? chip + 10 : chip);
        if (!bonus) {
            flyChip(chip);
        }
        showBets();
    }

    /** The tapped chip's image flies to the three bet areas and hides again. */
    private void flyChip(int chip) {
        // One flying copy per bet area, with ids ID_FLYING_CHIP + 0..2. Each copy moves from the
        // chip's place to the marker of the ante, bet 2 or bet 1.
        for (int i = 0; i < 3; i++) {
            final View flying = mainLayout.findViewById(ID_FLYING_CHIP + i);
            flying.setLayoutParams(mainLayout.getParamsRelative(70, 70, CHIP_X[chip], CHIP_Y));
            flying.setBackgroundResource(CHIP_IMAGES[chip]);
            flying.setVisibility(View.VISIBLE);
            flying.startAnimation(new Scaleandtransition(400,
                    mainLayout.getAdjustedValue(CHIP_X[chip], true), mainLayout.getAdjustedValue(CHIP_Y, false),
                    mainLayout.getAdjustedValue(MARKER_X[i], true), mainLayout.getAdjustedValue(MARKER_Y[i], false)));
            // The copy is hidden after 400 ms, the length of the animation, so it vanishes as it
            // lands.
            mainLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    flying.clearAnimation();
                    flying.setVisibility(View.GONE);
                }
            }, 400);
        }
    }

    private void undo() {
        if (phase != BETTING || placed.isEmpty()) {
            return;
        }
        SoundHelper.playChipClick(this, prefs);
        // Removes only the most recent chip and subtracts its value again from chipValues, which
        // stays fixed while the activity runs.
        int last = placed.remove(placed.size() - 1);
        if (last >= 10) {
            bonusBet -= chipValues[last - 10];
        } else {
            bet -= chipValues[last];
        }
        showBets();
    }

    private void deal() {
        if (phase != BETTING) {
            return;
        }
        // A bet on the three areas is required; a bonus bet alone is not dealt.
        if (bet == 0) {
            showToast("Place your bet first.");
            return;
        }
        // All stakes are taken now: three times the bet plus the bonus. decide refunds any bet
        // that is pulled back later.
        addBalance(-(3 * bet + bonusBet));
        showBalance();
        cards = new BiasValues().getBiasedValue(prefs, prefEditor, bet);
        SoundHelper.playCardClick(this, prefs);
        LogEventF("table", "table " + (tableno + 1));
        bet1OnTable = true;
        bet2OnTable = true;
        for (int i = 0; i < 3; i++) {
            ((ImageView) mainLayout.findViewById(CARDS[i])).setImageResource(cards.get(i).image);
        }
        ((ImageView) mainLayout.findViewById(CARDS[3])).setImageResource(R.drawable.card_bg);
        ((ImageView) mainLayout.findViewById(CARDS[4])).setImageResource(R.drawable.card_bg);
        // The three-card name is based on the player's cards only, indices 0 to 2.
        ArrayList<Cards> three = new ArrayList<Cards>(cards.subList(0, 3));
        text(ID_THREE_CARD_NAME, Scoring3Card.CalculatePairNamePlus(Scoring3Card.CalculatePoints(three), three));
        phase = FIRST_DECISION;
        showButtons();
    }

    /** Pull back (or let ride) bet 1 in the first decision, bet 2 in the second. */
    private void decide(boolean pullBack) {
        if (phase != FIRST_DECISION && phase != SECOND_DECISION) {
            return;
        }
        SoundHelper.playCardClick(this, prefs);
        // Index into the BET_ arrays and the marker ids: 2 is bet 1 in the first decision, and 1
        // is bet 2 in the second.
        int area = phase == FIRST_DECISION ? 2 : 1;
        if (pullBack) {
            // Refunds the pulled bet; showResult then leaves it out of both the stake and the
            // returns.
            addBalance(bet);
            if (phase == FIRST_DECISION) {
                bet1OnTable = false;
            } else {
                bet2OnTable = false;
            }
            prefEditor.putLong("totalfold", prefs.getLong("totalfold", 0) + 1);
            prefEditor.commit();
            text(BET_AMOUNTS[area], "");
            mainLayout.findViewById(ID_MARKER + area).setVisibility(View.GONE);
            showBalance();
        }
        ((ImageView) mainLayout.findViewById(CARDS[phase == FIRST_DECISION ? 3 : 4]))
                .setImageResource(cards.get(phase == FIRST_DECISION ? 3 : 4).image);
        // Either choice reveals the next community card: card 3 after the first decision, card 4
        // after the second. The second decision then ends the hand and goes straight to the
        // payout.
        if (phase == FIRST_DECISION) {
            phase = SECOND_DECISION;
        } else {
            showResult();
        }
    }

    private void showResult() {
        ArrayList<Cards> hand = new ArrayList<Cards>(cards);
        int score = Rules.CalculateScoreBankervsPlayer(hand);
        String name = Rules.LetitRideByName(score, hand);
        text(ID_HAND_NAME, name);
        speakText(name);
        // Same order as BET_WINS: the ante is always on the table, while bet 2 and bet 1 count
        // only if they stayed.
        boolean[] onTable = {true, bet2OnTable, bet1OnTable};
        long stake = bonusBet;
        long returns = 0;
        // Each bet on the table pays bet * score, so score 0 loses it and score 1 only returns the
        // stake. Example: bet 100, bet 1 pulled back, score 2: stake 200, returns 400, net +200.
        for (int i = 0; i < 3; i++) {
            if (onTable[i]) {
                stake += bet;
                returns += bet * score;
                text(BET_WINS[i], score > 0 ? "$" + formatBalance(bet * score) : "");
            }
        }
        long bonusWin = 0;
        if (bonusBet > 0) {
            // The bonus bet is scored on the player's three cards alone and pays bonusBet *
            // points, or nothing for 0 points.
            int points = Scoring3Card.CalculatePoints(new ArrayList<Cards>(cards.subList(0, 3)));
            bonusWin = points > 0 ? bonusBet * points : 0;
            text(ID_BONUS_WIN, bonusWin > 0 ? "$" + formatBalance(bonusWin) : "");
        }
        returns += bonusWin;
        // A null list from FindCardList leaves all cards at full opacity.
        markScoringCards(FindCard.FindCardList(score, hand));
        addBalance(returns);
        showBalance();
        // The net is taken against the stakes still on the table only, so a refunded bet does not
        // count as lost.
        long net = returns - stake;
        text(ID_RESULT, net > 0 ? "You won $" + formatBalanceWithComma(net)
                : net < 0 ? "You lost $" + formatBalanceWithComma(-net) : "Push");
        if (returns > stake) {
            SoundHelper.playwin(this, prefs);
        }
        saveStats(score, returns, stake, bonusWin);
        // Saved before the phase changes, so rebet can repeat these bets.
        lastBet = bet;
        lastBonusBet = bonusBet;
        phase = RESULT;
        showButtons();
        levelProgress();
        handAchievements(score, returns);
        decidetype();
    }

    /** Dims the cards that take no part in the scoring hand. */
    private void markScoringCards(ArrayList<Cards> scoring) {
        if (scoring == null) {
            return;
        }
        for (int i = 0; i < CARDS.length; i++) {
            mainLayout.findViewById(CARDS[i]).setAlpha(scoring.contains(cards.get(i)) ? 1f : 0.5f);
        }
    }

    private void saveStats(int score, long returns, long stake, long bonusWin) {
        increase("handsplayed");
        increase("SESSIONHANDSPLAYED");
        prefEditor.putInt("gamesplayed", prefs.getInt("gamesplayed", 0) + 1);
        if (returns > stake) {
            increase("wincount1");
            increase("SESSIONWINCOUNT");
        }
        // a bet wins when it returns more than its stake: a pair of tens or better
        if (score > 1) {
            increase("dollarwin");
            increase("SESSIONDOLLARWIN");
            if (bet1OnTable) {
                increase("bet1win");
                increase("SESSIONBET1WIN");
            }
            if (bet2OnTable) {
                increase("bet2win");
                increase("SESSIONBET2WIN");
            }
        }
        if (bonusBet > 0) {
            increase("threevardbet");
            increase("SESSIONTHREECARDBET");
        }
        if (bonusWin > 0) {
            increase("threecardbetwin");
            increase("SESSIONTHREECARDBETWIN");
        }
        prefEditor.putInt("yourbett", (int) bet);
        // lastplyerwinn counts losing hands in a row: a win resets it, a loss raises it, and a
        // push leaves it unchanged.
        if (returns > stake) {
            prefEditor.putInt("lastplyerwinn", 0);
        } else if (returns < stake) {
            prefEditor.putInt("lastplyerwinn", prefs.getInt("lastplyerwinn", 0) + 1);
        }
        prefEditor.commit();
    }

    private void increase(String key) {
        prefEditor.putLong(key, prefs.getLong(key, 0) + 1);
    }

    /** Every hand brings 10 points; at 100 the next level is reached and its chips paid. */
    private void levelProgress() {
        // Ten hands per level: a hand at progress 90 reaches 100, resets progress to 0 and raises
        // the level.
        int progress = prefs.getInt("levelprogress", 0) + 10;
        if (progress >= 100) {
            int level = prefs.getInt("currntlevel", 1) + 1;
            // The reward is looked up for the new level, not the old one.
            long reward = GameConstants.getLevel(level);
            prefEditor.putInt("levelprogress", 0);
            prefEditor.putInt("currntlevel", level);
            prefEditor.commit();
            addBalance(reward);
            showBalance();
            Intent intent = new Intent(this, LevelClearedActivity.class);
            intent.putExtra("level", level);
            intent.putExtra("reward", reward);
            startActivity(intent);
            levelAchievements(level);
        } else {
            prefEditor.putInt("levelprogress", progress);
            prefEditor.commit();
        }
        showLevel();
    }

    private void handAchievements(int score, long returns) {
        // Scores 9, 6, 4 and 201 grant achievements 0 to 3, whose keys are the flush, straight,
        // three of a kind and straight flush entries of ACHIEVEMENT_KEYS.
        if (score == 9) {
            grant(0);
        } else if (score == 6) {
            grant(1);
        } else if (score == 4) {
            grant(2);
        } else if (score == 201) {
            grant(3);
        }
        // Achievements 23 and 24 depend on this hand's total returns and on its per-bet amount.
        if (returns >= 1000000) {
            grant(23);
        }
        if (bet >= 1000000) {
            grant(24);
        }
    }

    private void levelAchievements(int level) {
        // Achievement 4 is offered on every level up; grant skips it after the first time.
        grant(4);
        for (int i = 0; i < LEVEL_ACHIEVEMENTS.length; i++) {
            if (level >= LEVEL_ACHIEVEMENTS[i]) {
                grant(5 + i);
            }
        }
        // tables 4 to 15 open at the lock levels of positions 3 to 14
        for (int n = 25; n <= 36; n++) {
            // n - 22 maps achievement 25 to lockVal[3] and achievement 36 to lockVal[14].
            if (level >= ChipsValue.lockVal[n - 22]) {
                grant(n);
            }
        }
    }

    /** Gives achievement n and its chips, once. */
    private void grant(int n) {
        // checkAchievement reads from prefs whether n has already been given. The chips are added
        // through addBalanceB before the banner is shown.
        if (!AchievementsConstants.checkAchievement(n, prefs)) {
            addBalanceB(ChipsValue.achievements_value[n]);
            showBalance();
            showAchievement(AchievementAdapter.achievements[n], ChipsValue.achievements_value[n] + " chips", ACHIEVEMENT_KEYS[n]);
        }
    }

    private void rebet() {
        // Rebet is allowed while betting, once a hand has been played, and after a result; it is
        // not allowed during a decision.
        if ((phase != BETTING && phase != RESULT) || lastBet == 0) {
            return;
        }
        // Clearing first resets phase to BETTING, which deal requires.
        clearTable();
        // This check uses the saved bets; if it fails, the table stays cleared with no bet on it.
        if (3 * lastBet + lastBonusBet > prefs.getLong("BALANCE", 0)) {
            startActivity(new Intent(this, NoCoins.class));
            return;
        }
        bet = lastBet;
        bonusBet = lastBonusBet;
        showBets();
        // Deals right away, so rebet both places the bets and starts the hand.
        deal();
    }

    /** Empties the table for a new bet. */
    private void clearTable() {
        // Also ends a result, so the next tap can place chips again.
        phase = BETTING;
        bet = 0;
        bonusBet = 0;
        placed.clear();
        for (int i = 0; i < CARDS.length; i++) {
            ImageView card = (ImageView) mainLayout.findViewById(CARDS[i]);
            // Blanks each card and undoes the dimming from markScoringCards.
            card.setImageDrawable(null);
            card.setAlpha(1f);
        }
        for (int i = 0; i < 3; i++) {
            text(BET_WINS[i], "");
        }
        text(ID_BONUS_WIN, "");
        text(ID_THREE_CARD_NAME, "");
        text(ID_HAND_NAME, "");
        text(ID_RESULT, "");
        showBets();
        showButtons();
    }

    /** The amounts under the bet areas and a chip marker on each area that holds a bet. */
    private void showBets() {
        for (int i = 0; i < 4; i++) {
            // Indices 0..2 show the shared per-bet amount on the ante, bet 2 and bet 1; index 3
            // shows the bonus.
            long amount = i < 3 ? bet : bonusBet;
            text(i < 3 ? BET_AMOUNTS[i] : ID_BONUS_AMOUNT, amount > 0 ? "$" + formatBalance(amount) : "");
            TextView marker = (TextView) mainLayout.findViewById(ID_MARKER + i);
            if (amount > 0) {
                marker.setLayoutParams(mainLayout.getParamsRelative(40, 40, MARKER_X[i], MARKER_Y[i]));
                // Every marker uses the last chip's image, whatever chips make up the amount.
                marker.setBackgroundResource(CHIP_IMAGES[lastChip]);
                marker.setText(formatBalance(amount));
                marker.setVisibility(View.VISIBLE);
            } else {
                marker.setVisibility(View.GONE);
            }
        }
    }

    private void showButtons() {
        show(ID_DEAL, phase == BETTING);
        show(ID_UNDO, phase == BETTING);
        // Rebet is offered while betting only after a finished hand, and at every result.
        show(ID_REBET, (phase == BETTING && lastBet > 0) || phase == RESULT);
        show(ID_CLEAR, phase == RESULT);
        show(ID_PULL_BACK, phase == FIRST_DECISION || phase == SECOND_DECISION);
        show(ID_LET_IT_RIDE, phase == FIRST_DECISION || phase == SECOND_DECISION);
    }

    private void showBalance() {
        text(ID_BALANCE, "$" + formatBalanceWithComma(prefs.getLong("BALANCE", 0)));
    }

    private void showLevel() {
        text(ID_LEVEL, "Level " + prefs.getInt("currntlevel", 1));
        ((CircularProgressBar) mainLayout.findViewById(ID_PROGRESS)).setProgress(prefs.getInt("levelprogress", 0));
    }

    private void show(int id, boolean visible) {
        mainLayout.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void text(int id, String value) {
        ((TextView) mainLayout.findViewById(id)).setText(value);
    }
}
