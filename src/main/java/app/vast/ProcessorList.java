/*
 * A raw ArrayList that starts with one EmptyHolder already in it.
 */
package app.vast;

import java.util.ArrayList;

import placeholder.EmptyHolder;

public class ProcessorList extends ArrayList {

    public ProcessorList() {
        this.add(new EmptyHolder());
    }
}
