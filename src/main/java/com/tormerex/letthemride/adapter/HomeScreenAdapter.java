/*
 * Shows one table tile per entry in GameConstants.MaxValue, labelled with that table's limit. A
 * table opens only when the stored player level reaches the matching ChipsValue.lockVal entry. The
 * level is read from the "currntlevel" preference at every bind and every tap, so a level gained
 * elsewhere takes effect without rebuilding the adapter. Opening a table commits its index under
 * "tableno" and then starts GameScreen.
 */
package com.tormerex.letthemride.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.letthemride.GameScreen;
import com.tormerex.letthemride.R;
import com.tormerex.letthemride.util.ChipsValue;
import com.tormerex.letthemride.util.GameConstants;

import java.text.NumberFormat;

public class HomeScreenAdapter extends RecyclerView.Adapter<HomeScreenAdapter.ItemRowHolder> {

    Context mContext;
    LayoutInflater mLayoutInflater;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;

    public HomeScreenAdapter(Context c) {
        mContext = c;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
        prefEditor = prefs.edit();

    }

    @Override
    public int getItemCount() {
        // The count comes from MaxValue, and lockVal is read at the same positions, so lockVal
        // needs at least as many entries.
        return GameConstants.MaxValue.length;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.h_home, null);
        ItemRowHolder mh = new ItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, final int position) {




        // For example, a limit of 50000 is shown as "$50 K" by the formatter below.
        holder.icon.setText("$" + formatBalancewithoudDecimal(GameConstants.MaxValue[position]));
       // An unlocked tile hides the lock label, and a locked one shows "Unlocks @ Level N" from
       // lockVal. Each branch sets the visibility because holders are reused across positions.
       if(canClick(position)){
           holder.bg.setBackgroundResource(R.drawable.home_table_icon);
           holder.icon.setTextColor(Color.parseColor("#ffffff"));
           holder.icon3.setVisibility(View.GONE);
       }else {
           holder.bg.setBackgroundResource(R.drawable.home_table_icon_locked);
           holder.icon.setTextColor(Color.parseColor("#ffffff"));
           holder.icon3.setTextColor(Color.parseColor("#000000"));
           holder.icon3.setVisibility(View.VISIBLE);
           holder.icon3.setText("Unlocks @ Level " + ChipsValue.lockVal[position]);
       }
        holder.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock is checked again at tap time from preferences, so a tap follows the
                // current level even if the tile was bound earlier.
                if (canClick(position)) {
                    Vibrate(holder.bg, position);
                }else {
                    Toast.makeText(mContext,"TABLE LOCKED!",Toast.LENGTH_LONG).show();
                }

            }


        });


    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView icon, icon3;
        protected RelativeLayout bg;

        public ItemRowHolder(View v) {
            super(v);
            this.icon = (TextView) v.findViewById(R.id.imageView_icon1);
            this.icon3 = (TextView) v.findViewById(R.id.imageView_icon3);
            bg = (RelativeLayout) v.findViewById(R.id.home_icon_bg);

        }
    }

    /**
     * commit writes synchronously, so "tableno" is stored before the activity starts. The view
     * argument is not read.
     */
    private void Vibrate(RelativeLayout imageView, int position) {
        prefEditor.putInt("tableno", position);
        prefEditor.commit();
        mContext.startActivity(new Intent(mContext, GameScreen.class));
    }

    /**
     * A missing "currntlevel" counts as level 0. As an example, with level 12 a table whose
     * lockVal is 10 opens, and one at 15 does not.
     */
    private boolean canClick(int position) {
        boolean b;
        int plevel = prefs.getInt("currntlevel", 0);

        if (plevel >= ChipsValue.lockVal[position]) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }


    /**
     * Picks a suffix by size and rounds the scaled value to a whole number using the locale's
     * grouping. Values below 10000 are printed in full, for example "9,500" in an English locale.
     * 12400 becomes 12.4 and prints as "12 K", and 2000000 prints as "2 Million". The default
     * rounding is half-even, so 1500000 gives "2 Million".
     */
    public String formatBalancewithoudDecimal(long val) {
        String ds;
        NumberFormat numberFormat1 = NumberFormat.getNumberInstance();
        numberFormat1.setMaximumFractionDigits(0);
        String val1 = val + "";
        // The long becomes a double so the divisions below keep their fractions until formatting.
        double d = Double.parseDouble(val1);
        double kilo = d / 1000.0f;
        double mega = d / 1000000.0f;
        double giga = d / 1000000000.0f;
        double tera = d / 1000000000000.0;

        if (d >= 1000000000000.0) {
            if (Math.floor(tera) == tera) {
                ds = numberFormat1.format(tera) + " Trillion";
            } else {
                ds = numberFormat1.format(tera) + " Trillion";
            }
        } else if (d >= 1000000000.0) {
            if (Math.floor(giga) == giga) {
                ds = numberFormat1.format(giga) + " Billion";
            } else {
                ds = numberFormat1.format(giga) + " Billion";
            }
        } else if (d >= 1000000.0) {
            if (Math.floor(mega) == mega) {
                ds = numberFormat1.format(mega) + " Million";
            } else {
                ds = numberFormat1.format(mega) + " Million";
            }
        } else if (d >= 10000) {
            if (Math.floor(kilo) == kilo) {
                ds = numberFormat1.format(kilo) + " K";
            } else {
                ds = numberFormat1.format(kilo) + " K";
            }
        } else {
            ds = numberFormat1.format(d);
        }
        ds = "" + ds;
        return ds;
    }
}
