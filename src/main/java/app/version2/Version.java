/*
 * Holds a three-part version number and turns version strings into it. parse splits on dots and
 * returns null for empty or non-numeric input, compareVersion orders by major, then minor, then
 * patch, and compareTo, equals, hashCode and toString all work from those three ints, so two
 * strings that parse to the same numbers give equal versions.
 */
package app.version2;

import android.text.TextUtils;

import java.util.Objects;

public final class Version implements Comparable {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    // Parses "major.minor.patch"; further parts are folded into the patch number.
    public static Version parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        } else {
            try {
                String[] parts = text.split("\\.");
                // split drops trailing empty strings, so input made only of dots yields no parts
                // and returns null.
                if (parts.length == 0) {
                    return null;
                }

                int major = 0;
                int minor = 0;
                int patch = 0;

                for (int i = 0; i < parts.length; ++i) {
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                patch = patch * 100 + Integer.parseInt(parts[i]);
                            } else {
                                patch = Integer.parseInt(parts[2]);
                            }
                        } else {
                            minor = Integer.parseInt(parts[1]);
                        }
                    } else {
                        major = Integer.parseInt(parts[0]);
                    }
                }

                return new Version(major, minor, patch);
            } catch (Throwable e) {
                return null;
            }
        }
    }

    public final int compareVersion(Version other) {
        // Returns at the first differing field, so 2.0.0 is above 1.9.99; a null other throws
        // NullPointerException.
        int result = Integer.compare(this.major, other.major);
        if (result != 0) {
            return result;
        } else {
            result = Integer.compare(this.minor, other.minor);
            return result != 0 ? result : Integer.compare(this.patch, other.patch);
        }
    }

    @Override
    public final int compareTo(Object other) {
        // The cast throws ClassCastException for any object that is not a Version.
        return this.compareVersion((Version) other);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                Class type = o.getClass();
                // Exact class match; since Version is final this acts like instanceof.
                if (Version.class == type) {
                    Version other = (Version) o;
                    if (this.major == other.major && this.minor == other.minor && this.patch == other.patch) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.major, this.minor, this.patch);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.major);
        builder.append(".");
        builder.append(this.minor);
        builder.append(".");
        builder.append(this.patch);
        return builder.toString();
    }
}
