/*
 * Builds the whole game table screen in code. initViews runs the parent setup and then adds, in a
 * fixed order, the table background, dealer box, payout boards, bottom-bar buttons, chip markers,
 * card slots, text readouts, bet areas, and finally pools of hidden chips, markers and arrows. The
 * stored table number in the "pref" preferences, reduced modulo 4, picks one entry from each
 * parallel resource array, so every themed piece matches the same table. Each view that needs one
 * gets an id, and most buttons send their clicks to the owning GameScreen. Views added later draw
 * above earlier ones.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormerex.letthemride.GameScreen;
import com.tormerex.letthemride.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

/**
 * Table layout keyed to the stored table number. It must be created with a GameScreen context,
 * because the constructor casts to it and that screen becomes the click listener.
 */
public class TabletypeOne extends AbstractRelativeLayout {
    private GameScreen mContext;
    /**
     * Asset file names under images/, loaded through Picasso. The arrays below hold drawable
     * resource ids instead. All of them are indexed by the same table number, 0 to 3.
     */
    String[] tablenames = {"table1_bg.png", "table2_bg.png", "table3_bg.png", "table4_bg.png"};
    /**
     * Each parallel array has four entries, one per table theme. Each must keep that length,
     * because every lookup indexes it with tableno % 4.
     */
    int[] dealnames = {R.drawable.table1_deal_button, R.drawable.table2_deal_button, R.drawable.table3_deal_button, R.drawable.table4_deal_button};
    int[] foldnames = {R.drawable.table1_fold_button, R.drawable.table2_fold_button, R.drawable.table3_fold_button, R.drawable.table4_fold_button};
    int[] rebetnames = {R.drawable.table1_rebet_button, R.drawable.table2_rebet_button, R.drawable.table3_rebet_button, R.drawable.table4_rebet_button};
    int[] undonames = {R.drawable.table1_undo_button, R.drawable.table2_undo_button, R.drawable.table3_undo_button, R.drawable.table4_undo_button};
    int[] playnames = {R.drawable.table1_play_button, R.drawable.table2_play_button, R.drawable.table3_play_button, R.drawable.table4_play_button};
    int[] pullbacknames = {R.drawable.table1_pull_back_button, R.drawable.table2_pull_backs_button, R.drawable.table3_pull_back_button, R.drawable.table4_pull_back_button};
    int[] clearnames = {R.drawable.table1_clear_button, R.drawable.table2_clear_button, R.drawable.table3_clear_button, R.drawable.table4_clear_button};
    int[] balancescoreboards = {R.drawable.table1_score_board, R.drawable.table2_score_board, R.drawable.table3_score_board, R.drawable.table4_score_board};
    int[] buybuttons = {R.drawable.table1_plus, R.drawable.table2_plus, R.drawable.table3_plus, R.drawable.table4_plus};
    /**
     * All four entries are the same drawable, so the stats icon looks the same on every table.
     */
    int[] historybuttons = {R.drawable.stat, R.drawable.stat, R.drawable.stat, R.drawable.stat};
    int[] anteneame = {R.drawable.table1_ante_betarea, R.drawable.table2_ante_betarea, R.drawable.table3_ante_betarea, R.drawable.table4_ante_betarea};
    int[] raise1names = {R.drawable.table1_first_betarear, R.drawable.table2_first_betarear, R.drawable.table3_first_betarear, R.drawable.table4_first_betarear};
    int[] raise2names = {R.drawable.table1_secondbetarea, R.drawable.table2_secondbetarea, R.drawable.table3_secondbetarea, R.drawable.table4_secondbetarea};
    int[] card3names = {R.drawable.table1_bonus_betarea, R.drawable.table2_bonus_betarea, R.drawable.table3_bonus_betarea, R.drawable.table4_bonus_betarea};
    int[] tablepayouts = {R.drawable.table1_payouts, R.drawable.table2_payouts, R.drawable.table3_payouts, R.drawable.table4_payouts};
    int[] bonuspayouts = {R.drawable.table1_bonus_payouts, R.drawable.table2_bonus_payouts, R.drawable.table3_bonus_payouts, R.drawable.table4_bonus_payouts};
    private SharedPreferences prefs;
    public TabletypeOne(Context context) {
        super(context);
        // The cast throws ClassCastException if this view is built from any Context that is not a
        // GameScreen. The typed reference is needed because the screen is passed as the
        // OnClickListener below.
        mContext = (GameScreen) context;
        // The private "pref" file supplies "tableno", with 0 as the default when the key is
        // absent. initBottomBar reads it again for every themed view.
        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    @Override
    public void initViews() {
        // The parent's setup runs first, so the table views are added after whatever it prepares.
        super.initViews();
        initBottomBar();
    }

    /**
     * Later children draw on top in a RelativeLayout, so the order here sets the overlap. The
     * table image comes first and the hidden chip, marker and arrow pools come last. Reordering
     * these blocks changes what covers what.
     */
    private void initBottomBar() {
        /*
         * table background
         */
        ImageView imgTable = new ImageView(mContext);
        // The background is 1024x768 with FIT_XY, so the image stretches to fill that box exactly
        // whatever its own pixel size.
        imgTable.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
        imgTable.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imgTable);

        // tableno % 4 keeps any non-negative stored value in range; for example, 6 selects index
        // 2, table3_bg.png. Picasso loads the asset asynchronously, so the view can stay blank
        // until loading finishes.
        Picasso.get().load("file:///android_asset/images/" + tablenames[prefs.getInt("tableno", 0) % 4]).into(imgTable);


        ImageView imgBack = new ImageView(mContext);
        imgBack.setBackgroundResource(R.drawable.icon_back);
        imgBack.setLayoutParams(getParamsRelative(60, 60, 10, 10));
        // The back icon and most controls below share GameScreen as one listener, so the id set
        // next is what tells their clicks apart.
        imgBack.setOnClickListener(mContext);
        imgBack.setId(GameScreen.BACK);
        addView(imgBack);

        /*
         * dealer chip box
         */
        ImageView imgDealerBox = new ImageView(mContext);
        imgDealerBox.setBackgroundResource(R.drawable.table_chip_box_dealer);
        imgDealerBox.setLayoutParams(getParamsRelative(330,120, 340, 0));
        addView(imgDealerBox);
        ImageView imgbonus = new ImageView(mContext);
        // The bonus payout board uses the same tableno % 4 index as the background, so its theme
        // matches the table.
        imgbonus.setBackgroundResource(bonuspayouts[prefs.getInt("tableno", 0) % 4]);
        imgbonus.setLayoutParams(getParamsRelative(180, 212, 20, 70));
        addView(imgbonus);

        TintableImageView imgpayout = new TintableImageView(mContext);
        imgpayout.setBackgroundResource(tablepayouts[(prefs.getInt("tableno", 0)) % 4]);
        imgpayout.setLayoutParams(getParamsRelative(200, 262, 800 , 70));
        imgpayout.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imgpayout);

