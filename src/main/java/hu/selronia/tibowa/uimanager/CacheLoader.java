/*
 * A Gson TypeAdapter for WatchFaceColor that accepts two JSON shapes. A bare number becomes a
 * solid colour, and an object is parsed field by field with the supplied Gson. Writing always
 * produces the object form, or a JSON null.
 */
package hu.selronia.tibowa.uimanager;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import hu.selronia.tibowa.model.WatchFaceColor;

import java.io.IOException;

public final class CacheLoader extends TypeAdapter<Object>
{
    public final Gson gson;

    public CacheLoader(Gson gson)
    {
        this.gson = gson;
    }

    @Override
    public Object read(JsonReader jr) throws IOException
    {
        if (jr.peek() == JsonToken.NULL)
        {
            jr.nextNull();
            return null;
        }

        // For example, 255 is read as an int and passed to createSolid.
        if (jr.peek() == JsonToken.NUMBER)
        {
            return WatchFaceColor.createSolid(jr.nextInt());
        }

        if (jr.peek() == JsonToken.BEGIN_OBJECT)
        {
            return gson.fromJson(jr, WatchFaceColor.class);
        }

        // Any other token, such as a string or an array, falls back to a transparent solid colour.
        return WatchFaceColor.createSolidTransparent();
    }

    @Override
    public void write(final JsonWriter jw, Object value) throws IOException
    {
        if (value == null)
        {
            jw.nullValue();
            return;
        }

        // Any value that is not a WatchFaceColor throws ClassCastException here.
        var watchFaceColor = (WatchFaceColor) value;

        // jsonValue writes the serialized text as raw JSON, so the colour appears as a nested
        // object and not as a quoted string.
        jw.jsonValue(gson.toJson(watchFaceColor, WatchFaceColor.class));
    }

}
