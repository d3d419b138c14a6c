/*
 * Orders values in one of 25 ways picked by the kind given to the constructor. Each kind casts
 * both arguments to its own element type, so mixing types raises ClassCastException. Several kinds
 * compare fields inline, and the rest delegate to static compare helpers in other classes.
 */
package app.tasks2;

import adapter.Adapter;
import adapter.BaseAdapter2;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.my.target.w8_2;
import com.my.target.za_2;

import io.bidmachine.protobuf.Waterfall;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.List;

import app.ads6.GamBaseAd;

import metrics.Measurement;

import ranking.RankedEntry;

import yads.ge0;
import yads.lo;
import yads.md1;
import yads.mo;
import yads.my2;
import yads.ne0;
import yads.no;
import yads.ny2;
import yads.oi0;
import yads.qe0;
import yads.qi0;
import yads.qr;
import yads.re0;
import yads.rl3;
import yads.sl3;
import yads.yv0;
import yads.zl3;
import yads.zs;

public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int a;
        Charset charset;
        String substring;
        switch (this.kind) {
            case 0:
                a = za_2.a((w8_2) obj, (w8_2) obj2);
                return a;
            case 1:
                // Ascending by count: counts 3 and 7 give 3 - 7 = -4, so the first element sorts
                // earlier.
                return ((Measurement) obj).count - ((Measurement) obj2).count;
            case 2:
                // Ascending by weight; Float.compare also orders NaN after every number and -0.0
                // before 0.0.
                return Float.compare(((Measurement) obj).weight, ((Measurement) obj2).weight);
            case 3:
                // Negation turns this into descending price: 2.5 against 1.0 gives -1, so the 2.5
                // ad comes first.
                return -Double.compare(((GamBaseAd) obj).adUnit.getPrice(), ((GamBaseAd) obj2).adUnit.getPrice());
            case 4:
                return ((BaseAdapter2) ((Adapter) obj)).version.compareVersion(((BaseAdapter2) ((Adapter) obj2)).version);
            case 5:
                // Same descending-price rule as kind 3, read directly from waterfall ad units.
                return -Double.compare(((Waterfall.Configuration.AdUnit) obj).getPrice(), ((Waterfall.Configuration.AdUnit) obj2).getPrice());
            case 6:
                RankedEntry rankedEntry = (RankedEntry) obj;
                // The arguments are swapped for descending rank: ranks 1 and 5 give
                // Integer.compare(5, 1) = 1, so rank 5 sorts first.
                return Integer.compare(((RankedEntry) obj2).rank, rankedEntry.rank);
            case 7:
                return lo.a((yv0) obj, (yv0) obj2);
            case 8:
                return md1.a((qr) obj, (qr) obj2);
            case 9:
                return no.a((mo) obj, (mo) obj2);
            case 10:
                return ny2.a((my2) obj, (my2) obj2);
            case 11:
                return ny2.b((my2) obj, (my2) obj2);
            case 12:
                return qe0.a((qe0) obj, (qe0) obj2);
            case 13:
                return qe0.b((qe0) obj, (qe0) obj2);
            case 14:
                return qi0.a((oi0) obj, (oi0) obj2);
            case 15:
                return re0.a((Integer) obj, (Integer) obj2);
            case 16:
                return re0.b((Integer) obj, (Integer) obj2);
            case 17:
                return ne0.a((List) obj, (List) obj2);
            case 18:
                return qe0.a((List) obj, (List) obj2);
            case 19:
                return ge0.a((List) obj, (List) obj2);
            case 20:
                return sl3.a((sl3) obj, (sl3) obj2);
            case 21:
                return zl3.a((rl3) obj, (rl3) obj2);
            case 22:
                return zs.a((zs) obj, (zs) obj2);
            case 23:
                File file = (File) obj;
                File file2 = (File) obj2;
                charset = CrashlyticsReportPersistence.super_;
                // The second name is compared against the first, giving reverse lexicographic
                // order, so "b" sorts before "a".
                return file2.getName().compareTo(file.getName());
            default:
                File file3 = (File) obj;
                File file4 = (File) obj2;
                charset = CrashlyticsReportPersistence.super_;
                String name = file3.getName();
                int length = CrashlyticsReportPersistence.throw_;
                // Only the first throw_ characters of each name are compared, ascending; a name
                // shorter than that makes substring throw StringIndexOutOfBoundsException.
                substring = name.substring(0, length);
                return substring.compareTo(file4.getName().substring(0, length));
        }
    }
}
