/* Stand-in for a merged request-service class the image loader role is built with; nothing reads it. */
package io.sentry.config;

public final class com4_2 {
}
