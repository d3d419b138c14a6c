/*
 * One Predicate class covering thirty checks, chosen by the type fixed at construction. Type 0
 * unboxes a Boolean, and type 1 asks a TrackerType whether it is visible by default. Types 2 to 5
 * run the UnencodableCharacter and UnencodableInteger static checks. Types 6 and up run the static
 * checks of the US state and national core segments, three per segment: two on an Integer and one
 * on a List. and, negate and or delegate to the Predicate$_CC helpers.
 */
package app.purchase;

import com.iab.gpp.encoder.datatype.UnencodableCharacter;
import com.iab.gpp.encoder.datatype.UnencodableInteger;
import com.iab.gpp.encoder.segment.UsCaCoreSegment;
import com.iab.gpp.encoder.segment.UsCoCoreSegment;
import com.iab.gpp.encoder.segment.UsCtCoreSegment;
import com.iab.gpp.encoder.segment.UsFlCoreSegment;
import com.iab.gpp.encoder.segment.UsMtCoreSegment;
import com.iab.gpp.encoder.segment.UsNatCoreSegment;
import com.iab.gpp.encoder.segment.UsOrCoreSegment;
import com.iab.gpp.encoder.segment.UsTxCoreSegment;

import j$.util.function.Predicate$_CC;

import java.util.List;
import java.util.function.Predicate;

import app.ui.settings2.TrackerType;

public final class UsPrivacyPredicate implements Predicate {
    public final int type;

    public UsPrivacyPredicate(int i) {
        this.type = i;
    }

    /**
     * Delegates to Predicate$_CC, which combines this predicate with other; the type read just
     * before plays no part.
     */
    public Predicate and(Predicate other) {
        int i = this.type;
        return Predicate$_CC.$default$and(this, other);
    }

    public Predicate negate() {
        int i = this.type;
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate other) {
        int i = this.type;
        return Predicate$_CC.$default$or(this, other);
    }

    @Override
    public boolean test(Object obj) {
        // The argument's type must match the chosen case. A mismatch throws ClassCastException,
        // and a null argument for type 0 throws NullPointerException on unboxing.
        switch (this.type) {
            case 0:
                return (Boolean) obj;
            case 1:
                return ((TrackerType) obj).isDefaultVisible();
            case 2:
                return UnencodableCharacter.default_((Character) obj);
            case 3:
                return UnencodableCharacter.throws_((Character) obj);
            case 4:
                return UnencodableInteger.throws_((Integer) obj);
            case 5:
                return UnencodableInteger.default_((Integer) obj);
            case 6:
                // Cases 6 to 8 are the California segment's two Integer checks and its List check;
                // each later segment follows the same three-case pattern.
                return UsCaCoreSegment.default_((Integer) obj);
            case 7:
                return UsCaCoreSegment.throws_((Integer) obj);
            case 8:
                return UsCaCoreSegment.extends_((List) obj);
            case 9:
                return UsCoCoreSegment.throws_((Integer) obj);
            case 10:
                return UsCoCoreSegment.default_((Integer) obj);
            case 11:
                return UsCoCoreSegment.extends_((List) obj);
            case 12:
                return UsCtCoreSegment.extends_((Integer) obj);
            case 13:
                return UsCtCoreSegment.throws_((Integer) obj);
            case 14:
                return UsCtCoreSegment.default_((List) obj);
            case 15:
                return UsFlCoreSegment.default_((Integer) obj);
            case 16:
                return UsFlCoreSegment.throws_((Integer) obj);
            case 17:
                return UsFlCoreSegment.extends_((List) obj);
            case 18:
                return UsMtCoreSegment.throws_((Integer) obj);
            case 19:
                return UsMtCoreSegment.extends_((Integer) obj);
            case 20:
                return UsMtCoreSegment.default_((List) obj);
            case 21:
                return UsNatCoreSegment.default_((Integer) obj);
            case 22:
                return UsNatCoreSegment.throws_((Integer) obj);
            case 23:
                return UsNatCoreSegment.extends_((List) obj);
            case 24:
                return UsOrCoreSegment.default_((Integer) obj);
            case 25:
                return UsOrCoreSegment.extends_((Integer) obj);
            case 26:
                return UsOrCoreSegment.throws_((List) obj);
            case 27:
                return UsTxCoreSegment.extends_((Integer) obj);
            case 28:
                return UsTxCoreSegment.default_((Integer) obj);
            // Every type from 29 up, and any negative type, lands here and runs the TX segment's
            // List check.
            default:
                return UsTxCoreSegment.throws_((List) obj);
        }
    }
}
