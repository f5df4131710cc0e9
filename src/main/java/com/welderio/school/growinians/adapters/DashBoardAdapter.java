/*
 * Fills a dashboard list or grid from DashboardItem objects, and each row shows the item's title
 * and its ready-made bitmap. Rows are recycled: the views of a new row are looked up once, kept in
 * a RecordHolder stored as the row's tag, and read back from the tag when Android passes the row
 * in again. The count comes from the adapter's own copy of the list reference.
 */
package com.welderio.school.growinians.adapters;

import Objects.DashboardItem;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import java.util.ArrayList;

/**
 * Adapter that shows the dashboard items
 */
public class DashBoardAdapter extends ArrayAdapter<DashboardItem> {
    private int imageWidth;

    Context context;
    int layoutResourceId;
    ArrayList<DashboardItem> data = new ArrayList<DashboardItem>();

    /**
     * Constructor
     */
    public DashBoardAdapter(Context context, int layoutResourceId, ArrayList<DashboardItem> data, int imageWidth) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.imageWidth = imageWidth;
    }

    /**
     * Returns size of the data
     */
    @Override
    public int getCount() {
        // Reads the list passed to the constructor, so changes the caller makes to that list
        // change the count.
        return data.size();
    }

    /**
     * Returns view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;

        if (row == null) {
            // The cast requires an Activity context when the adapter is built; any other Context
            // throws ClassCastException the first time a row is inflated.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.txtTitle = row.findViewById(R.id.txt_DashboardItem);
            holder.imageItem = row.findViewById(R.id.img_DashboardItem);
            holder.imgpremium = row.findViewById(R.id.imgpremium);
            holder.layout = row.findViewById(R.id.layDashBoard);
            // Storing the holder in the tag lets recycled rows skip the findViewById calls.
            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }
        DashboardItem bean = data.get(position);
        holder.txtTitle.setText(bean.getTitle());
        // Only the title and the image are rebound on each call; the premium icon and the layout
        // are looked up but not changed here.
        holder.imageItem.setImageBitmap(bean.getImage());
        return row;

    }

    /**
     * Views of one dashboard row
     */
    static class RecordHolder {
        TextView txtTitle;
        ImageView imageItem, imgpremium;
        LinearLayout layout;
    }
}
