/*
 * Feeds a ViewPager with one full-screen page per GalleryObject. Each page inflates a layout
 * holding a zoomable image and a close button. The page's large image is loaded through Picasso.
 * The inflated root serves both as the page view and as the key object the pager tracks, so
 * creation, matching and removal all depend on that one instance.
 */
package com.welderio.school.growinians.events;

import Objects.GalleryObject;

import Utils.TouchImageView;
import Utils.Urls;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.welderio.school.growinians.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {

	private LayoutInflater inflater;
	private Activity _activity;
	/**
	 * Shared with the caller; pages are read by index, so the list should not change while the
	 * pager is showing it.
	 */
	private ArrayList<GalleryObject> _imagePaths;

	// constructor
	public FullScreenImageAdapter(Activity activity,
			ArrayList<GalleryObject> imagePaths) {
		this._activity = activity;
		this._imagePaths = imagePaths;
	}

	@Override
	public int getCount() {
		// One page per list entry; an empty list gives a pager with no pages.
		return this._imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page matches by identity because instantiateItem returns the view itself; the cast
		// assumes the layout's root is a RelativeLayout.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {


		inflater = (LayoutInflater) _activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image,
				container, false);

		TouchImageView imgDisplay = viewLayout
				.findViewById(R.id.imgDisplay);
		Button btnClose = viewLayout.findViewById(R.id.btnClose);
		// Shows profile_image while the large image loads and keeps it if the load fails. The
		// server path's "~/" becomes "/" under the image root.
		Picasso.get()
				.load(Urls.ImageUrl + _imagePaths.get(position).getLarge().replace("~/", "/").replaceAll(" ", "%20"))
				.placeholder(R.drawable.profile_image)
				.error(R.drawable.profile_image).into(imgDisplay);

		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing any page ends the whole hosting activity, not just that page.
				_activity.finish();
			}
		});

		((ViewPager) container).addView(viewLayout);

		return viewLayout;
	}

	/**
	 * Receives the same root view created for this position, so removing it detaches the exact
	 * page.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);

	}
}
