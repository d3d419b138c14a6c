// Stand-in for a bundled library internal (machine-made name): the shared default
// storage.ResourceCache holds as its path. Called members only.
package formatter;

public final class FormatterFactory {
    public static final FormatterFactory instance = new FormatterFactory();
}
