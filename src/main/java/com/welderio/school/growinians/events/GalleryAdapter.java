/*
 * Backs the gallery grid with square image cells, one per GalleryObject. Each cell reuses the
 * recycled view when the grid offers one, sizes it to the column width chosen by the activity, and
 * lets Picasso fetch the large image from the image server. A private AsyncTask also decodes a
 * bitmap from a URL itself, lowering resolution step by step when memory runs out.
 */
package com.welderio.school.growinians.events;

import Objects.GalleryObject;

import Utils.Urls;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.welderio.school.growinians.R;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class GalleryAdapter extends ArrayAdapter {
    Context mContext;
    private int count = 0;
    int layuot;
    /**
     * Held by reference; the base ArrayAdapter is never given this list, so every count and item
     * lookup goes through it.
     */
    ArrayList<GalleryObject> imgsList;
    private int imageWidth;

    /**
     * Only the context and resource reach super, so the base adapter holds no items of its own;
     * getCount is overridden for that reason.
     */
    public GalleryAdapter(@NonNull Context context, int resource, ArrayList<GalleryObject> imgs, int ImageWidth) {
        super(context, resource);
        imgsList = imgs;
        mContext = context;
        layuot = resource;
        imageWidth = ImageWidth;

    }

    @Override
    public int getCount() {
        return imgsList.size();
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull final ViewGroup parent) {

        ImageView imageView;

        // A recycled cell is reused as is, since every cell this adapter returns is an ImageView.
        if (convertView == null) {

            imageView = new ImageView(mContext);
        } else {

            imageView = (ImageView) convertView;
        }
        // Scale and size are reset on every call, so recycled cells always match the current
        // column width.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(imageWidth,
                imageWidth));

        // The stored path's first "~/" becomes "/", and the result is appended to the base image
        // URL.
        String imgurl =  imgsList.get(position).getLarge().replace("~/","/");
        imgurl = imgurl.replaceAll(" ", "%20");
        Log.e("GalleryAdapter URL", Urls.ImageUrl + imgurl);
        try {
            // A recycled cell first shows profile_image, and no_media if its load fails.
            Picasso.get().load(Urls.ImageUrl + imgurl)
                    .placeholder(R.drawable.profile_image)
                    .error(R.drawable.no_media)
                    .into(imageView);
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());
        }
        return imageView;
    }

    /**
     * Decodes one remote image into a given ImageView while a modal dialog is shown, using
     * profile_image when decoding yields nothing.
     */
    private class ImageLoading extends AsyncTask<String, Void, Bitmap> {

        ProgressDialog progressDialog;
        Bitmap myBitmap = null;
        ImageView imageView;
        String imgUrl;
        Context context;

        public ImageLoading(Context context, String imgUrl, ImageView imageView) {
            this.context = context;
            this.imgUrl = imgUrl;
            this.imageView = imageView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Loading Please wait...");
            progressDialog.show();

        }

        @Override
        protected Bitmap doInBackground(String... args) {
            try {
                myBitmap = null;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Starts at full resolution; a larger value decodes fewer pixels.
                    options.inSampleSize = 1;

                    // retry with a larger sample size while decoding runs out of memory
                    while (options.inSampleSize <= 32) {
                        // A fresh stream is opened on each attempt because a failed decode has
                        // already consumed part of the previous one.
                        InputStream in = new URL(imgUrl).openStream();

                        try {
                            myBitmap = BitmapFactory.decodeStream(in, null, options);
                            in.close();
                            break;
                        } catch (OutOfMemoryError e) {
                            // On out-of-memory, the sample size grows by one and the loop retries;
                            // once it passes 32 the loop ends and null is returned.
                            options.inSampleSize++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return myBitmap;
            } catch (Exception e) {
                Log.d("Exception", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            Log.e("resultimage", "" + result);
            // A null result covers both decode failure and exhausted retries.
            if (result == null) {
                imageView.setImageResource(R.drawable.profile_image);
            } else {
                imageView.setImageBitmap(result);
            }

            // Checked first because the dialog may already be gone.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

}
