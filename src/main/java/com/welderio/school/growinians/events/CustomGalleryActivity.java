/*
 * Lets the user pick several photos from the device's image store and returns their file paths.
 * onCreate fills a CustomGalleryAdapter in multiple-pick mode with every image path from the media
 * store, newest first. A tap on a cell toggles that photo in the adapter. The OK button gathers
 * the adapter's picked items into the result and closes the screen.
 */
package com.welderio.school.growinians.events;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.welderio.school.growinians.R;

import java.util.ArrayList;

/**
 * The multiple-pick screen (action "welderio.ACTION_MULTIPLE_PICK"): the device's photos in a
 * grid; the picked ones' paths go back as the string array "all_path".
 */
public class CustomGalleryActivity extends Activity {

    CustomGalleryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);

        // The image loader is a process-wide singleton. It is initialised only if no other screen
        // has done so, which keeps any configuration already set.
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        }
        adapter = new CustomGalleryAdapter(getApplicationContext(), imageLoader);
        adapter.setMultiplePick(true);
        adapter.addAll(getGalleryPhotos());

        GridView gridGallery = findViewById(R.id.gridGallery);
        gridGallery.setAdapter(adapter);
        gridGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped cell's own view is passed in so its tick mark switches at once,
                // without rebinding the grid.
                adapter.changeSelection(view, position);
            }
        });

        findViewById(R.id.btnGalleryOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picked items come back in the adapter's order (newest first), not in tap order.
                // With nothing picked, the result is an empty array, still with RESULT_OK.
                ArrayList<CustomGallery> selected = adapter.getSelected();
                String[] allPath = new String[selected.size()];
                for (int i = 0; i < allPath.length; i++) {
                    allPath[i] = selected.get(i).sdcardPath;
                }
                // Leaving with Back never reaches this line, so the caller then gets
                // RESULT_CANCELED and no paths.
                setResult(RESULT_OK, new Intent().putExtra("all_path", allPath));
                finish();
            }
        });
    }

    /** The device's photos, newest first. */
    private ArrayList<CustomGallery> getGalleryPhotos() {
        ArrayList<CustomGallery> photos = new ArrayList<>();
        // Only the file-path column is requested, so column 0 below is always that path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor yields an empty grid instead of a crash.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CustomGallery item = new CustomGallery();
                item.sdcardPath = cursor.getString(0);
                photos.add(item);
            }
            cursor.close();
        }
        return photos;
    }
}
