/* Stand-in for a bundled HTTP client's builder of named values (renamed package); called members only. */
package requests;

import java.util.List;
import java.util.Set;

/** Values kept by name, each name with a list of values. */
public interface RequestType {
    boolean contains(String name);

    List getList(String name);

    Set names();

    Set entries();

    void clear();

    boolean isEmpty();

    void addAllValues(String name, Iterable values);

    /** Whether names are told apart without regard to case. */
    boolean isActive();
}
