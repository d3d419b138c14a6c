package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

/**
 * Runtime retention lets reflection read the chosen serializer class at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializerAnnotation {

    /**
     * Serializer class to use; {@link KSerializer} itself when none is given.
     */
    public Class with() default KSerializer.class;
}
