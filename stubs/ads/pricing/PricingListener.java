/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package ads.pricing;

public interface PricingListener {
    void onDestroy();
}
