/* Stand-in for a bundled appcompat internal (a menu row view, named so in the tree); called members only. */
package app.base;

/** A row view that shows one menu item. */
public interface BloodPressureRecord {
    void initialize(YearlySleepFragment item, int menuType);
}
