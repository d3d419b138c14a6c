/* Stand-in for the BidMachine analytics SDK's command helper (in no file of the tree): the command
 * line LogFileReader runs for a log; its text is the SDK's and not in the app, so the log's name is
 * handed back as it is given. */
package io.bidmachine.analytics.internal.util

internal fun buildCommand(name: String): String = name
