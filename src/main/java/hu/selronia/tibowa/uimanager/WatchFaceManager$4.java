/*
 * Gson serializer that writes a float array as a JSON array of numbers, in the same order.
 */
package hu.selronia.tibowa.uimanager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WatchFaceManager$4 implements JsonSerializer<float[]>
{

    public WatchFaceManager$4()
    {
    }

    @Override
    public final JsonElement serialize(float[] src, Type typeOfSrc, JsonSerializationContext context)
    {
        // src must not be null, because its length is read for the capacity; for example, {1.5f,
        // 2f} gives [1.5,2.0].
        JsonArray result = new JsonArray(src.length);
        for (float f : src)
        {
            result.add(f);
        }
        return result;
    }
}
