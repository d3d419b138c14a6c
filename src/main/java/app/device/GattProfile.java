package app.device;

import java.util.UUID;

/** The watch's GATT service id as the device queries name it; the watch's value stands hidden here as in BandProtocol. */
public final class GattProfile {
    public static final UUID SERVICE_UUID = UUID.fromString("");

    private GattProfile() {
    }
}
