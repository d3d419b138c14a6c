package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's renderer configuration, handed to show and onRendererReady;
 * no caller reads a member of it.
 */
public class RendererConfiguration {
}
