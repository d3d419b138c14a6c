/*
 * Holds one shared instance whose manager field stays null until assigned.
 */
package app.singleton;

import app.unzip.ZipUnzipManager;

public final class SingletonHolder {
    public static final SingletonHolder instance = new SingletonHolder();
    public ZipUnzipManager manager;
}
