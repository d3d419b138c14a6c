/*
 * A single Function class that performs one of several unrelated conversions, chosen by the mode
 * given to the constructor, wherever a Function is needed, such as a stream map. apply casts its
 * argument to the type its mode expects, so a wrong input type throws ClassCastException. andThen
 * and compose delegate to the desugaring library's default implementations.
 */
package watchface;

import app.device.WatchShortcutType;

import app.ui.settings2.MainScreenCard;
import app.ui.settings2.TrackerType;

import java.nio.file.Path;
import j$.util.function.Function$_CC;

import java.io.File;
import java.util.Map;
import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int mode;

    public MappingFunction(int i) {
        this.mode = i;
    }

    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                return (String) ((Map.Entry) obj).getKey();
            case 1:
                return (byte[]) ((Map.Entry) obj).getValue();
            case 2:
                // Keeps everything up to and including the last separator. With "/" as separator,
                // "faces/a/dial.png" gives "faces/a/". A string with no separator comes back
                // unchanged.
                String str = (String) obj;
                int lastIndexOf = str.lastIndexOf(File.separator);
                if (lastIndexOf > -1) {
                    return str.substring(0, lastIndexOf + 1);
                }
                return str;
            case 3:
                return ((Path) obj).toFile();
            case 4:
                return ((WatchShortcutType) obj).name();
            case 5:
                return ((MainScreenCard) obj).cardType.name();
            // Gives the same result as mode 5.
            case 6:
                return ((MainScreenCard) obj).cardType.name();
            case 7:
                return ((TrackerType) obj).name();
            case 8:
                return new MainScreenCard((TrackerType) obj);
            // Mode 9 and any other unlisted mode land here. Unlike mode 8, the new card is also
            // marked visible.
            default:
                MainScreenCard mainScreenCard = new MainScreenCard((TrackerType) obj);
                mainScreenCard.visible.setValue(Boolean.TRUE);
                return mainScreenCard;
        }
    }

    @Override
    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
