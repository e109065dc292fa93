/*
 * Shows the game rules as one image loaded from the app's assets into a touchable image view, and
 * closes the screen when that image is tapped.
 */
package com.tormerex.letthemride;

import android.os.Bundle;
import android.view.View;

import com.tormerex.letthemride.view.TouchImageView;
import com.squareup.picasso.Picasso;

public class RulesScreen extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rules);
        TouchImageView imgtouch = (TouchImageView) findViewById(R.id.imgtouch);
        imgtouch.setOnClickListener(this);
        // Picasso loads the image asynchronously, so the screen can appear before the image is
        // drawn.
        Picasso.get().load("file:///android_asset/images/l_i_r_rule.png").into(imgtouch);
        // Immersive full-screen flags
        this.getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

}
