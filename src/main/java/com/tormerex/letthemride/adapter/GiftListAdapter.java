/*
 * Lists friends, each with a picture, a first name, and Ask and Send buttons. Taps return the row
 * position through SendRequest. That position indexes the same friends list the caller supplied,
 * so the caller looks the friend up there. Each row view is also tagged with its friend's id.
 */
package com.tormerex.letthemride.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormerex.letthemride.R;
import com.tormerex.letthemride.model.FriendItemData;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class GiftListAdapter extends BaseAdapter {


    private Context ctx;
    SendRequest sendRequest;
    Transformation transformation = new RoundedCornersTransformation(5, 5);
    /**
     * Shared with the caller by reference. getCount reads its current size, so the caller must
     * notify the adapter after changing it.
     */
    List<FriendItemData> friends;

    public GiftListAdapter(Context context, List<FriendItemData> items, SendRequest sendRequest) {
        this.ctx = context;
        this.sendRequest = sendRequest;
        friends = items;
    }


    @Override
    public int getCount() {
        return friends.size();

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int pos, View convertView, final ViewGroup parent) {


        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            convertView = inflater.inflate(R.layout.h_giftlist, null);


        }
        LinearLayout l_bglist = (LinearLayout) convertView.findViewById(R.id.bglist);
        ImageView i_icon = (ImageView) convertView.findViewById(R.id.imageView_icon1);
        TextView t_name = (TextView) convertView.findViewById(R.id.textView_name);
        ImageView bASK = (ImageView) convertView.findViewById(R.id.imageView_iconask);
        ImageView bSend = (ImageView) convertView.findViewById(R.id.imageView_iconsend);
        Picasso.get().load("https://graph.facebook.com/" + friends.get(pos).getId() + "/picture?type=large").transform(transformation).into(i_icon);

        // Shows only the first word of the name, so "Ann Lee" gives "Ann". A name with no space,
        // or with a leading space, is shown whole.
        String value = friends.get(pos).getName();
        int end = value.indexOf(' ');
        if (end > 0)
            t_name.setText("" + friends.get(pos).getName().substring(0, end));
        else
            t_name.setText("" + friends.get(pos).getName());

        // Both listeners are replaced on each bind, so a recycled row reports the position it
        // currently shows.
        bASK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                sendRequest.askchips(pos);


            }
        });
        bSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sendRequest.sendchips(pos);
            }
        });
        // The tag carries the friend id, so code holding only the row view can tell which friend
        // it shows.
        convertView.setTag(friends.get(pos).getId());

        return convertView;
    }

    public interface SendRequest {
        void sendchips(int position);

        void askchips(int position);
    }

}
