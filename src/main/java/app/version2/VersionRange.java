/*
 * Describes a range between two optional versions, each end inclusive or exclusive, parsed from
 * bracket notation. parse strips the brackets, splits on a hyphen and builds the bounds with
 * Version.parse, and contains checks a version against whichever bounds are present, treating a
 * null bound as open.
 */
package app.version2;

import android.text.TextUtils;

import java.util.Objects;

public final class VersionRange {
    /**
     * Null means no lower bound; parse produces that when the text before the hyphen is empty or
     * does not parse.
     */
    public final Version lower;
    /**
     * Null means no upper bound; parse produces that when the text after the hyphen does not
     * parse.
     */
    public final Version upper;
    public final boolean lowerInclusive;
    public final boolean upperInclusive;

    public VersionRange(Version lower, Version upper, boolean lowerInclusive, boolean upperInclusive) {
        this.lower = lower;
        this.upper = upper;
        this.lowerInclusive = lowerInclusive;
        this.upperInclusive = upperInclusive;
    }

    // Parses "[a-b]", "(a-b)" or a single version; a missing bracket counts as inclusive.
    public static VersionRange parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        } else {
            try {
                boolean lowerInclusive = text.startsWith("[");
                boolean lowerExclusive = text.startsWith("(");
                if (!lowerInclusive && !lowerExclusive) {
                    // A missing bracket counts as inclusive on that side, so 1.0-2.0 behaves like
                    // [1.0-2.0].
                    lowerInclusive = true;
                } else {
                    text = text.substring(1);
                }

                boolean upperInclusive = text.endsWith("]");
                boolean upperExclusive = text.endsWith(")");
                if (!upperInclusive && !upperExclusive) {
                    upperInclusive = true;
                } else {
                    text = text.substring(0, text.length() - 1);
                }

                // Only the first two parts are used, so 1-2-3 gives lower 1.0.0 and upper 2.0.0.
                // split drops trailing empty strings, so 1.0- yields one part and is read as the
                // single version 1.0.0, while -2.0 yields an empty first part and so no lower
                // bound.
                String[] parts = text.split("-");
                if (parts.length < 2) {
                    Version version = Version.parse(text);
                    if (version == null) {
                        return null;
                    } else {
                        // A single version becomes both bounds, so [1.2] contains only 1.2.0 and
                        // (1.2) contains nothing.
                        return new VersionRange(version, version, lowerInclusive, upperInclusive);
                    }
                } else {
                    Version lower = Version.parse(parts[0]);
                    Version upper = Version.parse(parts[1]);
                    // Either side is null here if its part does not parse, which leaves that side
                    // open; for example [1.0-x] has no upper bound.
                    return new VersionRange(lower, upper, lowerInclusive, upperInclusive);
                }
            } catch (Throwable e) {
                return null;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                Class type = o.getClass();
                if (VersionRange.class == type) {
                    VersionRange other = (VersionRange) o;
                    // Objects.equals lets two ranges that both lack the same bound compare equal.
                    if (this.lowerInclusive == other.lowerInclusive && this.upperInclusive == other.upperInclusive && Objects.equals(this.lower, other.lower) && Objects.equals(this.upper, other.upper)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(lower, upper, lowerInclusive, upperInclusive);
    }

    public final boolean contains(Version version) {
        boolean upperInclusive = this.upperInclusive;
        boolean lowerInclusive = this.lowerInclusive;
        Version upper = this.upper;
        Version lower = this.lower;
        boolean result = false;
        // Four cases by which bounds exist; with both null every version matches. For [1.0-2.0),
        // 1.0.0 and 1.5.0 match but 2.0.0 does not. version must be non-null whenever a bound is
        // set, since compareVersion is called on it.
        if (lower != null && upper != null && (lowerInclusive && version.compareVersion(lower) >= 0 || !lowerInclusive && version.compareVersion(lower) > 0) && (upperInclusive && version.compareVersion(upper) <= 0 || !upperInclusive && version.compareVersion(upper) < 0)) {
            result = true;
        } else if (lower != null && upper == null && (lowerInclusive && version.compareVersion(lower) >= 0 || !lowerInclusive && version.compareVersion(lower) > 0)) {
            result = true;
        } else if (lower == null && upper != null && (upperInclusive && version.compareVersion(upper) <= 0 || !upperInclusive && version.compareVersion(upper) < 0)) {
            result = true;
        } else if (lower == null && upper == null) {
            result = true;
        }

        return result;
    }
}
