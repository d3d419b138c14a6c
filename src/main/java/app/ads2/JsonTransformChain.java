/*
 * Runs a JSON object through a list of nested chains in order, with each output feeding the next.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class JsonTransformChain {
    public final ArrayList transformers = new ArrayList();

    public final JSONObject transform(JSONObject jSONObject) {
        jSONObject.getClass();
        Iterator it = this.transformers.iterator();
        while (it.hasNext()) {
            // Elements must be JsonTransformChain instances or the cast throws; an empty list
            // returns the input object unchanged.
            JsonTransformChain transformer = (JsonTransformChain) it.next();
            transformer.getClass();
            jSONObject = transformer.transform(jSONObject);
        }
        return jSONObject;
    }
}
