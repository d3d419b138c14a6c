/*
 * Value type for an image saved to disk: two results are equal exactly when their path strings
 * match, and hashCode follows the path so equal results hash alike.
 */
package com.appodeal.ads.nativead.downloader;

public final class ImagePathResult implements ImageResult {

    public final String path;

    public ImagePathResult(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImagePathResult) {
                ImagePathResult path = (ImagePathResult) other;
                if (this.path.equals(path.path)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        // Renders as Path(imagePath=/some/file.png) for a path of /some/file.png.
        return "Path(imagePath=" + this.path + ")";
    }
}
