package loading;

/**
 * A unit of loading work that a LoadCallback is told about.
 */
public interface LoadTask {
}
