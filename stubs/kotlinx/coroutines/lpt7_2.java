/* Stand-in for a bundled kotlinx.coroutines internal (machine-made name); called members only. */
package kotlinx.coroutines;

public class lpt7_2 {
}
