/*
 * Single-method interface that maps a raw List to an Object result.
 */
package download;

import java.util.List;

public interface ListCopier { Object copy(List list); }
