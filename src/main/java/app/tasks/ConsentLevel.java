/*
 * Lists three consent levels in declared order: none, integration and all.
 */
package app.tasks;

public enum ConsentLevel {
    NONE,
    INTEGRATION,
    ALL;

    ConsentLevel() {
    }
}
