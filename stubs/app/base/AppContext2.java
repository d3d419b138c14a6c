/* Stand-in for a bundled appcompat internal (a menu, named so in the tree); called members only. */
package app.base;

import java.util.ArrayList;

/** A menu's items that are not shown as actions, and the one item that is expanded (null: none). */
public class AppContext2 {
    public final ArrayList<YearlySleepFragment> nonActionItems = new ArrayList<>();
    public YearlySleepFragment expandedItem;

    public ArrayList<YearlySleepFragment> getNonActionItems() {
        return nonActionItems;
    }

    public YearlySleepFragment getExpandedItem() {
        return expandedItem;
    }
}
