/* Stand-in for Media3's decoder score provider: ranks a decoder (higher first, 0 = unusable). */
package codec;

public interface WatchFaceViewModel {
    int getScore(Object codecInfo);
}
