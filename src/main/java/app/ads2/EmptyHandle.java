/*
 * Member-less final class; RequestExecutor stores one and hands it to each ExecutionTask.
 */
package app.ads2;

public final class EmptyHandle {
}
