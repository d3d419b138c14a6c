/*
 * Describes a fill as a gradient type string plus parallel arrays of colors and stop positions,
 * stored for Gson under the names gradient, colors and positions. Solid fills use one color and
 * one position, while the linear and radial types need at least two of each.
 * fixColorsAndPositionsLength restores that shape, and addLast and remove grow or shrink the stops
 * in step. The constructor and setters keep the arrays they are given, and only clone copies them.
 */
package hu.selronia.tibowa.model;

import com.google.common.primitives.Floats;
import com.google.common.primitives.Ints;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings({"WeakerAccess", "unused"})
public class WatchFaceColor
        implements Serializable, Cloneable
{
    public static final String WATCHFACE_ELEMENT_COLOR_GRADIENT_TYPE_SOLID = "solid";
    public static final String WATCHFACE_ELEMENT_COLOR_GRADIENT_TYPE_LINEAR_HORIZONTAL = "linear_horizontal";
    public static final String WATCHFACE_ELEMENT_COLOR_GRADIENT_TYPE_LINEAR_VERTICAL = "linear_vertical";
    public static final String WATCHFACE_ELEMENT_COLOR_GRADIENT_TYPE_RADIAL = "radial";

    @Expose
    @SerializedName("gradient")
    private String gradient;

    @Expose
    @SerializedName("colors")
    private int[] colors;

    @Expose
    @SerializedName("positions")
    private float[] positions;

    public WatchFaceColor()
    {
        this(WATCHFACE_ELEMENT_COLOR_GRADIENT_TYPE_SOLID, new int[]{0}, new float[]{0.0f});
    }

    public WatchFaceColor(String gradient, int[] colors, float[] positions)
    {
        this.gradient = gradient;
        this.colors = colors;
        this.positions = positions;
    }

    public static WatchFaceColor createSolid(int color)
    {
        return new WatchFaceColor(WATCHFACE_ELEMENT_COLOR_GRADIENT_TYPE_SOLID, new int[]{color}, new float[]{0.0f});
    }

    public static WatchFaceColor createSolidTransparent()
    {
        return createSolid(0);
    }

    // Appends a stop that repeats the last color and sits halfway between the previous last
    // position and 1, truncated to two decimals. If the previous last stop was exactly 1, that
    // stop is first moved halfway back toward the stop before it. Example: [0, 1] becomes [0, 0.5,
    // 0.75], and [0] becomes [0, 0.5]. Needs at least one color and one position.
    public void addLast()
    {
        setColors(Arrays.copyOf(this.colors, this.colors.length + 1));
        this.colors[this.colors.length - 1] = this.colors[this.colors.length - 2];
        setPositions(Arrays.copyOf(this.positions, this.positions.length + 1));
        float last = this.positions[this.positions.length - 2];
        if (this.positions.length > 2 &&
                Float.compare(last, 1.0f) == 0)
        {
            last = (int)(100.0f * (((last - this.positions[this.positions.length - 3]) / 2.0f) +
                    this.positions[this.positions.length - 3])
            ) / 100.0f;
            this.positions[this.positions.length - 2] = last;
        }
        last = (int)(100.0f * (((1.0f - last) / 2.0f) +
                last)
        ) / 100.0f;
        this.positions[this.positions.length - 1] = last;
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public WatchFaceColor clone()
            throws CloneNotSupportedException
    {
        // Copies both arrays, so editing the clone's stops leaves this object unchanged; the
        // gradient string is shared, and strings are immutable.
        WatchFaceColor clone = (WatchFaceColor)super.clone();
        clone.setColors(this.getColors().clone());
        clone.setPositions(this.getPositions().clone());
        return clone;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        WatchFaceColor that = (WatchFaceColor)o;

        // gradient must be non-null here and in hashCode.
        if (!this.gradient.equals(that.gradient))
        {
            return false;
        }
        if (!Arrays.equals(this.colors, that.colors))
        {
            return false;
        }
        return Arrays.equals(this.positions, that.positions);
    }

    // Trims both arrays to the shorter length. For linear and radial gradients it then pads each
    // array to two entries, repeating the first color or adding a stop at 1. Example: radial with
    // colors [5] and positions [0.2, 0.8] becomes [5, 5] and [0.2, 1]. Solid fills are only
    // trimmed. At least one entry must remain, and gradient must be non-null for the switch.
    public void fixColorsAndPositionsLength()
    {
        if (this.colors.length != this.positions.length)
        {
            int min = Math.min(this.colors.length, this.positions.length);
            this.setColors(Arrays.copyOf(this.colors, min));
            this.setPositions(Arrays.copyOf(this.positions, min));
        }

        switch (this.gradient)
        {
            case WATCHFACE_ELEMENT_COLOR_GRADIENT_TYPE_LINEAR_HORIZONTAL:
            case WATCHFACE_ELEMENT_COLOR_GRADIENT_TYPE_LINEAR_VERTICAL:
            case WATCHFACE_ELEMENT_COLOR_GRADIENT_TYPE_RADIAL:
            {
                if (this.colors.length < 2)
                {
                    this.colors = new int[]{colors[0], colors[0]};
                }
                if (this.positions.length < 2)
                {
                    this.positions = new float[]{positions[0], 1.0f};
                }
            }
            break;
            default:
                break;
        }
    }

    public int[] getColors()
    {
        return this.colors;
    }

    public void setColors(int[] colors)
    {
        this.colors = colors;
    }

    public String getGradient()
    {
        return this.gradient;
    }

    public void setGradient(String gradient)
    {
        this.gradient = gradient;
    }

    public float[] getPositions()
    {
        return this.positions;
    }

    public void setPositions(float[] positions)
    {
        this.positions = positions;
    }

    @Override
    public int hashCode()
    {
        int result = this.gradient.hashCode();
        result = 31 * result + Arrays.hashCode(this.colors);
        result = 31 * result + Arrays.hashCode(this.positions);
        return result;
    }

    // Removes index pos from each array separately, and only while that array has more than two
    // entries, so a gradient never drops below two stops. If the arrays differ in length, one may
    // shrink while the other does not.
    public void remove(int pos)
    {
        if (this.colors.length > 2)
        {
            ArrayList<Integer> intList = new ArrayList<>();
            for (final int elem : colors)
            {
                intList.add(elem);
            }
            // An int argument selects List.remove(int index), so this drops the element at pos,
            // not a value equal to pos.
            intList.remove(pos);
            this.colors = Ints.toArray(intList);
        }
        if (this.positions.length > 2)
        {
            ArrayList<Float> floatList = new ArrayList<>();
            for (final float elem : this.positions)
            {
                floatList.add(elem);
            }
            floatList.remove(pos);
            this.positions = Floats.toArray(floatList);
        }
    }
}
