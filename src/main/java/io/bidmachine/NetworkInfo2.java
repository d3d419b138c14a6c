/*
 * An immutable value holding one network's name, version, class path and SDK version, as parsed
 * and cached by NetworkConfigLoader.
 */
package io.bidmachine;

public final class NetworkInfo2 {

    public final String classPath;
    public final String name;
    public final String version;
    public final String sdkVersion;

    public NetworkInfo2(final String name, final String version, final String classPath, final String sdkVersion) {
        this.name = name;
        this.version = version;
        this.classPath = classPath;
        this.sdkVersion = sdkVersion;
    }
}
