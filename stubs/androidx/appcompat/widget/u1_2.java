/* Stand-in for a bundled appcompat internal (a menu's popup window, machine-made name); MenuHolder only holds it. */
package androidx.appcompat.widget;

public class u1_2 {
}
