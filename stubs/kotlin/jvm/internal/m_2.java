/* Stand-in for a bundled Kotlin stdlib internal (machine-made name); called members only. */
package kotlin.jvm.internal;

/** The reflection factory (the stdlib's own, as it is). */
public class m_2 extends ReflectionFactory {
}
