/*
 * Empty marker interface; TaskViewModel passes its class to Transport.get as a lookup key.
 */
package app.viewmodel;

public interface Action {}
