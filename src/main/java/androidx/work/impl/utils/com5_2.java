/*
 * Adapts a stored list into a one-argument Kotlin function whose behaviour depends on final_. The
 * value 0 passes the list and a WorkDatabase to StatusRunnable.finally_. The value 1 writes each
 * element into a JsonArrayBuilder as a JSON object. Any other value hands the list and a Bidon
 * JsonArrayBuilder to BidonSerializer.default_.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

import com.appodeal.ads.adapters.iab.unified.com8_2;
import com.appodeal.ads.ext.JsonArrayBuilder;
import com.appodeal.ads.ext.JsonObjectBuilderKt;
import com.appodeal.ads.y4;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.bidon.sdk.utils.serializer.BidonSerializer;

/**
 * Applies one of several operations to a list, chosen by {@code final_}.
 */
public final class com5_2 implements Function1 {
    public final int final_;
    public final List b;

    public com5_2(List list, int i) {
        final_ = i;
        b = list;
    }

    /**
     * The marker argument is never read. It only distinguishes this constructor, which always
     * selects branch 1.
     */
    public com5_2(List list, com8_2 marker) {
        final_ = 1;
        this.b = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (final_) {
            case 0:
                return StatusRunnable.finally_(this.b, (WorkDatabase) obj);
            case 1:
                {
                    JsonArrayBuilder builder = (JsonArrayBuilder) obj;
                    builder.getClass();
                    Iterable items;
                    // The initial capacity is the list's size. Each element is cast to
                    // SessionInfo, so any other element type throws ClassCastException.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items = this.b, 10));
                    for (com.appodeal.ads.utils.session.SessionInfo item : (Iterable<com.appodeal.ads.utils.session.SessionInfo>) items) {
                        list.add(JsonObjectBuilderKt.jsonObject(new y4(item, 1)));
                    }
                    // An empty result is replaced by null so that nothing is added. For example,
                    // with no sessions the builder is left untouched, and Unit is still returned.
                    if (list.isEmpty()) {
                        list = null;
                    }
                    if (list != null) {
                        builder.putValues(list);
                    }
                    return Unit.INSTANCE;
                }
            default:
                return BidonSerializer.default_(this.b, (org.bidon.sdk.utils.json.JsonArrayBuilder) obj);
        }
    }
}
