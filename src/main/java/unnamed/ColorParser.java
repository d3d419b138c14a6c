package unnamed;

import android.graphics.Color;

/** A stored colour (#RRGGBB or a colour name); none or a bad one gives 0, the system's colour. */
public final class ColorParser {
    private ColorParser() {
    }

    public static int parse(String color) {
        if (color == null || color.isEmpty()) {
            return 0;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
