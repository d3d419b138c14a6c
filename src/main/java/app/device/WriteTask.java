package app.device;

import android.util.Log;

/**
 * One write of BandProtocol.postWrite, run on the app's handler: the data is split by the model
 * and written with its expected reply. Variant 0 was posted at the front of the queue (blocking),
 * 1 at its end; both write the same way.
 */
public final class WriteTask implements Runnable {
    public final BandProtocol protocol;
    public final MiBandSupport support;
    public final CommandType function;
    public final byte[] dataBytes;
    public final byte[] checkBytes;
    public final int variant;

    public WriteTask(BandProtocol protocol, MiBandSupport support, CommandType function, byte[] dataBytes, byte[] checkBytes, int variant) {
        this.protocol = protocol;
        this.support = support;
        this.function = function;
        this.dataBytes = dataBytes;
        this.checkBytes = checkBytes;
        this.variant = variant;
    }

    @Override
    public void run() {
        try {
            MiBandSupport connection = support != null ? support : MiBandSupport.getInstanceWithAuth(AppPreferences.getInstance(AppContext.INSTANCE));
            byte[][][] writes = protocol.createChunksIfNeeded(dataBytes, checkBytes);
            if (writes != null) {
                connection.writeInChunks(function, protocol.config, writes);
            }
        } catch (Exception e) {
            Log.e("TiBoWa", protocol.getConfigName() + ".postWrite() " + function + (variant == 0 ? " (blocking)" : ""), e);
        }
    }
}
