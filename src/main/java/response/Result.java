package response;

import device2.SfError;

/** The outcome of parsing a reply of the watch: the reply when it parsed, the error otherwise. */
public final class Result {
    public boolean success;
    public Object data;
    public SfError value;

    public Result(boolean success, Object data, SfError value) {
        this.success = success;
        this.data = data;
        this.value = value;
    }

    /** An empty outcome; the caller fills it in. */
    public Result(int unused) {
    }
}
