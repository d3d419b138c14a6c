/*
 * Streams a firmware image to a watch over BLE GATT in two protocol variants chosen by chip type.
 * isSupported must run first: it reads the stored firmware version and dial parameters into
 * chipType, dfuSilent and firmwareHeader, then registers the GATT targets for every firmware
 * command. buildStartPayload performs the handshake and sets blockSize, blockOffset and maxPacket;
 * buildDataPayload is then called again and again, each call returning one chunk and advancing
 * progress and ackCount, with a block check at each block boundary and at the end. Any failed
 * write, missing reply or mismatched offset calls signalCancel.
 */
package app.device;

import android.app.PendingIntent;

import androidx.appcompat.app.Com1_2;

import com.google.common.primitives.Bytes;

import dial.DialPushInfo;
import dial.DialSpace;
import dial.FirmwareVersion;
import dial.IcType;
import dial.OtaCommand;

import hu.selronia.tibowa.WatchException;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.UUID;

public final class FirmwareTransfer extends Transport {
    /**
     * Added with 512 to the offset the device reports when checking position: 0 in normal mode, 12
     * in silent mode.
     */
    public int blockOffset;
    /**
     * Bytes sent between block checks: 2048 normal, 4096 silent, and for IC_568X first 14336 then
     * the value the device reports.
     */
    public int blockSize;
    /**
     * Taken from bit 16 of the firmware version; picks the silent handshake and the 524-byte start
     * offset.
     */
    public boolean dfuSilent;
    public DialSpace firmwareHeader;
    public IcType chipType;
    /**
     * Largest chunk handed out per write; 240 for the watch handshakes and at most 240 for
     * IC_568X.
     */
    public int maxPacket;

    @Override // app.device.Transport
    public final void onReset() {
        this.blockSize = 0;
        this.blockOffset = 0;
        this.firmwareHeader = null;
    }

