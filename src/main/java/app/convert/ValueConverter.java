/*
 * Turns strings or other values into the type chosen by kind. Number parsing gives null instead of
 * throwing. new_ parses a string directly. convert widens or narrows Numbers and hands Strings to
 * AdHolder.parseWith along with this converter.
 */
package app.convert;

import app.dispatch2.AdHolder;

import com.bumptech.glide.com5_2;

public final class ValueConverter extends com5_2 {
    // 0: boolean, 1: double, 2: int, otherwise long
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object new_(String input) {
        switch (kind) {
            case 0:
                input.getClass();
                // parseBoolean gives true only for "true", ignoring case. Any other text, such as
                // "yes", gives false.
                return Boolean.parseBoolean(input);
            case 1:
                input.getClass();
                Double parsedDouble = null;
                try {
                    // Because Throwable is caught, bad input gives null. Example: "1.5" gives 1.5,
                    // while "abc" gives null.
                    parsedDouble = Double.parseDouble(input);
                } catch (Throwable e) {
                }
                return parsedDouble;
            case 2:
                input.getClass();
                Integer parsedInt = null;
                try {
                    // Example: "12" gives 12. "1.5" or "3000000000" make parseInt throw, so the
                    // result is null.
                    parsedInt = Integer.parseInt(input);
                } catch (Throwable e) {
                }
                return parsedInt;
            default:
                input.getClass();
                Long parsedLong = null;
                try {
                    parsedLong = Long.parseLong(input);
                } catch (Throwable e) {
                }
                return parsedLong;
        }
    }

    public Object convert(Object value) {
        // convert has no case for kind 0, so a boolean converter takes the default long path.
        switch (kind) {
            case 1:
                value.getClass();
                if (value instanceof Integer) {
                    // An Integer 7 becomes 7.0 and a Long 5 becomes 5.0.
                    return (double) ((Number) value).intValue();
                } else if (value instanceof Long) {
                    return (double) ((Number) value).longValue();
                } else if (value instanceof String) {
                    return (Double) AdHolder.parseWith(this, (String) value);
                } else {
                    // Other types are parsed from their toString. A Float 2.5f prints "2.5" and
                    // gives 2.5, and unparseable text gives null.
                    String str = value.toString();
                    str.getClass();
                    Double result = null;
                    try {
                        result = Double.parseDouble(str);
                    } catch (Throwable e) {
                    }
                    return result;
                }
            case 2:
                value.getClass();
                if (value instanceof Number) {
                    // intValue truncates and narrows. A Double 3.9 gives 3, and a Long above
                    // Integer.MAX_VALUE wraps.
                    return ((Number) value).intValue();
                } else if (value instanceof String) {
                    return (Integer) AdHolder.parseWith(this, (String) value);
                } else {
                    // Values that are neither Number nor String give null rather than an
                    // exception.
                    return null;
                }
            default:
                value.getClass();
                if (value instanceof Number) {
                    return ((Number) value).longValue();
                } else if (value instanceof String) {
                    return (Long) AdHolder.parseWith(this, (String) value);
                } else {
                    return null;
                }
        }
    }
}
