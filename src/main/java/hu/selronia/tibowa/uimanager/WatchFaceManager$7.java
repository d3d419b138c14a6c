/*
 * Gson serializer for an Integer that returns null for a null or zero value, and a JSON number
 * otherwise.
 */
package hu.selronia.tibowa.uimanager;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WatchFaceManager$7 implements JsonSerializer
{

    public WatchFaceManager$7()
    {
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
        // The value must be an Integer for this cast; 5 becomes the primitive 5, while 0 gives the
        // same null result as a null input.
        Integer number = (Integer) src;
        if (number != null)
        {
            if (number == 0) return null; else return new JsonPrimitive(number);
        }
        else return null;
    }
}
