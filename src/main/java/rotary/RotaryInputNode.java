/*
 * Subclass of nul holding one public, mutable Function1 handler.
 */
package rotary;

import androidx.compose.ui.nul;

import kotlin.jvm.functions.Function1;

public final class RotaryInputNode extends nul {
    public Function1 handler;
}
