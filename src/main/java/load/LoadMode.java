/*
 * Three loading modes, FullLoad, Stream and PartialLoad, with no attached behavior.
 */
package load;

public enum LoadMode
{
    FullLoad, Stream, PartialLoad
}
