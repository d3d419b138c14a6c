/*
 * A Gson TypeAdapter that writes a FontFamily as its family name and reads it back through
 * FontFamily.fromFamilyName. A JSON null maps to a Java null in both directions.
 */
package hu.selronia.tibowa.uimanager;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import watchface.FontFamily;

import java.io.IOException;

public class ElementKeyTypeAdapterAlt extends TypeAdapter<Object>
{
    @Override
    public Object read(JsonReader jr) throws IOException
    {
        if (jr.peek() == JsonToken.NULL) {
            jr.nextNull();
            return null;
        }

        // An object, array or boolean token here makes nextString throw IllegalStateException.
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

        FontFamily fontId = (FontFamily) value;

        jw.value(fontId.getFamilyName());
    }
}
