/*
 * Gson serializer for an Integer-keyed map that returns null for a null or empty map.
 */
package hu.selronia.tibowa.uimanager;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

class WatchFaceManager$9 implements JsonSerializer
{

    public WatchFaceManager$9()
    {
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
        Map<Integer, Object> map = (Map<Integer, Object>) src;
        if (map != null && !map.isEmpty())
        {
            // A non-empty map goes back through the context, so Gson's own map handling and any
            // serializers registered for its values produce the result.
            return context.serialize(map);
        }
        else return null;
    }
}
