/*
 * Holds the shared default ConfigParserLambda read by VideoRepository's constructor.
 */
package app.ads2;

public abstract class Constants2 {

    public static final ConfigParserLambda defaultMode = ConfigParserLambda.INSTANCE;
}
