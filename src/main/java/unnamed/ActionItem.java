package unnamed;

/** One app of a notification group as its row shows it: the package its rule names. */
public final class ActionItem {
    public final long ruleId;
    public final String packageName;

    public ActionItem(long ruleId, String packageName) {
        this.ruleId = ruleId;
        this.packageName = packageName;
    }
}
