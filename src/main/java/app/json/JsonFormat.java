/*
 * Base for a JSON format object that pairs a configuration with a serializers module and converts
 * values to and from strings. encodeToString borrows a 128-slot char array from a shared pool for
 * its writer and returns it in a finally block, so the buffer goes back to the pool even when
 * serialization throws. decodeFromString builds a lexer over the input and a decoder in OBJ mode,
 * reads one value, then closes the lexer.
 */
package app.json;

import androidx.compose.animation.core.j1_2;

import app.adapter3.MultiRoleAdapter;

import binding.MainLayoutBinding;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.internal.com7;
import kotlinx.serialization.json.internal.com8_2;
import kotlinx.serialization.json.internal.l;
import kotlinx.serialization.json.internal.p_2;
import kotlinx.serialization.json.internal.prn_2;
import kotlinx.serialization.json.internal.r_2;

import lexer.AbstractJsonLexer;

import serial.modules.EmptyModule;

public abstract class JsonFormat {

    public static final DefaultJson DEFAULT;

    static {
        // The default instance takes ten configuration values, among them a four-space indent,
        // "type" as the discriminator name and POLYMORPHIC mode, plus an empty module.
        DEFAULT = new DefaultJson(new JsonConfiguration(false, false, false, false, false, true, "    ", "type", true, ClassDiscriminatorMode.POLYMORPHIC), EmptyModule.INSTANCE);
    }

    public final JsonConfiguration configuration;
    public final MainLayoutBinding serializersModule;
    public final MultiRoleAdapter charPool;

    public JsonFormat(JsonConfiguration configuration, MainLayoutBinding modules) {
        this.configuration = configuration;
        this.serializersModule = modules;
        this.charPool = new MultiRoleAdapter(2);
    }

    public final String encodeToString(KSerializer serializer, Object value) {
        serializer.getClass();

        j1_2 writer = new j1_2(6);
        com7 pool = com8_2.extends_;
        writer.c = pool.finally_(128);
        try {
            prn_2.private__2(this, writer, serializer, value);
            return writer.toString();
        } finally {
            pool.default_((char[]) writer.c);
        }
    }

    public final Object decodeFromString(String input, KSerializer serializer) {
        serializer.getClass();
        input.getClass();
        AbstractJsonLexer lexer = (AbstractJsonLexer) new p_2(input);
        Object decoded = new l(this, r_2.OBJ, (AbstractJsonLexer) lexer, serializer.getDescriptor(), null).native__2(serializer);
        lexer.close();
        return decoded;
    }
}
