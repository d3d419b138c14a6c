/* Stand-in for a bundled ad SDK's copy of a Media3 result holder (named so in the tree); called members only. */
package app.media;

/** A result: its status, its text, its kind and the payload it carries. */
public final class ResultWrapper {
    public final int status;
    public final Object res;
    public final int kind;
    public final Object payload;

    public ResultWrapper(int status, String res, int kind, Object payload) {
        this.status = status;
        this.res = res;
        this.kind = kind;
        this.payload = payload;
    }
}