        /*
         * bottom bar
         */
        ImageView imgBar = new ImageView(mContext);
        imgBar.setBackgroundResource(R.drawable.table_bottom_bar);
        imgBar.setLayoutParams(getParamsRelative(1024, 120, 0, 648));
        addView(imgBar);

        // The deal, rebet, undo, clear, play and pull-back buttons all follow one pattern: a
        // themed image, clickable, tinted with the color list from getColorStateList, the
        // GameScreen listener and an id.
        TintableImageView btnDeal = new TintableImageView(mContext);
        btnDeal.setImageDrawable(getResources().getDrawable(dealnames[prefs.getInt("tableno", 0) % 4]));
        btnDeal.setLayoutParams(getParamsRelative(96, 100, 761, 645));
        btnDeal.setClickable(true);
        btnDeal.setColorFilter(getColorStateList());
        btnDeal.setOnClickListener(mContext);
        btnDeal.setId(GameScreen.ID_DEAL);
        addView(btnDeal);

        TintableImageView buttonRebet = new TintableImageView(mContext);
        buttonRebet.setImageDrawable(getResources().getDrawable(rebetnames[prefs.getInt("tableno", 0) % 4]));
        buttonRebet.setLayoutParams(getParamsRelative(96, 100, 870, 645));
        buttonRebet.setClickable(true);
        buttonRebet.setColorFilter(getColorStateList());
        buttonRebet.setOnClickListener(mContext);
        buttonRebet.setId(GameScreen.ID_REBET);
        addView(buttonRebet);
        TintableImageView buttonUndo = new TintableImageView(mContext);
        buttonUndo.setImageDrawable(getResources().getDrawable(undonames[prefs.getInt("tableno", 0) % 4]));
        buttonUndo.setLayoutParams(getParamsRelative(96, 100, 30, 645));
        buttonUndo.setClickable(true);
        buttonUndo.setColorFilter(getColorStateList());
        buttonUndo.setOnClickListener(mContext);
        buttonUndo.setId(GameScreen.ID_UNDO);
        addView(buttonUndo);

