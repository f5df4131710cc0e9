package com.welderio.school.growinians.events;

/**
 * A photo in a grid of photos on the device: its path, and whether it is picked.
 */
public class CustomGallery {

    public String sdcardPath;
    public boolean isSeleted;
}
