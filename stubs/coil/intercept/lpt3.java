/* Stand-in for Coil's own interceptor chain (RealInterceptorChain): knows whether a placeholder came from the memory cache. */
package coil.intercept;

public final class lpt3 implements lpt1 {
    public final boolean while_;

    public lpt3(boolean placeholderCached) {
        this.while_ = placeholderCached;
    }
}
