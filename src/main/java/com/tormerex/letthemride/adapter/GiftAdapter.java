/*
 * Shows incoming gift entries, each with the sender's picture and first name, a line of text
 * chosen by gift type, and receive and ignore buttons. The list is shared by reference with the
 * caller. Button taps go back through RecevRequest with the row position and gift type, so the
 * caller does the collecting or ignoring and must change the list and refresh the adapter itself.
 * Type -1 is a surprise gift, shown with a placeholder picture and no ignore button. Type 1 is a
 * chip gift, and type 3 is a chip request whose button reads Send.
 */
package com.tormerex.letthemride.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormerex.letthemride.R;
import com.tormerex.letthemride.model.GiftPojo;
import com.tormerex.letthemride.util.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class GiftAdapter extends BaseAdapter {
    /**
     * Holds the same list object the caller passes in, so the positions reported to RecevRequest
     * index straight into the caller's data.
     */
    private ArrayList<GiftPojo> received = new ArrayList<GiftPojo>();
    LayoutInflater mLayoutInflater;
    private SharedPreferences prefs;
    RecevRequest rcvreq;
    Transformation transformation = new RoundedCornersTransformation(5, 5);
    String name = "";

    Context mContext;

    public GiftAdapter(Context mContext, ArrayList<GiftPojo> received, RecevRequest rcvreq) {
        this.mContext = mContext;

        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
        this.received = received;
        this.rcvreq = rcvreq;
    }

    public int getCount() {
        return received.size();

    }


    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {

        return position;
    }


    @SuppressLint("InflateParams")
    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        View v = convertView;

        // if it's not recycled, initialize some attributes

        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.h_gift, null);
        }
        LinearLayout l_bglist = (LinearLayout) v.findViewById(R.id.bglist);
        ImageView i_icon = (ImageView) v.findViewById(R.id.imageView_icon1);
        TextView t_name = (TextView) v.findViewById(R.id.textView_name);
        TextView t_amnt = (TextView) v.findViewById(R.id.textView_amount);
        Button b_receive = (Button) v.findViewById(R.id.imageView_iconreceive);
        Button b_ignore = (Button) v.findViewById(R.id.imageView_iconignore);
        // This first load uses rounded corners. A second load into the same ImageView follows
        // below, either a circle crop of the same picture or the placeholder, and Picasso lets the
        // later request for a target replace the earlier one.
        Picasso.get().load("https://graph.facebook.com/" + received.get(pos).getGiftfrom() + "/picture?type=large").transform(transformation).into(i_icon);


        if (received.size() > 0 && received.get(pos).getFriendsname() != null) {

            String value = received.get(pos).getFriendsname();
            // Shows only the first word of the name, so "Ann Lee" gives "Ann". With no space or a
            // leading space, the whole name is shown; a null name clears the text.
            int end = value.indexOf(' ');
            if (end > 0)
                t_name.setText("" + received.get(pos).getFriendsname().substring(0, end));
            else
                t_name.setText("" + received.get(pos).getFriendsname());
        } else {
            t_name.setText("");
        }
        // Only the surprise type hides the ignore button. The else branch shows it again, because
        // the recycled row may have been a surprise gift before.
        if (received.get(pos).getGifttype() == -1) {

            t_amnt.setText("You have a surprise Gift. Tap to Collect");

            b_receive.setText("Receive");
            Picasso.get().load(R.drawable.guest_img_white).transform(new CircleTransform()).into(i_icon);
            b_ignore.setVisibility(View.GONE);
        } else {
            Picasso.get().load("https://graph.facebook.com/" + received.get(pos).getGiftfrom() + "/picture?type=large").transform(new CircleTransform()).into(i_icon);
            b_ignore.setVisibility(View.VISIBLE);
        }
        if (received.get(pos).getGifttype() == 1) {

            // The amount text reuses getGiftname, so a gift named "500" reads "sent 500 Chips".
            t_amnt.setText("sent " + received.get(pos).getGiftname() + " Chips");

            b_receive.setText("Receive");
        }
        if (received.get(pos).getGifttype() == 3) {

            t_amnt.setText("requested for chips");

            // A chip request flips the main button to Send. The caller tells the cases apart by
            // the type passed to recevchips, not by this label.
            b_receive.setText("Send");
        }

        // Listeners are set again on every bind, so a recycled row reports its current pos rather
        // than the one it was first built for.
        b_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (received.size() > 0) {


                    if (received.contains(received.get(pos))) {

                        rcvreq.recevchips(pos, received.get(pos).getGifttype());

                    }

                }
            }
        });
        b_ignore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (received.contains(received.get(pos))) {


                    rcvreq.ignore(pos, received.get(pos).getGifttype());

                }


            }
        });


        return v;
    }

    /**
     * Implemented by the screen hosting the list. Both methods receive the list index and gift
     * type of the tapped row.
     */
    public interface RecevRequest {
        void recevchips(int position, int type);

        void ignore(int position, int type);


    }
}
