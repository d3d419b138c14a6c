package unnamed;

import android.content.Intent;

import app.device.FirmwareTransfer;

/** The one firmware transfer of the process: a FIRMWARE intent starts it with the file it names. */
public final class FirmwareHelper {
    private static FirmwareHelper instance;
    public final FirmwareTransfer transfer = new FirmwareTransfer();

    public static synchronized FirmwareHelper getInstance() {
        if (instance == null) {
            instance = new FirmwareHelper();
        }
        return instance;
    }

    public void handleFirmware(Intent intent) {
        transfer.start3(intent);
    }
}
