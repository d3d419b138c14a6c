/* Stand-in for a bundled Glide GIF internal (named so in the tree); called members only. */
package gif.stream;

/** One decoded GIF frame waiting to be shown or cleared (the frame loader's target). */
public class FlagSettingListener {
}
