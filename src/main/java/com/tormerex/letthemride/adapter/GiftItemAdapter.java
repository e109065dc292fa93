/*
 * Shows a fixed grid of eleven gift images and reports the chip amount of the tapped one through
 * GiftsValue. GiftImage and giftvalue are parallel arrays, so the picture at index i stands for
 * giftvalue[i] chips; for example, position 6 reports "1500".
 */
package com.tormerex.letthemride.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tormerex.letthemride.R;

public class GiftItemAdapter extends BaseAdapter {
    Context mContext;

    GiftsValue item;

    public GiftItemAdapter(Context mContext, GiftsValue obj) {
        this.mContext = mContext;
        item = obj;
    }

    public int getCount() {
        // The count comes from GiftImage, and getView reads giftvalue at the same position, so the
        // two arrays need equal lengths.
        return GiftImage.length;
    }

    public interface GiftsValue {
        /**
         * Receives the amount as a string, such as "200", not as a number.
         */
        void giftClicked(String gift);
    }

    int GiftImage[] = {R.drawable.l_t_r_gift200,
            R.drawable.l_t_r_gift400, R.drawable.l_t_r_gift600
            , R.drawable.l_t_r_gift800, R.drawable.l_t_r_gift1000,
            R.drawable.l_t_r_gift1200, R.drawable.l_t_r_gift1500,
            R.drawable.l_t_r_gift2000, R.drawable.l_t_r_gift3000,
            R.drawable.l_t_r_gift4000, R.drawable.l_t_r_gift5000};
    String giftvalue[] = {"200", "400", "600", "800", "1000", "1200", "1500", "2000", "3000", "4000", "5000"};

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {

        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup paret) {


        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new row is inflated on every call and convertView is not reused, so each listener
        // below sits on a fresh view.
        View v = inflater.inflate(R.layout.h_gift_friends, null);


        ImageView i_icon = (ImageView) v.findViewById(R.id.imageView_icon2);

        i_icon.setBackgroundResource(GiftImage[position]);

        i_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                item.giftClicked(giftvalue[position]);

            }
        });


        return v;
    }
}
