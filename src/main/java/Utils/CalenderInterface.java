package Utils;

/**
 * Told by the month-strip adapters when a day is tapped ("calupdate", its position).
 */
public interface CalenderInterface {

    void updateDate(String key, int position);
}
