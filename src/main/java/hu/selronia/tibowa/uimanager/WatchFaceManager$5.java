/*
 * Gson serializer that writes an int array as a JSON array of numbers, in the same order.
 */
package hu.selronia.tibowa.uimanager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WatchFaceManager$5 implements JsonSerializer<int[]>
{

    public WatchFaceManager$5()
    {
    }

    @Override
    public final JsonElement serialize(int[] src, Type typeOfSrc, JsonSerializationContext context)
    {
        // src must not be null, because its length is read for the capacity; for example, {3, 0,
        // 7} gives [3,0,7], with zeros kept.
        JsonArray result = new JsonArray(src.length);
        for (int i : src)
        {
            result.add(i);
        }
        return result;
    }
}
