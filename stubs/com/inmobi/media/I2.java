// Stand-in for an InMobi SDK internal (the SDK is not in the tree): the receiver of the SDK lambda
// that the minifier merged into the app's DB query dispatcher androidx.work.impl.model.com8_2.
package com.inmobi.media;

public class I2 {
}
