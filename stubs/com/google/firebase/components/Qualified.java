/* Stand-in for Firebase's component runtime (the SDK is not in the app): a dependency's type with the annotation
 * that picks one of several of that type (an executor kind); no member of it is called. */
package com.google.firebase.components;

public final class Qualified<T> {
}
