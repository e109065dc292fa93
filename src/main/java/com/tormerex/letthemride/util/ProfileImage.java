/*
 * Downloads an image from a URL on an AsyncTask background thread, decodes it into a Bitmap, and
 * passes it to the caller's ImageLoaderGame in onPostExecute on the main thread. If the URL is
 * malformed, the download fails or BitmapFactory cannot decode the data, the bitmap stays null and
 * the callback still runs with that null.
 */
package com.tormerex.letthemride.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class ProfileImage extends AsyncTask<Void, Void, Void> {


    private ImageLoaderGame img;

    private Bitmap bmp;

    private String urlimg;


    /**
     * Implementations must accept a null Bitmap.
     */
    public interface ImageLoaderGame {
        public void imageLoaded(Bitmap imag);

    }

    public ProfileImage(String url, ImageLoaderGame imgload) {

        urlimg = url;
        img = imgload;

    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            Log.v("img url", "" + urlimg);
            URL ulrn = new URL(urlimg);
            URLConnection con = ulrn.openConnection();
            InputStream is = con.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        img.imageLoaded(bmp);

    }

}
