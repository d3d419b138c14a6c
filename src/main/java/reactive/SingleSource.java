package reactive;

/** Represents a source for a single value or an error. */
public interface SingleSource {}
