/*
 * Common type for profile states stored in profileState and tested by ProfileResultFilter.
 */
package com.appodeal.advertising;

public interface ProfileStatus {
}
