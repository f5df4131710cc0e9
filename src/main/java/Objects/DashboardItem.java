package Objects;

import android.graphics.Bitmap;

/**
 * A dashboard tile: its icon and its title.
 */
public class DashboardItem {

    private final Bitmap image;
    private final String title;

    public DashboardItem(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
