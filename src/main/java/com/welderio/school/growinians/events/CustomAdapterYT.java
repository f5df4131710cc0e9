package com.welderio.school.growinians.events;

/**
 * The type of AddEventActivity's unused customAdapterYT field; the channel's videos are shown by
 * YoutubeAdapter.
 */
class CustomAdapterYT {
}
