/*
 * Empty marker interface with no methods; RootComponent implements it.
 */
package app.di;

public interface ComponentScope {}
