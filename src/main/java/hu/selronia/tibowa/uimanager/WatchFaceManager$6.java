/*
 * Gson serializer for a Float that returns null for a null or zero value, so only non-zero values
 * become JSON numbers.
 */
package hu.selronia.tibowa.uimanager;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WatchFaceManager$6 implements JsonSerializer
{

    public WatchFaceManager$6()
    {
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
        Float number = (Float) src;
        if (number != null)
        {
            // Math.signum gives 0 for both 0.0 and -0.0, so both return null; the signum of NaN is
            // NaN, so NaN is still written.
            if (Math.signum(number) == 0) return null; else return new JsonPrimitive(number);
        }
        else return null;
    }
}