        TintableImageView buttonClear = new TintableImageView(mContext);
        buttonClear.setImageDrawable(getResources().getDrawable(clearnames[prefs.getInt("tableno", 0) % 4]));
        // Clear gets the same layout arguments as Undo, so the two share one spot. Because Clear
        // is added later, it draws over Undo whenever both are visible.
        buttonClear.setLayoutParams(getParamsRelative(96, 100, 30, 645));
        buttonClear.setClickable(true);
        buttonClear.setColorFilter(getColorStateList());
        buttonClear.setOnClickListener(mContext);
        buttonClear.setId(GameScreen.ID_CLEAR);
        addView(buttonClear);

        TintableImageView buttonLetItRide = new TintableImageView(mContext);
        buttonLetItRide.setImageDrawable(getResources().getDrawable(playnames[prefs.getInt("tableno", 0) % 4]));
        // Play sits at x 740 next to Deal at 761, so the two 96-wide buttons overlap almost
        // completely.
        buttonLetItRide.setLayoutParams(getParamsRelative(96, 100, 740, 645));
        buttonLetItRide.setClickable(true);
        buttonLetItRide.setColorFilter(getColorStateList());
        buttonLetItRide.setOnClickListener(mContext);
        buttonLetItRide.setId(GameScreen.ID_LET_IT_RIDE);
        addView(buttonLetItRide);


        TintableImageView buttonPullBack = new TintableImageView(mContext);
        buttonPullBack.setImageDrawable(getResources().getDrawable(pullbacknames[prefs.getInt("tableno", 0) % 4]));
        // Pull Back covers the Rebet slot at x 870 but sits 5 lower (650 against 645). It is added
        // after Rebet, so it draws above it.
        buttonPullBack.setLayoutParams(getParamsRelative(96, 100, 870, 650));
        buttonPullBack.setClickable(true);
        buttonPullBack.setColorFilter(getColorStateList());
        buttonPullBack.setOnClickListener(mContext);
        buttonPullBack.setId(GameScreen.ID_PULL_BACK);
        addView(buttonPullBack);



        // The four chip markers sit at x 325, 430, 535 and 640, 105 apart. Each has a 118-wide
        // amount box at y 720, starting 25 to its left, which centres it under the 70-wide chip to
        // within a pixel (325+35 = 360, 300+59 = 359). The markers are clickable but get no
        // listener here.
        TextBoxMarker marker1 = new TextBoxMarker(mContext);
        marker1.setBackgroundResource(R.drawable.chip_1);
        marker1.setLayoutParams(getParamsRelative(70, 70, 325, 645));
        marker1.setClickable(true);
        marker1.setTextColor(Color.WHITE);
        marker1.setGravity(Gravity.CENTER);
        marker1.setId(9);
        addView(marker1);

        TextBoxMarker betamt1 = new TextBoxMarker(mContext);
        betamt1.setLayoutParams(getParamsRelative(118, 34, 300, 720));
        betamt1.setTextSize(13);
        betamt1.setTextColor(Color.parseColor("#F8CA78"));
        betamt1.setGravity(Gravity.CENTER);
        betamt1.setId(1204);
        addView(betamt1);

        TextBoxMarker marker2 = new TextBoxMarker(mContext);
        marker2.setBackgroundResource(R.drawable.chip_2);
        marker2.setLayoutParams(getParamsRelative(70, 70, 430, 645));
        marker2.setClickable(true);
        marker2.setTextColor(Color.WHITE);
        marker2.setGravity(Gravity.CENTER);
        marker2.setId(8);
        addView(marker2);

