package yads;

import android.os.Bundle;

/**
 * Stand-in for the Yandex ads SDK's internal restorer interface: builds an object from its bundle.
 */
public interface nq {
    oq fromBundle(Bundle bundle);
}
