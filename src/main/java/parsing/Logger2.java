package parsing;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animation's frames from its text form: a JSON array of entries, or one entry alone.
 */
public final class Logger2 {
    private Logger2() {
    }

    /** The entries in order; a blank or malformed text gives none. */
    public static List<String> parseList(String value) {
        List<String> frames = new ArrayList<>();
        if (value == null || value.trim().isEmpty()) {
            return frames;
        }
        String text = value.trim();
        if (!text.startsWith("[")) {
            frames.add(text);
            return frames;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                frames.add(array.getString(i));
            }
        } catch (JSONException e) {
            frames.clear();
        }
        return frames;
    }
}
