package com.welderio.school.growinians.events;

/**
 * One video of the school's channel, as the video search lists it; videoId is "" for a result
 * that is no video.
 */
public class YoutubeVideos {

    String videoId;
    String thumbUrl;
    String title;
    String description;

    public YoutubeVideos(String videoId, String thumbUrl, String title, String description) {
        this.videoId = videoId;
        this.thumbUrl = thumbUrl;
        this.title = title;
        this.description = description;
    }
}
