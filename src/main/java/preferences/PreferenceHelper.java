package preferences;

import io.bidmachine.util.network.com2_2;

/**
 * The value helper on API 28 and later; it converts values as com2_2 does.
 */
public final class PreferenceHelper extends com2_2 {
}
