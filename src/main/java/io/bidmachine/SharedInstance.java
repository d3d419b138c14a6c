/*
 * Holds one app's event-sending state: the context, app id, a tracking object, two event lists
 * seeded from a migrated queue, an ActionRunnable sender built around this instance, the last send
 * time and the session state. buildNetworkInfo packs a network's name and versions into a protobuf
 * Value.
 */
package io.bidmachine;

import android.content.Context;

import app.sleep.ActionRunnable;

import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import java.util.LinkedList;
import java.util.Queue;

public final class SharedInstance {

    public final BidMachineTrackingObject trackingObject;
    public final LinkedList pendingEvents;
    public final LinkedList retryEvents;
    public final Context context;
    public final ActionRunnable eventSender;
    public final String appId;
    public long lastSentTime = 0L;
    public NetworkInitManager sessionState;

    public SharedInstance(Context context, String appId, Queue migrated) {
        this.context = context;
        this.appId = appId;
        this.trackingObject = new BidMachineTrackingObject();
        this.eventSender = new ActionRunnable(this);
        // Both lists start as separate copies of the migrated queue, so changes to one list do not
        // affect the other or the queue.
        this.pendingEvents = new LinkedList(migrated);
        this.retryEvents = new LinkedList(migrated);
    }


    /**
     * For example ("net", "1.0", "2.0") yields a struct Value {network: "net", network_version:
     * "1.0", network_adapter_version: "2.0"}; the protobuf builders reject null arguments.
     */
    public static Value buildNetworkInfo(String adapterName, String networkVersion, String adapterVersion) {
        Value adapterValue = Value.newBuilder().setStringValue(adapterName).build();
        Value networkValue = Value.newBuilder().setStringValue(networkVersion).build();
        Value adapterVersionValue = Value.newBuilder().setStringValue(adapterVersion).build();
        Struct struct = Struct.newBuilder()
                .putFields("network", adapterValue)
                .putFields("network_version", networkValue)
                .putFields("network_adapter_version", adapterVersionValue)
                .build();
        return Value.newBuilder()
                .setStructValue(struct)
                .build();
    }
}
