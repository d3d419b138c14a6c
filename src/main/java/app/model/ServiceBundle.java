/*
 * Groups a service client, store and handler into one holder whose final fields keep the
 * references given to the constructor.
 */
package app.model;

import client.ServiceClient;

import service.ServiceHandler;
import service.ServiceStore;

public final class ServiceBundle {
    public final ServiceHandler handler;
    public final ServiceStore store;
    public final ServiceClient client;

    public ServiceBundle(ServiceClient client, ServiceStore store, ServiceHandler handler) {
        this.client = client;
        this.store = store;
        this.handler = handler;
    }
}
