package hu.selronia.tibowa.db;

import java.util.Collections;
import java.util.Map;

/**
 * What an ad request sends besides its address (AdRequestTask.newEmptyResult): its headers, body
 * and content type. Null headers are none; the callers' trailing int is not read.
 */
public final class DbResult {
    public final Map headers;
    public final byte[] body;
    public final String contentType;

    public DbResult(Object headers, Object body, Object contentType, int defaults) {
        this.headers = headers != null ? (Map) headers : Collections.emptyMap();
        this.body = (byte[]) body;
        this.contentType = (String) contentType;
    }
}
