/*
 * Shows a list of YoutubeVideos as rows of thumbnail, title and description, and opens a video's
 * watch page when its row is tapped. The list is kept by reference as given. The context is used
 * only to start the viewing activity.
 */
package com.welderio.school.growinians.events;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welderio.school.growinians.R;

import java.util.ArrayList;

/**
 * The rows of the channel's videos: thumbnail, title and description; a tap on a video opens it.
 */
public class YoutubeAdapter extends RecyclerView.Adapter<YoutubeAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<YoutubeVideos> videos;

    public YoutubeAdapter(Context context, ArrayList<YoutubeVideos> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youtube_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final YoutubeVideos video = videos.get(position);
        holder.txtTitle.setText(video.title);
        holder.txtDescription.setText(video.description);
        // Picasso shows no_media while the thumbnail loads and also if loading fails, so a
        // recycled row never keeps the previous video's picture.
        Picasso.get().load(video.thumbUrl).placeholder(R.drawable.no_media).error(R.drawable.no_media).into(holder.imgThumb);
        // A new listener is set on every bind, so a recycled row always opens the video it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on results with an empty or null videoId do nothing; TextUtils.isEmpty
                // covers both cases.
                if (!TextUtils.isEmpty(video.videoId)) {
                    // The id is appended to the watch-page address. The resulting view intent goes
                    // to whichever app handles that link.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + video.videoId)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list's current size.
        return videos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView txtTitle, txtDescription;

        ViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.imgYoutubeThumb);
            txtTitle = itemView.findViewById(R.id.txtYoutubeTitle);
            txtDescription = itemView.findViewById(R.id.txtYoutubeDescription);
        }
    }
}