        TextBoxMarker betamt2 = new TextBoxMarker(mContext);
        betamt2.setLayoutParams(getParamsRelative(118, 34, 405, 720));
        betamt2.setTextSize(13);
        betamt2.setTextColor(Color.parseColor("#F8CA78"));
        betamt2.setGravity(Gravity.CENTER);
        betamt2.setId(1205);
        addView(betamt2);

        TextBoxMarker marker3 = new TextBoxMarker(mContext);
        marker3.setBackgroundResource(R.drawable.chip_3);
        marker3.setLayoutParams(getParamsRelative(70, 70, 535, 645));
        marker3.setClickable(true);
        // Chips 3 and 4 use text size 9, while chips 1 and 2 keep the TextView default size.
        marker3.setTextSize(9);
        marker3.setTextColor(Color.WHITE);
        marker3.setGravity(Gravity.CENTER);
        marker3.setId(7);
        addView(marker3);

        TextBoxMarker betamt3 = new TextBoxMarker(mContext);
        betamt3.setLayoutParams(getParamsRelative(118, 34, 510, 720));
        betamt3.setTextSize(13);
        betamt3.setTextColor(Color.parseColor("#F8CA78"));
        betamt3.setGravity(Gravity.CENTER);
        betamt3.setId(1206);
        addView(betamt3);

        TextBoxMarker marker4 = new TextBoxMarker(mContext);
        marker4.setBackgroundResource(R.drawable.chip_4);
        marker4.setLayoutParams(getParamsRelative(70, 70, 640, 645));
        marker4.setClickable(true);
        marker4.setTextSize(9);
        marker4.setTextColor(Color.WHITE);
        marker4.setGravity(Gravity.CENTER);
        marker4.setId(6);
        addView(marker4);

        TextBoxMarker betamt4 = new TextBoxMarker(mContext);
        betamt4.setLayoutParams(getParamsRelative(118, 34, 615, 720));
        betamt4.setTextSize(13);
        betamt4.setTextColor(Color.parseColor("#F8CA78"));
        betamt4.setGravity(Gravity.CENTER);
        betamt4.setId(1207);
        addView(betamt4);


        // The balance text is right-aligned and vertically centred with 30 of right padding, so it
        // sits inside the scoreboard image and not against its edge.
        TextBoxMarker textBoxBoard = new TextBoxMarker(mContext);
        textBoxBoard.setLayoutParams(getParamsRelative(220, 60, 5, 560));
        textBoxBoard.setId(GameScreen.ID_BALANCE);
        textBoxBoard.setText("");
        textBoxBoard.setTextSize(13);
        textBoxBoard.setPadding(0, 0, 30, 0);
        textBoxBoard.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        textBoxBoard.setTextColor(Color.WHITE);
       // The scoreboard image is themed by the same tableno % 4 index as the other table pieces.
       textBoxBoard.setBackgroundResource(balancescoreboards[prefs.getInt("tableno", 0) % 4]);
        addView(textBoxBoard);

        ImageView buttonBuy = new ImageView(mContext);
        // The buy button starts at x 215, inside the balance board that spans 5 to 225. It is
        // added after the board, so it draws over the last 10.
        buttonBuy.setLayoutParams(getParamsRelative(72 , 60, 215 , 560));
        buttonBuy.setClickable(true);
        buttonBuy.setOnClickListener(mContext);
       buttonBuy.setImageResource(buybuttons[prefs.getInt("tableno", 0) % 4]);
        buttonBuy.setId(GameScreen.ID_BUY);
        addView(buttonBuy);

