/* Stand-in for the ad SDK's bundled copy of Media3's DRM init data (DrmInitData): the scheme data a track carries. */
package io.bidmachine.media3.common;

public final class DrmInitData {
}
