/* Stand-in for emoji2's downloadable-font config (a bundled internal, named so in the tree); called members only. */
package app.font;

import app.emoji.FontMetadataLoader;

/** The emoji config of a font provider: the loader of its metadata. */
public final class FontProviderConfig {
    public final FontMetadataLoader loader;

    public FontProviderConfig(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