        // None of the card slots gets a drawable here, so each shows nothing until an image is set
        // on it through its id.
        TintableImageView imgCard = new TintableImageView(mContext);
        imgCard.setLayoutParams(getParamsRelative(43, 5, 450, -50));
        imgCard.setClickable(true);
        imgCard.setId(800);
        addView(imgCard);
        TintableImageView imgCard1 = new TintableImageView(mContext);
        // Three slots at y 478 are spaced 150 apart (520, 670, 820). The two at y 85 are 180 apart
        // (460, 640).
        imgCard1.setLayoutParams(getParamsRelative(108, 136, 520, 478));
        imgCard1.setId(500);
        addView(imgCard1);
        TintableImageView imgCard2 = new TintableImageView(mContext);
        imgCard2.setLayoutParams(getParamsRelative(108, 136, 670, 478));
        imgCard2.setId(501);
        addView(imgCard2);
        TintableImageView imgCard3 = new TintableImageView(mContext);
        imgCard3.setLayoutParams(getParamsRelative(108, 136, 820, 478));
        imgCard3.setId(601);
        addView(imgCard3);

        TintableImageView imgCard4 = new TintableImageView(mContext);

        imgCard4.setLayoutParams(getParamsRelative(108, 136, 460, 85));
        imgCard4.setId(602);
        addView(imgCard4);
        TintableImageView imgCard5 = new TintableImageView(mContext);
        imgCard5.setLayoutParams(getParamsRelative(108, 136, 640, 85));
        imgCard5.setId(603);
        addView(imgCard5);

        // Like the card slots, this clickable view starts without an image; FIT_XY stretches
        // whatever is later set to its 268-wide box.
        TintableImageView imgWarn1 = new TintableImageView(mContext);
        imgWarn1.setLayoutParams(getParamsRelative(268, 10, 468, -100));
        imgWarn1.setClickable(true);
        imgWarn1.setScaleType(ImageView.ScaleType.FIT_XY);
        imgWarn1.setOnClickListener(mContext);
        imgWarn1.setId(100);
        addView(imgWarn1);
        // The play view has the GameScreen listener but no image here, so it is invisible until a
        // drawable is assigned.
        TintableImageView imgplay = new TintableImageView(mContext);
        imgplay.setLayoutParams(getParamsRelative(83, 73, 455, 623));
        imgplay.setClickable(true);
        imgplay.setOnClickListener(mContext);
        imgplay.setId(101);
        addView(imgplay);

        TextBoxMarker textBoxScore3 = new TextBoxMarker(mContext);
        // This text box lies over the first card slot: same x of 520 and 6 lower, 96x58 inside the
        // 108x136 card. It is added after the card, so its text shows on top.
        textBoxScore3.setLayoutParams(getParamsRelative(96, 58, 520, 484));

        textBoxScore3.setTextColor(Color.WHITE);
        textBoxScore3.setId(GameScreen.ID_THREE_CARD_NAME);
        textBoxScore3.setGravity(Gravity.CENTER);
        textBoxScore3.setTextSize(20);
        addView(textBoxScore3);
        TextBoxMarker textBoxScore5 = new TextBoxMarker(mContext);
        // The three score boxes at y 370 and the three total boxes at y 235 use x 229, 420 and
        // 620. setBackgroundResource(0) removes any background, leaving only text.
        textBoxScore5.setLayoutParams(getParamsRelative(170, 63, 229, 370));
        textBoxScore5.setBackgroundResource(0);

        textBoxScore5.setTextSize(16);
        textBoxScore5.setTextColor(Color.WHITE);
        textBoxScore5.setGravity(Gravity.CENTER);
        textBoxScore5.setId(805);
        addView(textBoxScore5);
        TextBoxMarker textBoxScore4 = new TextBoxMarker(mContext);
        textBoxScore4.setLayoutParams(getParamsRelative(170, 63, 420, 370));
        textBoxScore4.setBackgroundResource(0);

        textBoxScore4.setTextSize(16);
        textBoxScore4.setTextColor(Color.WHITE);
        textBoxScore4.setGravity(Gravity.CENTER);
        textBoxScore4.setId(804);
        addView(textBoxScore4);
        TextBoxMarker textBoxScore3_3 = new TextBoxMarker(mContext);
        textBoxScore3_3.setLayoutParams(getParamsRelative(170, 63, 620, 370));
        textBoxScore3_3.setBackgroundResource(0);

