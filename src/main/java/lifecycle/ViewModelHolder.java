package lifecycle;

/**
 * A type that ads.adapter.ArchiveUtils is declared as; it declares no members because no caller
 * uses any.
 */
public interface ViewModelHolder {
}
