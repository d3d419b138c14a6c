/*
 * Provides one shared RuleDefaults instance, and the class holds no state of its own.
 */
package rule;

public final class RuleDefaults {
    public static final RuleDefaults instance = new RuleDefaults();
}
