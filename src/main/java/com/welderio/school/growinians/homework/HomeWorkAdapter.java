package com.welderio.school.growinians.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.welderio.school.growinians.R;

import java.util.ArrayList;

import Utils.ApiInterface;
import Utils.Urls;

/**
 * The photos attached to a homework, one grid cell each (the server path's image and a remove
 * control). It shows the caller's own list; a remove tells the caller the position
 * ("removeimg"), which removes it from that list.
 */
public class HomeWorkAdapter extends ArrayAdapter<String> {

    private final int layout;
    private final ApiInterface apiInterface;

    public HomeWorkAdapter(Context context, int layout, ArrayList<String> serverPaths, ApiInterface apiInterface) {
        super(context, layout, serverPaths);
        this.layout = layout;
        this.apiInterface = apiInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ImageView image = view.findViewById(R.id.imgAddEvent);
        String path = getItem(position).replace("~/", "/").replaceAll(" ", "%20");
        Picasso.get().load(Urls.ImageUrl + path).error(R.drawable.no_media).into(image);
        view.findViewById(R.id.imgRemoveEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiInterface.requestCompleted(position, "removeimg");
            }
        });
        return view;
    }
}
