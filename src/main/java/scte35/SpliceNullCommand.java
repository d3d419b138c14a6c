/*
 * Command with no fields, built by the parser for command type 0.
 */
package scte35;

public final class SpliceNullCommand extends SpliceCommand {
}
