/* Stand-in for a bundled Compose UI text internal (machine-made name); called members only. */
package intl;

import java.util.ArrayList;
import java.util.List;

import androidx.core.os.LocaleListCompat;

/** The device's current locales. */
public final class LocaleProvider {
    public static final LocaleProvider shared = new LocaleProvider();

    public LocaleList current() {
        LocaleListCompat platform = LocaleListCompat.getDefault();
        List<LocaleList.Entry> entries = new ArrayList<>();
        for (int i = 0; i < platform.size(); i++) {
            entries.add(new LocaleList.Entry(platform.get(i)));
        }
        return new LocaleList(entries);
    }
}
