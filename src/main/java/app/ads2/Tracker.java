package app.ads2;

/** An impression's tracking part: progress events of its video and the end of it. */
public interface Tracker {

    void track(String event, Float current, Float total);

    void trackEnd();
}
