/*
 * Names the update command codes. Each reply code is its request code with 0x80 added, so START
 * (1) is answered by 0x81.
 */
package dial;

public enum OtaCommand {
    OTA_CMD_NULL(0),
    OTA_CMD_START(1),
    OTA_CMD_HEAD_SYNC(2),
    OTA_CMD_DATA_SYNC(3),
    OTA_CMD_END(4),
    OTA_CMD_ABORT(5),
    OTA_CMD_START_ACK(0x81),
    OTA_CMD_HEAD_SYNC_ACK(0x82),
    OTA_CMD_DATA_SYNC_ACK(0x83),
    OTA_CMD_END_ACK(0x84),
    OTA_CMD_ABORT_ACK(0x85),
    OTA_CMD_OTHER_ERROR_ACK(0xA0),
    LOG_CMD_RAM_SYNC_CMD(0xF1);

    private final int value;

    OtaCommand(int value) {
        this.value = value;
    }

    public final int getCode() {
        return value;
    }
}
