/*
 * Base for advertising-data providers: subclasses read data from a context and may throw
 * IOException, and each instance has a flag that starts true.
 */
package io.bidmachine;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class b_2 {

    public final AtomicBoolean throws_ = new AtomicBoolean(true);

    public abstract AdvertisingDataManager.AdvertisingData throws_(Context context) throws IOException;

}
