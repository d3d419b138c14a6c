/*
 * Holds fixed SDK name and version strings, with spaces in the name replaced by underscores and
 * the name cut to its first 50 characters.
 */
package app.tasks;

public final class SdkInfo {
    public final String sdkName;
    public final String sdkVersion;
    public final String adapterVersion;

    public SdkInfo() {
        String name = "Bidon".replace(" ", "_");
        if (name.length() > 50) {
            name = name.substring(0, 50);
        }

        this.sdkName = name;
        this.sdkVersion = "0.13.0";
        this.adapterVersion = "9.10.2.0";
    }
}
