/*
 * Empty marker interface with no methods or constants to implement.
 */
package ads.pricing;

public interface ParamsMarkerThree {}
