/*
 * Gson serializer for a set of strings that returns null when the set is null or empty, and a JSON
 * array otherwise.
 */
package hu.selronia.tibowa.uimanager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Set;

class WatchFaceManager$8 implements JsonSerializer
{

    public WatchFaceManager$8()
    {
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
        Set<String> set = (Set<String>) src;
        if (set != null && !set.isEmpty())
        {
            JsonArray result = new JsonArray();
            for (String s: set)
            {
                // Each string goes through the context, so any serializer registered for String
                // applies; the order follows the set's iterator, e.g. a sorted set {"a","b"} gives
                // ["a","b"].
                result.add(context.serialize(s));
            }
            return result;
        }
        else return null;
    }
}
