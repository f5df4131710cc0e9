/*
 * Binds each NotificationBean of a supplied list to an item_notification row, setting its message
 * and date text; the row count is the list's size.
 */
package com.welderio.school.growinians.notifications;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import java.util.List;

/**
 * A day's notifications or voice messages: the message and its day per row. The screen also
 * hands over the first day it showed ("MM/dd/yyyy"), which the rows don't need.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final Context context;
    /**
     * Kept by reference, so after changing the list the caller must call a notify method for the
     * rows to follow.
     */
    private final List<NotificationBean> notifications;

    public NotificationAdapter(Context context, List<NotificationBean> notifications, String originalDate) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationBean notification = notifications.get(position);
        holder.txtMessage.setText(notification.getMessage());
        // The date is shown exactly as the bean returns it, with no reformatting.
        holder.txtDate.setText(notification.getDate());
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows, and nothing here shows a placeholder.
        return notifications.size();
    }

    /**
     * Keeps the two text views found once per inflated row, so rebinding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtMessage;
        final TextView txtDate;

        ViewHolder(View view) {
            super(view);
            txtMessage = view.findViewById(R.id.txtNotificationMessage);
            txtDate = view.findViewById(R.id.txtNotificationDate);
        }
    }
}
