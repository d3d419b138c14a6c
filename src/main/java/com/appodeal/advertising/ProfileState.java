/*
 * Two shared ProfileState markers, told apart only by object identity.
 */
package com.appodeal.advertising;

public final class ProfileState implements ProfileStatus {
    public static final ProfileState LOADING = new ProfileState();
    public static final ProfileState DEFAULT = new ProfileState();
}
