/*
 * Plain mutable holder grouping a flag listener, a cache policy and a service API reference, with
 * no behavior.
 */
package app.ignite;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import app.ignite.service.FlagSettingListener;
import app.ignite.settings.CachePolicy;

public final class IgniteHolder {
    public FlagSettingListener connector;
    public CachePolicy settings;
    public IIgniteServiceAPI serviceApi;
}
