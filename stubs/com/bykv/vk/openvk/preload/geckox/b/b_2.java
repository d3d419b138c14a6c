package com.bykv.vk.openvk.preload.geckox.b;

/**
 * Stand-in for the Pangle SDK's resource-package error (the SDK is not in the tree): an unchecked
 * exception with a message and a cause.
 */
public class b_2 extends RuntimeException {
    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
