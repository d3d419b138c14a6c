/*
 * Groups a service UUID, a characteristic UUID, an int opcode and a byte payload in final fields;
 * the payload array is stored as passed, not copied.
 */
package app.device;

import java.util.UUID;

public final class GattWriteRequest {

    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final int opcode;
    public final byte[] payload;

    public GattWriteRequest(UUID serviceUuid, UUID characteristicUuid, int opcode, byte[] payload) {
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.opcode = opcode;
        this.payload = payload;
    }
}
