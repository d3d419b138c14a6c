/*
 * Holds the number of seconds in one week, 604800, as an int constant.
 */
package app.ads2;

public interface TimeConstants {
    static final int WEEK_SECONDS = initWeekSeconds();

    static int initWeekSeconds() {
        long value = 604800L;
        return (int) value;
    }
}