        textBoxScore3_3.setTextSize(16);
        textBoxScore3_3.setTextColor(Color.WHITE);
        textBoxScore3_3.setGravity(Gravity.CENTER);
        textBoxScore3_3.setId(803);
        addView(textBoxScore3_3);
        TextBoxMarker textBoxTotal5 = new TextBoxMarker(mContext);
        textBoxTotal5.setLayoutParams(getParamsRelative(170, 63, 229, 235));
        textBoxTotal5.setBackgroundResource(0);
        textBoxTotal5.setTextSize(16);
        // The totals use the gold colour #dfc16f, while the score boxes above are white.
        textBoxTotal5.setTextColor(Color.parseColor("#dfc16f"));
        textBoxTotal5.setGravity(Gravity.CENTER);
        textBoxTotal5.setId(902);
        addView(textBoxTotal5);
        TextBoxMarker textBoxTotal4 = new TextBoxMarker(mContext);
        textBoxTotal4.setLayoutParams(getParamsRelative(170, 63, 420, 235));
        textBoxTotal4.setBackgroundResource(0);

        textBoxTotal4.setTextSize(16);
        textBoxTotal4.setTextColor(Color.parseColor("#dfc16f"));
        textBoxTotal4.setGravity(Gravity.CENTER);
        textBoxTotal4.setId(901);
        addView(textBoxTotal4);
        TextBoxMarker textBoxTotal3_3 = new TextBoxMarker(mContext);
        textBoxTotal3_3.setLayoutParams(getParamsRelative(170, 63, 620, 235));
        textBoxTotal3_3.setBackgroundResource(0);
        textBoxTotal3_3.setTextSize(16);
        textBoxTotal3_3.setTextColor(Color.parseColor("#dfc16f"));
        textBoxTotal3_3.setGravity(Gravity.CENTER);
        textBoxTotal3_3.setId(900);
        addView(textBoxTotal3_3);

        TextBoxMarker textBoxtotal2 = new TextBoxMarker(mContext);
        // The bonus amount and bonus win boxes share x 280 and a 240x120 size. The win box at y
        // 420 is gold; the amount box at y 550 is white.
        textBoxtotal2.setLayoutParams(getParamsRelative(240, 120, 280, 550));
        textBoxtotal2.setBackgroundResource(0);
        textBoxtotal2.setTextSize(16);
        textBoxtotal2.setTextColor(Color.WHITE);
        textBoxtotal2.setGravity(Gravity.CENTER);
        textBoxtotal2.setId(GameScreen.ID_BONUS_AMOUNT);
        addView(textBoxtotal2);
        TextBoxMarker textBoxtotal1 = new TextBoxMarker(mContext);
        textBoxtotal1.setLayoutParams(getParamsRelative(240, 120, 280, 420));
        textBoxtotal1.setBackgroundResource(0);

        textBoxtotal1.setTextSize(16);
        textBoxtotal1.setTextColor(Color.parseColor("#dfc16f"));
        textBoxtotal1.setGravity(Gravity.CENTER);
        textBoxtotal1.setId(GameScreen.ID_BONUS_WIN);
        addView(textBoxtotal1);

        // The player badge background is tinted with the same color list as the buttons, even
        // though it gets no click listener.
        TintableImageView imgplayer = new TintableImageView(mContext);
        imgplayer.setBackgroundResource(R.drawable.home_player_bg);
        imgplayer.setLayoutParams(getParamsRelative(200, 100, 5, 320));
        imgplayer.setScaleType(ImageView.ScaleType.FIT_XY);
        imgplayer.setColorFilter(getColorStateList());
        addView(imgplayer);
        ImageView imgPicture = new ImageView(mContext);

        imgPicture.setLayoutParams(getParamsEqualhtRelative(50, 50, 20, 345));
        imgPicture.setId(GameScreen.ID_PICTURE);
        imgPicture.setScaleType(ImageView.ScaleType.FIT_XY);

         addView(imgPicture);
        TextBoxMarker textBoxname = new TextBoxMarker(mContext);
        textBoxname.setLayoutParams(getParamsRelative(140, 40, 70, 325));
        textBoxname.setClickable(true);
        textBoxname.setTextSize(14);
        // #44ffffff is white with a low alpha, so the player name appears faint over the badge.
        textBoxname.setTextColor(Color.parseColor("#44ffffff"));

