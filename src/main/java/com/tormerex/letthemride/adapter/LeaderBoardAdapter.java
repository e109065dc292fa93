/*
 * Shows ranked leaderboard rows from a user list the caller has already put in order. Each row has
 * the rank, name, level, a shortened balance and a picture. Users whose id is longer than five
 * characters get a circle-cropped remote profile picture, and all others get the guest image. The
 * row whose id equals the string stored under preference key "6" is drawn in the highlight colour.
 * Every other row is reset to white because holders are recycled.
 */
package com.tormerex.letthemride.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.letthemride.R;
import com.tormerex.letthemride.model.User;
import com.tormerex.letthemride.util.CircleTransform;
import com.tormerex.letthemride.view.TextBoxMarker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {
    Context mContext;
    /**
     * Holds the caller's list by reference, so changes to it show only after the caller notifies
     * the adapter.
     */
    ArrayList<User> userList = new ArrayList<>();
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;

    public LeaderBoardAdapter(Context c, ArrayList<User> uList) {
        mContext = c;
        this.userList = uList;

        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);

        prefEditor = prefs.edit();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.h_leaderboard, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rank comes only from the position, so position 0 shows rank 1 and the list must already
        // be sorted.
        int rank = position + 1;
        holder.rank.setText(rank + "");
        holder.name.setText(userList.get(position).getUsername());
        holder.level.setText(userList.get(position).getLevel() + "");
        long bal = 0;
        // The balance arrives as text. A null value, an empty string or the literal "null" shows
        // as 0, and any other text is handed to Long.parseLong.
        if (userList.get(position).getBalance() != null
                && !userList.get(position).getBalance().equals("")
                && !userList.get(position).getBalance().equals("null")) {
            bal = Long.parseLong(userList.get(position).getBalance());
        }
        holder.balance.setText("$ " +
                formatBalanceForLeaderboard(bal));
        // Compares the id stored in preferences with this row's id to pick out the current
        // player's row.
        if (prefs.getString("6", "")
                .equals(userList.get(position).getId())) {
            holder.rank.setTextColor(Color.parseColor("#06c0d3"));
            holder.name.setTextColor(Color.parseColor("#06c0d3"));
            holder.level.setTextColor(Color.parseColor("#06c0d3"));
            holder.balance.setTextColor(Color.parseColor("#06c0d3"));
        } else {
            holder.rank.setTextColor(Color.parseColor("#ffffff"));
            holder.name.setTextColor(Color.parseColor("#ffffff"));
            holder.level.setTextColor(Color.parseColor("#ffffff"));
            holder.balance.setTextColor(Color.parseColor("#ffffff"));
        }

        // The length of the user id decides between the remote picture and the bundled guest
        // image.
        if (userList.get(position).getUserId().length() > 5) {
            String imgurl = "https://graph.facebook.com/" + userList.get(position).getUserId() + "/picture?type=large";
            Transformation transformation = new RoundedCornersTransformation(30, 10);
            Picasso.get()
                    .load(imgurl)
                    .transform(new CircleTransform())
                    .into(holder.profile);
        } else {
            Picasso.get()
                    .load(R.drawable.guest_img_white)
                    .into(holder.profile);
        }
    }

    /**
     * Starts the K suffix at 1000 rather than 10000. Fractional values keep up to three decimals
     * through "#.###", while whole values use the grouping formatter. For example, 1500 gives
     * "1.5K", 2000 gives "2K" and 2000000 gives "2 Million". 1234567 scales to 1.234567 and prints
     * as "1.235 Million". Values below 1000 are printed as a plain integer with no grouping.
     */
    public String formatBalanceForLeaderboard(long bal) {
        String str;
        DecimalFormat df1;
        NumberFormat formatter1 = NumberFormat.getNumberInstance();
        formatter1.setMaximumFractionDigits(0);

        df1 = new DecimalFormat("#.###");

        String val1 = bal + "";
        double d = Double.parseDouble(val1);
        double kilo = d / 1000.0f;
        double mega = d / 1000000.0f;
        double giga = d / 1000000000.0f;
        double tera = d / 1000000000000.0;
        // Math.floor equal to the value means the scaled amount is whole, which picks the grouping
        // formatter over the decimal one.
        if (d >= 1e12) {
            if (Math.floor(tera) == tera) {
                str = formatter1.format(tera) + " Trillion";
            } else {
                str = df1.format(tera) + " Trillion ";
            }
        } else if (d >= 1e9) {
            if (Math.floor(giga) == giga) {
                str = formatter1.format(giga) + " Billion ";
            } else {
                str = df1.format(giga) + " Billion";
            }
        } else if (d >= 1e6) {
            if (Math.floor(mega) == mega) {
                str = formatter1.format(mega) + " Million";
            } else {
                str = df1.format(mega) + " Million";
            }
        } else if (d >= 1000) {
            if (Math.floor(kilo) == kilo) {
                str = formatter1.format(kilo) + "K";
            } else {
                str = df1.format(kilo) + "K";
            }
        } else {
            int value = (int) d;
            str = value + "";
        }

        return str;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Caches the row's views once per holder, so binding does no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView profile;
        private TextBoxMarker rank, name, level, balance;

        public ViewHolder(View view) {
            super(view);
            profile = (ImageView) view.findViewById(R.id.img_profile);
            rank = (TextBoxMarker) view.findViewById(R.id.tv_rank);
            name = (TextBoxMarker) view.findViewById(R.id.tv_name);
            level = (TextBoxMarker) view.findViewById(R.id.tv_level);
            balance = (TextBoxMarker) view.findViewById(R.id.tv_balance);
        }
    }

}
