/*
 * Holds one hh_preference row, where the type tag says which value field is meaningful: byte,
 * short, int and long share longValue, and float and double share doubleValue. Each typed
 * constructor sets the matching tag. The no-arg constructor leaves everything null or zero for
 * callers that set the key and tag themselves.
 */
package hu.selronia.tibowa.db;

public final class PreferenceEntity {

    public String key;
    public String type;
    public double doubleValue;
    public long longValue;
    public String stringValue;
    public boolean booleanValue;

    public PreferenceEntity(String key, boolean booleanValue) {
        this.key = key;
        this.type = "boolean";
        this.booleanValue = booleanValue;
    }

    public PreferenceEntity(String key, int intValue) {
        this.key = key;
        this.type = "int";
        this.longValue = intValue;
    }

    public PreferenceEntity(String key, long longValue) {
        this.key = key;
        this.type = "long";
        this.longValue = longValue;
    }

    public PreferenceEntity(String key, float floatValue) {
        this.key = key;
        this.type = "float";
        // A float widens to double exactly, so the (float) cast on read gives back the same float;
        // 0.1f is stored as 0.10000000149011612 and reads back as 0.1f.
        this.doubleValue = floatValue;
    }

    public PreferenceEntity(String key, String stringValue) {
        this.key = key;
        this.type = "String";
        this.stringValue = stringValue;
    }

    public PreferenceEntity() {
    }

    @Override
    public String toString() {
        return "PreferenceEntity{" +
                "key='" + key + '\'' +
                ", type='" + type + '\'' +
                ", text='" + stringValue + '\'' +
                ", integer=" + longValue +
                ", real=" + doubleValue +
                ", boolean=" + booleanValue +
                '}';
    }
}