        textBoxname.setGravity(Gravity.CENTER);
        textBoxname.setId(GameScreen.ID_NAME);
        addView(textBoxname);
        // The 80x80 ring at (10,330) spans 10..90 by 330..410 and encloses the 50x50 avatar
        // imgPicture at 20..70 by 345..395. It is added after the avatar so it draws over it.
        final CircularProgressBar progressBar1 = new CircularProgressBar(mContext, null);
        progressBar1.setLayoutParams(getParamsEqualhtRelative(80, 80, 10, 330));
        progressBar1.setProgressBarColor(Color.parseColor("#69AB21"));
        progressBar1.setBackgroundColor(Color.parseColor("#99ffffff"));
        progressBar1.setProgressBarWidth(3f);// in DP

        progressBar1.setBackgroundProgressBarWidth(4f);// in DP
        progressBar1.setId(GameScreen.ID_PROGRESS);
        addView(progressBar1);


        TextBoxMarker textBoxlevel = new TextBoxMarker(mContext);
        // The level text box starts at x 90. The star added next spans 80 to 115, and because it
        // is added after the text, it draws over the text's left end.
        textBoxlevel.setLayoutParams(getParamsRelative(110, 30, 90, 370));
        textBoxlevel.setTextSize(13);
        textBoxlevel.setTextColor(Color.parseColor("#F8CA78"));
        textBoxlevel.setGravity(Gravity.CENTER);
        textBoxlevel.setId(GameScreen.ID_LEVEL);
        addView(textBoxlevel);
        TintableImageView imgBox = new TintableImageView(mContext);
        imgBox.setBackgroundResource(R.drawable.level_star);
        imgBox.setLayoutParams(getParamsRelative(35, 40, 80, 368));

        addView(imgBox);


        TextBoxMarker textBoxinfo1 = new TextBoxMarker(mContext);
        // The min and max boxes start 35 apart (465 and 500), but each is 100 tall, so they
        // overlap. Gravity.LEFT has no vertical part, so TextView adds TOP and each line sits at
        // the top of its own box.
        textBoxinfo1.setLayoutParams(getParamsRelative(300, 100, 15, 465));
        textBoxinfo1.setBackgroundResource(0);
        textBoxinfo1.setTextSize(16);
        textBoxinfo1.setTextColor(Color.parseColor("#dfc16f"));
        textBoxinfo1.setGravity(Gravity.LEFT);
        textBoxinfo1.setId(GameScreen.ID_MIN);
        addView(textBoxinfo1);

        TextBoxMarker textBoxinfo2 = new TextBoxMarker(mContext);
        textBoxinfo2.setLayoutParams(getParamsRelative(300, 100, 15, 500));
        textBoxinfo2.setBackgroundResource(0);
        textBoxinfo2.setTextSize(16);
        textBoxinfo2.setTextColor(Color.parseColor("#dfc16f"));
        textBoxinfo2.setGravity(Gravity.LEFT);
        textBoxinfo2.setId(GameScreen.ID_MAX);
        addView(textBoxinfo2);


        // Three bet areas sit in a row at y 275, 190 apart (265, 455, 645). The middle one takes
        // raise2names and the right one raise1names, so the second-raise image sits between the
        // ante and the first raise.
        RelativeLayout layoutBet3 = new RelativeLayout(mContext);
        layoutBet3.setLayoutParams(getParamsRelative(110, 110, 265, 275));
        layoutBet3.setId(714);
        layoutBet3.setBackgroundResource(anteneame[prefs.getInt("tableno", 0) % 4]);
        addView(layoutBet3);
        RelativeLayout layoutBet2 = new RelativeLayout(mContext);
        layoutBet2.setLayoutParams(getParamsRelative(110, 110, 455, 275));
        layoutBet2.setId(713);
        layoutBet2.setBackgroundResource(raise2names[prefs.getInt("tableno", 0) % 4]);
        addView(layoutBet2);
        RelativeLayout layoutBet1 = new RelativeLayout(mContext);
        layoutBet1.setLayoutParams(getParamsRelative(110, 110, 645, 275));
        layoutBet1.setId(712);
        layoutBet1.setBackgroundResource(raise1names[prefs.getInt("tableno", 0) % 4]);
        addView(layoutBet1);
        RelativeLayout layoutThird = new RelativeLayout(mContext);
        layoutThird.setLayoutParams(getParamsRelative(145, 100, 335, 490));
        // The bonus bet area is themed from card3names and looked up through
        // GameScreen.ID_BONUS_AREA.
        layoutThird.setId(GameScreen.ID_BONUS_AREA);
        layoutThird.setBackgroundResource(card3names[prefs.getInt("tableno", 0) % 4]);
        addView(layoutThird);
        ImageView imgHistory = new ImageView(mContext);
        // The stats button spans y 20 to 85, and the "Stats" caption below starts at y 80, so the
        // two overlap by 5.
        imgHistory.setLayoutParams(getParamsRelative(75, 65, 250, 20));
        imgHistory.setClickable(true);
        imgHistory.setEnabled(true);
        imgHistory.setImageResource(historybuttons[prefs.getInt("tableno", 0) % 4]);

