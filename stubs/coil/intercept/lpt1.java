/* Stand-in for Coil's interceptor chain (Interceptor.Chain). */
package coil.intercept;

public interface lpt1 {
}
