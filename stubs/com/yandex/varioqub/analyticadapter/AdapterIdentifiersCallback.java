// Stand-in for the remote-config SDK's analytics adapter callback (an outside SDK that is not
// linked): it receives one identifier, or the reason none could be had.
package com.yandex.varioqub.analyticadapter;

public interface AdapterIdentifiersCallback {
    void onSuccess(String identifier);

    void onError(String reason);
}
