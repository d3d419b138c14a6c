/*
 * Checked exception built from a BaseElement; it carries no message or cause.
 */
package media.container;

public class ParseException2 extends Exception {

    private ParseException2() {
    }


    public ParseException2(BaseElement element) {
        this();
    }
}