    public final void putFirmwareCommands() {
        EnumMap<CommandType, GattWriteRequest> enumMap = this.bleDevice.getDeviceInfo().functionData;
        // Chip ordinals 0 to 3 use the main service with separate control and data
        // characteristics, ordinal 4 uses the OTA service with fixed 12-byte command frames, and
        // any higher ordinal registers nothing.
        int ordinal = this.chipType.ordinal();
        if (ordinal > 3) {
            if (ordinal != 4) {
                return;
            }
            enumMap.put(CommandType.NOTIFICATION_FETCH_FIRMWARE, new GattWriteRequest(PacketCodec.OTA_SERVICE_UUID, PacketCodec.OTA_NOTIFY_UUID, 0, null));
            enumMap.put(CommandType.FIRMWARE_START, new GattWriteRequest(PacketCodec.OTA_SERVICE_UUID, PacketCodec.OTA_WRITE_UUID, 0, new byte[]{1, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
            enumMap.put(CommandType.FIRMWARE_DATA, new GattWriteRequest(PacketCodec.OTA_SERVICE_UUID, PacketCodec.OTA_WRITE_UUID, 0, null));
            UUID otaService = PacketCodec.OTA_SERVICE_UUID;
            UUID otaWrite = PacketCodec.OTA_WRITE_UUID;
            // No finalize request is registered on the OTA path.
            enumMap.put(CommandType.FIRMWARE_FINALIZE, null);
            enumMap.put(CommandType.FIRMWARE_FINISH, new GattWriteRequest(otaService, otaWrite, 0, new byte[]{4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
            enumMap.put(CommandType.FIRMWARE_CANCEL, new GattWriteRequest(otaService, otaWrite, 0, new byte[]{5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
            return;
        }
        enumMap.put(CommandType.NOTIFICATION_FETCH_FIRMWARE, new GattWriteRequest(PacketCodec.SERVICE_UUID, PacketCodec.NOTIFY_UUID, 0, null));
        enumMap.put(CommandType.FIRMWARE_START, new GattWriteRequest(PacketCodec.SERVICE_UUID, PacketCodec.CONTROL_UUID, 0, new byte[]{9}));
        enumMap.put(CommandType.FIRMWARE_DATA, new GattWriteRequest(PacketCodec.SERVICE_UUID, PacketCodec.DATA_UUID, 0, null));
        UUID service = PacketCodec.SERVICE_UUID;
        UUID control = PacketCodec.CONTROL_UUID;
        enumMap.put(CommandType.FIRMWARE_FINALIZE, new GattWriteRequest(service, control, 0, new byte[0]));
        enumMap.put(CommandType.FIRMWARE_FINISH, new GattWriteRequest(service, control, 0, new byte[0]));
        enumMap.put(CommandType.FIRMWARE_CANCEL, new GattWriteRequest(service, control, 0, new byte[0]));
    }

    @Override // app.device.Transport
    public final byte[][] buildFinishPayload(CommandType commandType) {
        // Returns the command's payload with a null second element, or null when the command has
        // no payload.
        byte[] payload = commandType.getPayload(this.bleDevice);
        if (payload == null) {
            return null;
        }
        return new byte[][]{payload, null};
    }

    @Override // app.device.Transport
    public final byte[][][] buildInitPayload(CommandType commandType) {
        // Starting an init sequence resets block state; maxPacket stays 0 until buildStartPayload
        // sets it.
        this.blockSize = 0;
        this.blockOffset = 0;
        this.maxPacket = 0;
        byte[] payload = commandType.getPayload(this.bleDevice);
        // The init payload is wrapped as an INIT_DATA packet and returned as a single pair of the
        // packet and its checksum.
        byte[] packet = PacketCodec.buildPacket(PacketCodec.INIT_DATA, payload, null);
        return new byte[][][]{{packet, PacketCodec.packetChecksum(packet)}};
    }

    @Override // app.device.Transport
    public final byte[][] buildDataPayload(CommandType commandType) {
        if (this.chipType == IcType.IC_568X) {
            // Data starts at offset 1024 on this chip; the bytes before it are sent by
            // buildStartPayload as the head packet.
            if (this.progress == 0) {
                this.progress = 1024;
            }
            // Nothing left to send: waits for the device's reply and returns null to end the data
            // phase.
            int min = Math.min(this.totalSize - this.progress, this.maxPacket);
            if (min <= 0) {
                waitForResponse();
                return null;
            }
            // errorCount rises with every chunk built here, so from the second chunk on a full
            // block pauses for a reply and chunks are cut at the block edge; for example,
            // blockSize 14336, ackCount 14200 and 240 free gives 136.
            if (this.errorCount > 0) {
                if (this.ackCount == this.blockSize) {
                    this.ackCount = 0;
                    waitForResponse();
                }
                int i = this.ackCount;
                int i2 = this.blockSize;
                if (i + min > i2) {
                    min = i2 - i;
                }
            }
            // At the start of each block the chunk is a sync frame: command code, current offset,
            // crc16 of the whole block, block length, then the block bytes, cut to maxPacket.
            if (this.ackCount == 0) {
                int blockLength = Math.min(this.totalSize - this.progress, this.blockSize);
                byte[] block = Arrays.copyOfRange(this.firmwareBytes, this.progress, blockLength + this.progress);
                short crc = PacketCodec.crc16(block.length, block);
                byte[][] parts = {Com1_2.static_(OtaCommand.OTA_CMD_DATA_SYNC.getCode(), false),
                        Com1_2.static_(this.progress, false), Com1_2.p(crc), Com1_2.p((short) block.length), block};
                PendingIntent pendingIntent = MiBandSupport.pendingIntent;
                byte[] packet = Bytes.concat(parts);
                // Only firmware bytes count toward progress, so the 12 header bytes are taken off
                // below; with maxPacket 240 the first chunk of a block advances progress by 228.
                int sent = Math.min(packet.length, this.maxPacket);
                this.chunkBuffer.put(packet, 0, sent);
                // exclude the 12-byte sync header
                min = sent - 12;
            } else {
                this.chunkBuffer.put(this.firmwareBytes, this.progress, min);
            }
            // The buffer is copied out at its exact fill length and cleared so the next call
            // starts empty.
            byte[] bArr = new byte[this.chunkBuffer.position()];
            this.chunkBuffer.flip();
            this.chunkBuffer.get(bArr);
            this.chunkBuffer.clear();
            this.errorCount++;
            this.progress += min;
            this.ackCount += min;
            // The second element is null, so no particular acknowledgement is awaited for a data
            // chunk.
            return new byte[][]{bArr, null};
        }
        // The watch protocol starts at 512 in normal mode and 524 in silent mode, which is 512
        // plus the 12 bytes already sent in the silent header.
        if (this.progress == 0) {
            if (!this.dfuSilent) {
                this.progress = 512;
            } else if (this.dfuSilent) {
                this.progress = 524;
            } else {
                signalCancel();
                return null;
            }
        }
        // End of image: the final partial block is checked before returning null.
        int min2 = Math.min(this.totalSize - this.progress, this.maxPacket);
        if (min2 <= 0) {
            try {
                // Verify frame: command 10, the number of unverified bytes, and sum16 over exactly
                // those last ackCount bytes.
                byte[] lengthBytes = Com1_2.p((short) this.ackCount);
                byte[] sumBytes = Com1_2.p(PacketCodec.sum16(Arrays.copyOfRange(this.firmwareBytes, this.progress - this.ackCount, this.progress)));
                byte[] command = {10, lengthBytes[0], lengthBytes[1], sumBytes[0], sumBytes[1]};
                this.transferHelper.writeCommand(CommandType.FIRMWARE_START, this.bleDevice, command, PacketCodec.BLOCK_VERIFY_ACK);
            } catch (Exception unused) {
                signalCancel();
                return null;
            }
            // ackCount is reset here before the reply is checked, whereas the mid-stream check
            // resets it only after success.
            this.ackCount = 0;
            waitForResponse();
            waitForDelay();
            if (this.responseData == null) {
                signalCancel();
            } else if (Com1_2.interface_(this.responseData, 3, 4, false) + 512 + this.blockOffset != this.progress) {
                signalCancel();
            }
            return null;
        }
        // Mid-stream check: when a full block has gone out, the same verify frame is sent and the
        // transfer continues only if the device's offset matches.
        if (this.errorCount > 0) {
            if (this.ackCount == this.blockSize) {
                try {
                    byte[] lengthBytes = Com1_2.p((short) this.ackCount);
                    byte[] sumBytes = Com1_2.p(PacketCodec.sum16(Arrays.copyOfRange(this.firmwareBytes, this.progress - this.ackCount, this.progress)));
                    byte[] command = {10, lengthBytes[0], lengthBytes[1], sumBytes[0], sumBytes[1]};
                    this.transferHelper.writeCommand(CommandType.FIRMWARE_START, this.bleDevice, command, PacketCodec.BLOCK_VERIFY_ACK);
                } catch (Exception unused2) {
                    signalCancel();
                    return null;
                }
                waitForResponse();
                waitForDelay();
                if (this.responseData == null) {
                    signalCancel();
                    return null;
                } else if (Com1_2.interface_(this.responseData, 3, 4, false) + 512 + this.blockOffset != this.progress) {
                    signalCancel();
                    return null;
                } else {
                    this.ackCount = 0;
                }
            }
            int i3 = this.ackCount;
            int i4 = this.blockSize;
            // Caps the chunk so it never crosses the block boundary, so every verify covers at
            // most blockSize bytes.
            if (i3 + min2 > i4) {
                min2 = i4 - i3;
            }
        }
        // Plain data chunks on this path carry only firmware bytes from the current offset.
        this.chunkBuffer.put(this.firmwareBytes, this.progress, min2);
        byte[] bArr2 = new byte[this.chunkBuffer.position()];
        this.chunkBuffer.flip();
        this.chunkBuffer.get(bArr2);
        this.chunkBuffer.clear();
        this.errorCount++;
        this.progress += min2;
        this.ackCount += min2;
        return new byte[][]{bArr2, null};
    }

    @Override // app.device.Transport
    public final byte[][] buildStartPayload(CommandType commandType) {
        try {
            byte[] payload = commandType.getPayload(this.bleDevice);
            // IC_568X handshake: the start command's reply must be at least 32 bytes, since fields
            // are read up to offset 31.
            if (this.chipType == IcType.IC_568X) {
                this.blockSize = 14336;
                this.blockOffset = 0;
                if (this.transferHelper.writeCharacteristicData(commandType, this.bleDevice, payload, null, 4000)) {
                    waitForDelay();
                    byte[] response = this.responseData;
                    if (response != null && response.length >= 32) {
                        byte[] headerBytes = Com1_2.q(0, 1024, this.firmwareBytes);
                        Com1_2.q(1024, this.firmwareBytes.length - 1024, this.firmwareBytes);
                        int firmwareLength = Com1_2.interface_(Com1_2.q(12, 4, this.firmwareBytes), 0, 4, false);
                        short shortAt16 = Com1_2.protected_(Com1_2.q(16, 2, response));
                        int intAt16 = Com1_2.interface_(Com1_2.q(16, 4, response), 0, 4, false);
                        short shortAt20 = Com1_2.protected_(Com1_2.q(20, 4, response));
                        int intAt24 = Com1_2.interface_(Com1_2.q(24, 4, response), 0, 4, false);
                        short mtu = Com1_2.protected_(Com1_2.q(28, 2, response));
                        // Rounds the reported size down to a multiple of 10 and caps it at 240; a
                        // reported 185 gives 180, and 247 gives 240.
                        int i = mtu - (mtu % 10);
                        this.maxPacket = i;
                        if (i > 240) {
                            this.maxPacket = 240;
                        }
                        this.blockSize = Com1_2.protected_(Com1_2.q(30, 2, response));
                        Com1_2.interface_(Com1_2.q(12, 4, response), 0, 4, false);
                        byte[] headPacket = null;
                        // The head packet is built only when a reported value is zero or the
                        // reported length and check value differ from the image; when all match,
                        // the method returns null and no head is sent.
                        if (intAt16 == 0 || shortAt20 == 0 || intAt24 == 0 || intAt16 != firmwareLength || shortAt20 != shortAt16) {
                            headPacket = Bytes.concat(Com1_2.static_(OtaCommand.OTA_CMD_HEAD_SYNC.getCode(), false), Com1_2.static_(0, false), Com1_2.p(PacketCodec.crc16(headerBytes.length, headerBytes)), Com1_2.p((short) headerBytes.length), headerBytes);
                        }
                        // The head packet is cut into maxPacket pieces; all but the last are
                        // written here and the last is returned for the caller to send. For
                        // example, a 1036-byte packet at 240 gives four direct writes and a
                        // returned 76-byte piece.
                        if (headPacket != null) {
                            int length = headPacket.length;
                            int min = Math.min(length, this.maxPacket);
                            int i2 = 0;
                            while (min > 0) {
                                this.chunkBuffer.put(headPacket, i2, min);
                                int i3 = i2 + min;
                                min = Math.min(length - i3, this.maxPacket);
                                byte[] bArr2 = new byte[this.chunkBuffer.position()];
                                this.chunkBuffer.flip();
                                this.chunkBuffer.get(bArr2);
                                this.chunkBuffer.clear();
                                if (min == 0) {
                                    return new byte[][]{bArr2, null};
                                }
                                // A failed write breaks out of the loop and reaches signalCancel
                                // below.
                                if (!this.transferHelper.writeCharacteristicData(commandType, this.bleDevice, bArr2, null, 4000)) {
                                    break;
                                } else {
                                    i2 = i3;
                                }
                            }
                        } else {
                            return null;
                        }
                    }
                }
            } else {
                DialSpace dialSpace = this.firmwareHeader;
                // The header's dial type, flag and version, together with dfuSilent, pick the
                // normal or the silent handshake; any other combination is logged and cancelled.
                if (!this.dfuSilent && dialSpace.getDialType() == 0 && dialSpace.getBinFlag() == 0 && dialSpace.getBinVersion() == 1) {
                    this.blockSize = 2048;
                    this.blockOffset = 0;
                    this.maxPacket = 240;
                    // Normal handshake: start payload, an empty write, then a 17-byte header, each
                    // waiting for its own acknowledgement; only full success returns null.
                    boolean writeCharacteristicData = this.transferHelper.writeCharacteristicData(commandType, this.bleDevice, payload, PacketCodec.NORMAL_START_ACK, 4000);
                    if (writeCharacteristicData) {
                        writeCharacteristicData = this.transferHelper.writeCharacteristicData(commandType, this.bleDevice, new byte[0], PacketCodec.NORMAL_EMPTY_ACK, 4000);
                    }
                    if (writeCharacteristicData && this.transferHelper.writeCharacteristicData(commandType, this.bleDevice, new byte[]{1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0, 0, 0, 0}, PacketCodec.NORMAL_HEADER_ACK, 4000)) {
                        return null;
                    }
                } else if (this.dfuSilent && dialSpace.getDialType() == 16 && dialSpace.getBinFlag() == -95 && dialSpace.getBinVersion() == 1) {
                    this.blockSize = 4096;
                    this.blockOffset = 12;
                    this.maxPacket = 240;
                    boolean writeCharacteristicData2 = this.transferHelper.writeCharacteristicData(commandType, this.bleDevice, payload, PacketCodec.SILENT_START_ACK, 4000);
                    if (writeCharacteristicData2) {
                        writeCharacteristicData2 = this.transferHelper.writeCharacteristicData(commandType, this.bleDevice, new byte[0], PacketCodec.SILENT_FIRST_EMPTY_ACK, 4000);
                    }
                    if (writeCharacteristicData2) {
                        writeCharacteristicData2 = this.transferHelper.writeCharacteristicData(commandType, this.bleDevice, new byte[0], PacketCodec.SILENT_SECOND_EMPTY_ACK, 4000);
                    }
                    // The silent header carries image bytes 512 to 523, which is why silent data
                    // begins at 524.
                    if (writeCharacteristicData2 && this.transferHelper.writeCharacteristicData(commandType, this.bleDevice, Bytes.concat(new byte[]{1}, Arrays.copyOfRange(this.firmwareBytes, 512, 524), new byte[]{0, 0, 0, 0}), PacketCodec.SILENT_HEADER_ACK, 4000)) {
                        return null;
                    }
                } else {
                    AppContext.instance.logError("FC.sendFirmwareStartWatch() " + this.bleDevice.toString() + " dfuFirmwareSilent: " + this.dfuSilent + ", " + this.firmwareHeader.toString(), new IllegalStateException("FC.sendFirmwareStartWatch() dfuFirmwareSilent: " + this.dfuSilent + ", " + this.firmwareHeader.toString()));
                }
            }
        } catch (WatchException unused) {
        }
        // Any path that did not return above ends here, including a short reply, a failed write, a
        // WatchException and a rejected header.
        signalCancel();
        return null;
    }

    @Override // app.device.Transport
    public final byte[][] buildCancelPayload(CommandType commandType) {
        // Same shape as the finish payload: the payload with no expected reply, or null without a
        // payload.
        byte[] payload = commandType.getPayload(this.bleDevice);
        if (payload == null) {
            return null;
        }
        return new byte[][]{payload, null};
    }

    @Override // app.device.Transport
    public final boolean isSupported() {
        // Cleared first so a failed check leaves no stale header behind.
        this.firmwareHeader = null;
        try {
            String version = AppContext.instance.getPreferences().getFirmware();
            if (version != null) {
                FirmwareVersion firmwareVersion = new FirmwareVersion(version);
                this.chipType = firmwareVersion.getIcType();
                // Bit 16 of the stored firmware version selects silent DFU.
                this.dfuSilent = firmwareVersion.isBitSet(16);
                DialPushInfo parse = DialPushInfo.parse(firmwareVersion, Com1_2.try_(AppContext.instance.getPreferences().getDialParameters()));
                // At least one dial space is required; the first one becomes the header. A missing
                // version or any exception returns false without registering commands.
                if (parse == null || parse.dialSpaces == null || parse.dialSpaces.isEmpty()) {
                    return false;
                }
                this.firmwareHeader = parse.dialSpaces.get(0);
                putFirmwareCommands();
                return true;
            }
        } catch (Exception unused) {
        }
        return false;
    }

    @Override // app.device.Transport
    public final byte[][] buildFinalizePayload(CommandType commandType) {
        // Unlike finish and cancel, finalize waits for FINALIZE_ACK.
        byte[] payload = commandType.getPayload(this.bleDevice);
        if (payload == null) {
            return null;
        }
        return new byte[][]{payload, PacketCodec.FINALIZE_ACK};
    }

}
