/*
 * Two load modes, preloading or streaming, with no key or extra data.
 */
package ads.model;

public enum LoadMode
{
    PRELOAD, 
    STREAM
}
