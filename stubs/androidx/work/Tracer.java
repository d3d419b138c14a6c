// Stand-in for WorkManager's Tracer (work-runtime 2.10; the served 2.9.1 has none): the trace
// sections an operation runs in. Called members only.
package androidx.work;

public interface Tracer {
    boolean isEnabled();

    void beginSection(String label);

    void endSection();
}
