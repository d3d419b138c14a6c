/* Stand-in for a bundled library internal (machine-made name) that SortComparator orders; called members only. */
package formatting;

public final class FormatterFactory {
    public final int value;

    public FormatterFactory(int value) {
        this.value = value;
    }
}
