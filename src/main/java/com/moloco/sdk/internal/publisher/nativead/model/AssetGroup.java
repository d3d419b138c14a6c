/*
 * Pairs a name with a list of items. The constructor's variant argument picks a switch branch, but
 * both branches store the same two fields the same way.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import java.util.List;

public final class AssetGroup {
    public final List items;
    public final String name;

    public AssetGroup(int variant, String name, List items) {
        switch (variant) {
            case 1:
                this.name = name;
                this.items = items;
                return;
            default:
                this.name = name;
                this.items = items;
                return;
        }
    }
}
