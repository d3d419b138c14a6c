/* Stand-in for a bundled Sentry internal (machine-made name: the envelope cache); called members only. */
package io.sentry.cache;

/** Where envelopes are kept until they are sent. */
public interface com5_2 {
}
