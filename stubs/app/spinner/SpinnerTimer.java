/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. The timer of an ad's progress spinner: the controller and view it ticks for, elapsed and total ms. */
package app.spinner;

public class SpinnerTimer {
    public Object controller;
    public Object view;
    public long elapsed;
    public long duration;
}
