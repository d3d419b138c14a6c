// Stand-in for an InMobi SDK internal (the SDK is not in the tree): the argument type of the lambda that
// the minifier merged into the app's app.dispatch2.ResourceBoolFunction (kind 0). No members are called.
package com.inmobi.media;

public final class gi_2 {
    private gi_2() {
    }
}
