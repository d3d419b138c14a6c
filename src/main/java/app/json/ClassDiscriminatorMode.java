/*
 * Three modes for the class discriminator; the default JSON format uses POLYMORPHIC.
 */
package app.json;

public enum ClassDiscriminatorMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
    ;
}
