/*
 * Opens a full-screen pager over a list of gallery images passed in the intent. It starts on the
 * tapped image, and each page is built by FullScreenImageAdapter.
 */
package com.welderio.school.growinians.events;

import Objects.GalleryObject;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.welderio.school.growinians.R;

import java.util.ArrayList;

public class FullScreenViewActivity extends Activity {
	ArrayList<GalleryObject> arrayList = new ArrayList<>();
	private FullScreenImageAdapter adapter;
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_view);

		viewPager = findViewById(R.id.pager);

		// Falls back to the first page when no position is passed.
		int position = getIntent().getIntExtra("position", 0);

		// Expects a serialized ArrayList of GalleryObject under "imglist"; the adapter reads its
		// size and items directly.
		arrayList = (ArrayList<GalleryObject>) getIntent().getSerializableExtra("imglist");

		adapter = new FullScreenImageAdapter(FullScreenViewActivity.this,
				arrayList);

		// The adapter must be set before setCurrentItem, or the pager has no pages to select.
		viewPager.setAdapter(adapter);

		// displaying selected image first
		viewPager.setCurrentItem(position);
	}

}
