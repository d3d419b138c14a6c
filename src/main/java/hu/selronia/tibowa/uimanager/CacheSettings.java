/*
 * A Gson TypeAdapter that stores a FontFamily as its family-name string and rebuilds it with
 * FontFamily.fromFamilyName. A JSON null maps to a null value both ways.
 */
package hu.selronia.tibowa.uimanager;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import watchface.FontFamily;

import java.io.IOException;

public class CacheSettings extends TypeAdapter<Object> {

    @Override
    public Object read(JsonReader jr) throws IOException
    {
        if (jr.peek() == JsonToken.NULL) {
            jr.nextNull();
            return null;
        }

        // JsonReader.nextString throws IllegalStateException if the token is an object, an array
        // or a boolean.
        return FontFamily.fromFamilyName(jr.nextString());
    }

    @Override
    public void write(final JsonWriter jw, Object value) throws IOException
    {
        if (value == null)
        {
            jw.nullValue();
            return;
        }

        var fontId = (FontFamily) value;

        jw.value(fontId.getFamilyName());
    }
}
