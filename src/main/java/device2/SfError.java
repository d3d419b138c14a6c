/*
 * Serializable error value holding a code, a message and optional inner error text, with a factory
 * for device response errors and a toString that includes the inner error only when it is set.
 */
package device2;

import audio.ErrorFormatter;

import java.io.Serializable;

public class SfError implements Serializable {
    private int code ;
    private String msg ;

    private String innerError;

    public SfError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public SfError(int code, String msg, String innerError) {
        this.code = code;
        this.msg = msg;
        this.innerError = innerError;
    }

    private int deviceErrorCode;
    public static SfError fromDeviceError(int deviceErrorCode) {
        // Device errors always use code 16 and keep the device code in the message; for example, 5
        // gives a message ending in "Code:5".
        SfError result = new SfError(16, String.format("Device Reponse Error Code:%d", deviceErrorCode));
        result.deviceErrorCode = deviceErrorCode;
        return result;
    }

    @Override
    public final String toString() {
        if (innerError == null) {
            return ErrorFormatter.appendAll("SFError code=", code, ",msg=").append(msg).toString();
        }
        return ErrorFormatter.appendAll("SFError code=", code, ",msg=").append(msg).append(",innerError=").append(innerError).toString();
    }

}
