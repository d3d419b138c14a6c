/*
 * Empty interface: it declares no methods, so any class can implement it.
 */
package app.task;

public interface TaskCallback {
}
