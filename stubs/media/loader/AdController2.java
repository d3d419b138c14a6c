/* Stand-in for a bundled image loader's data opener (renamed package); called members only. */
package media.loader;

/** What a model loader opens its models with; none of its members is called. */
public interface AdController2 {
}
