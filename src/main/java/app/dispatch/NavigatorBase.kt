package app.dispatch

import android.os.Bundle
import app.core.NavigationExtras
import app.util3.ExceptionThrower
import common.Failures

/**
 * A state must be attached with setState before navigate, popBackStack or pushEntry are used,
 * because each of them calls getState.
 */
public abstract class NavigatorBase {
    /**
     * Whether [setState] has been called at least once on this navigator.
     */
    @JvmField
    public var isStateSet: Boolean = false

    @JvmField
    public var state: StateHolder? = null

    /**
     * Gets the navigation state.
     * Fails if [setState] has not been called yet.
     */
    public fun getState(): StateHolder {
        return state ?: ExceptionThrower.throwCustom("You cannot access the Navigator's state until the Navigator is attached")
    }

    public abstract fun createDestination(): ViewModelOwner

    /**
     * Navigates to the given entries.
     *
     * Each entry is prepared through [prepareEntry]; entries for which it returns null are skipped,
     * and every remaining entry is pushed onto the state.
     *
     * @param entries list of entries to navigate to via this navigator
     * @param state options passed on to [prepareEntry]
     */
    public open fun navigate(
        entries: List<Listener>,
        state: AdHolder?,
        extras: NavigationExtras?
    ) {
        // The sequence is lazy, so for each entry a changed record is pushed through pushEntry
        // right before the loop below pushes that same result. The two pushes alternate entry by
        // entry rather than in two passes.
        val filteredEntries =
            entries.asSequence().mapNotNull { entry ->
                val destination = entry.entry
                val initialEntry = entry.entryOrNull ?: return@mapNotNull null
                val navigatedEntry =
                    this@NavigatorBase.prepareEntry(
                        entry = initialEntry,
                        restoreArgs = destination.route(),
                        state = state,
                    ) ?: return@mapNotNull null
                if (navigatedEntry == initialEntry) {
                    // The original entry is reused when the prepared destination is unchanged.
                    entry
                } else {
                    this@NavigatorBase.getState().pushEntry(navigatedEntry, navigatedEntry.copyArguments(destination.route()))
                }
            }
        for (record in filteredEntries) {
            getState().push(record)
        }
    }

    /**
     * Returns null by default.
     */
    public open fun getDefaultArguments(): Bundle? = null

    /**
     * Prepares a [ViewModelOwner] before it is added to the back stack during [navigate].
     *
     * @param entry [ViewModelOwner] to prepare
     * @param restoreArgs arguments used for navigation.
     * @param state options for the navigation.
     * @return the [ViewModelOwner] to be added to the back stack, or null to skip it.
     */
    public open fun prepareEntry(
        entry: ViewModelOwner,
        restoreArgs: Bundle?,
        state: AdHolder?,
    ): ViewModelOwner? = entry

    /**
     * Pops the back stack down to [listener], which must be on the back stack.
     *
     * Walks the back stack from the top while [canContinuePop] returns `true`
     * and hands the last visited entry to the state.
     */
    public open fun popBackStack(listener: Listener, popUpTo: Boolean) {
        // The contains() check makes sure the walk below meets listener before the list runs out.
        val backStack = getState().backStackHolder.stack.value as List<Listener>
        if (backStack.contains(listener)) {
            val iterator = backStack.listIterator(backStack.size)
            var sharedElemEntry: Listener? = null
            // With the default canContinuePop the loop always stops at listener. An override that
            // returns false earlier hands over the last entry visited, or nothing if no entry was
            // visited.
            while (canContinuePop()) {
                sharedElemEntry = iterator.previous()
                if (sharedElemEntry == listener) {
                    break
                }
            }
            if (sharedElemEntry != null) {
                getState().setState(sharedElemEntry, popUpTo)
            }
            return
        }
        Failures.fail("popBackStack was called with ", listener, " which does not exist in back stack ", backStack)
    }

    public open fun canContinuePop(): Boolean {
        return true
    }

    /**
     * Attaches [state] to this navigator; it is then returned by [getState].
     */
    public open fun setState(state: StateHolder) {
        this.state = state
        this.isStateSet = true
    }

    /**
     * Does nothing by default.
     */
    public open fun onSaveState(args: Bundle) {}

    /**
     * Prepares the entry's destination with default options and no arguments,
     * then hands [backStackEntry] to the state's [StateHolder.pop].
     * Does nothing when the entry has no destination.
     */
    public open fun pushEntry(backStackEntry: Listener) {
        val entry = backStackEntry.entryOrNull ?: return
        val popUpTo =
            NavOptionsWithPopUpToSaveStateImpl().also {
                it.isRestored = true
                it.isPopped = false
                it.index = -1
                it.flag = false
                it.flagAlt = false
            }
        prepareEntry(
            entry = entry,
            restoreArgs = null,
            state = popUpTo.state,
        )
        getState().pop(backStackEntry)
    }
}
