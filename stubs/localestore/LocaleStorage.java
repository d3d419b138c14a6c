/* Stand-in for appcompat's app-locales storage helper: reads the language tags that appcompat keeps in its record file ("" when none). */
package localestore;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;

public final class LocaleStorage {
    static final String FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private LocaleStorage() {
    }

    public static String readLocales(Context context) {
        String locales = "";
        try (FileInputStream in = context.openFileInput(FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String value = parser.getAttributeValue(null, "application_locales");
                    locales = value == null ? "" : value;
                    break;
                }
            }
        } catch (Exception e) {
            // no record file yet, or an unreadable one: no stored locales
        }
        return locales;
    }
}
