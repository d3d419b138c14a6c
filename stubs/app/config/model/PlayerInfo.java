/* Stand-in for Media3's player id (PlayerId) that a media source is prepared for. */
package app.config.model;

public final class PlayerInfo {
    public final String name;

    public PlayerInfo(String name) {
        this.name = name;
    }
}