        imgHistory.setOnClickListener(mContext);
        imgHistory.setId(GameScreen.ID_STATS);
        addView(imgHistory);

       TextBoxMarker txthistory =new TextBoxMarker(mContext);
        txthistory.setLayoutParams(getParamsRelative(75, 40, 250, 80));
        txthistory.setTextSize(16);
        txthistory.setText("Stats");
        txthistory.setTextColor(Color.parseColor("#dfc16f"));
         txthistory.setGravity(Gravity.CENTER);

        addView(txthistory);

        TextBoxMarker textBoxinfo = new TextBoxMarker(mContext);
        textBoxinfo.setLayoutParams(getParamsRelative(300, 100, 725, 315));
        textBoxinfo.setBackgroundResource(0);
        textBoxinfo.setTextSize(16);
        textBoxinfo.setTextColor(Color.parseColor("#dfc16f"));
        textBoxinfo.setGravity(Gravity.CENTER);
        textBoxinfo.setId(GameScreen.ID_RESULT);
        addView(textBoxinfo);


        TextBoxMarker textBoxresult = new TextBoxMarker(mContext);
        textBoxresult.setLayoutParams(getParamsRelative(180, 50, 785, 395));
        textBoxresult.setId(GameScreen.ID_HAND_NAME);
        textBoxresult.setGravity(Gravity.CENTER);
        // The hand-name box has its own result_bg background, unlike the background-free score and
        // total boxes.
        textBoxresult.setBackgroundResource(R.drawable.result_bg);
        textBoxresult.setTextSize(18);
        textBoxresult.setTextColor(Color.parseColor("#dfc16f"));
        addView(textBoxresult);
        // Pool of six flying-chip views, all GONE and stacked at the origin. Their ids run from
        // ID_FLYING_CHIP to ID_FLYING_CHIP+5, so chip i can be found by adding i to the base.
        for (int i = 0; i < 6; i++) {
            TintableImageView chipimage = new TintableImageView(mContext);
            chipimage.setLayoutParams(getParamsRelative(102, 100, 0, 0));
            chipimage.setId(GameScreen.ID_FLYING_CHIP+i);
            chipimage.setVisibility(View.GONE);

            addView(chipimage);
        }
        // Pool of 200 hidden markers with ids ID_MARKER to ID_MARKER+199. These contiguous ranges
        // must not overlap other ids here, because a lookup by a duplicated id can return the
        // wrong view.
        for (int i = 0; i < 200; i++) {
            TextBoxMarker markerimage = new TextBoxMarker(mContext);
            markerimage.setLayoutParams(getParamsRelative(40, 40, 0, 0));
            markerimage.setId(GameScreen.ID_MARKER+i);
            markerimage.setVisibility(View.GONE);
            markerimage.setTextSize(7);
           markerimage.setGravity(Gravity.CENTER);
            addView(markerimage);
        }

        // Four hidden arrows with ids 910 to 913. All start at the same spot and use table1_arrow
        // whatever the table number.
        for (int i = 0; i < 4; i++) {
            ImageView marker = new ImageView(mContext);
            marker.setLayoutParams(getParamsRelative(49, 62, 510, 370));
            marker.setId(910+i);
            marker.setVisibility(View.GONE);
            marker.setImageResource(R.drawable.table1_arrow);
            addView(marker);
        }
    }

}
