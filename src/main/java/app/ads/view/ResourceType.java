package app.ads.view;

import java.util.List;

/**
 * One event of a splice schedule with its component list.
 */
public final class ResourceType {
    public final List components;

    public ResourceType(List components) {
        this.components = components;
    }
}
