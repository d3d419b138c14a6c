/*
 * Creates, loads, saves and renders watch faces kept as zip archives of a JSON model and resource
 * files. readWatchFaceModel and saveWatchFaceModel convert between those archives and
 * WatchFaceModel, and createDefaultModel supplies the element set that loaded models are completed
 * with. renderWatchFace reads an archive, paints the dial and a scaled preview, turns each
 * device-drawn element into ElementBitmap frames through renderElement, paints the other elements
 * onto the dial and passes the sorted list to the device encoder. Pixel arrays go through
 * smoothColors or reduceColors before writePixels packs them into a ByteBuffer whose position
 * marks where each frame ends. The remaining helpers build preview PNGs, dial drawables and
 * imported images.
 */
package hu.selronia.tibowa.uimanager;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.MutableIntIntMap;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.ui.lpt7_2;

import app.device.AppContext;
import app.device.AppState;
import app.device.BandProtocol;
import app.device.ByteArrayUtils;
import app.device.DeviceCapabilities;
import app.device.FileType;
import app.device.IntExtractor;
import app.device.MiBandSupport;
import app.device.ResultCode;
import app.device.StringDecoder;
import color.ColorMath;
import app.drawable.CircularBitmapDrawable;
import app.purchase.ProductFilter;
import font.FontLoader;
import mathutil.ChannelMath;
import app.util2.AppUtils;
import app.dispatch2.LayoutInflaters;

import com.google.android.material.color.utilities.ColorUtils;
import com.google.android.material.color.utilities.QuantizerWu;
import com.google.common.collect.Multimap;
import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.Sets;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;
import com.google.common.net.MediaType;
import com.google.common.primitives.Floats;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dalvik.system.ZipPathValidator;

import hu.selronia.tibowa.model.WatchFaceColor;
import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditPreviewView;

import io.sentry.config.com4_2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import watchface.ElementBitmap;
import watchface.FontFamily;
import watchface.FontSpec;
import watchface.ImageData;
import watchface.ResourceText;
import watchface.ResourceType;
import watchface.SectionGroup;
import watchface.TextElement;
import watchface.WatchElement;
import watchface.WatchFaceResource;
import watchface.WatchFaceShape;

/**
 * Holds only static members, so all state lives in the arguments, the models passed around,
 * AppContext.instance and the device capabilities read from ByteArrayUtils.NUL_SEQUENCE.
 */
public abstract class WatchFaceManager {
    public static final Size largeSize = new Size(1080, 1080);
    /**
     * defaultSize is the 1080-pixel square that getPreviewSize uses as is, or rescales in width
     * for the rectangle shape.
     */
    public static final Size defaultSize = new Size(1080, 1080);
    public static final Size smallSize = new Size(720, 720);
    /**
     * Lower-cased Guava media subtypes give the "zip", "png" and "ttf" extension strings;
     * pngFileSuffix is appended to the resource and icon file names built in this class.
     */
    public static final String zipExtension = MediaType.ZIP.subtype().toLowerCase(Locale.ENGLISH);
    public static final String pngSubtype = MediaType.PNG.subtype().toLowerCase(Locale.ENGLISH);
    public static final String pngFileSuffix = "." + MediaType.PNG.subtype().toLowerCase(Locale.ENGLISH);
    public static final String ttfFileSuffix = "." + MediaType.FONT_TTF.subtype().toLowerCase(Locale.ENGLISH);
    /**
     * Directory names placed under the external cache directory; clearCache empties the entries of
     * tempDirName and fontDirName.
     */
    public static final String fontDirName = lpt7_2.catch_(new StringBuilder(), File.separator, "font", File.separator);
    public static final String tempDirName = LayoutInflaters.joinPath("temp", File.separator);
    public static final String shareDirName = LayoutInflaters.joinPath("share", File.separator);
    public static final String downloadDirName = LayoutInflaters.joinPath("download", File.separator);
    /**
     * A solid dial of exactly this color is not painted by renderWatchFace and is shown as black
     * by createDialDrawable, the same treatment as a solid color of 0.
     */
    public static final int darkColor = Color.parseColor("#050505");
    /**
     * Drawable resource ids of the default icons used by createDefaultModel; getIconFrameName
     * turns each into an element-prefixed file name and getIconResourceId maps such a name back to
     * an id.
     */
    public static final int hourHandIconRes = 2131231854;
    public static final int minuteHandIconRes = 2131231859;
    public static final int secondHandIconRes = 2131231864;
    public static final int batteryIconRes = 2131231802;
    public static final int connectionIconRes = 2131231805;
    public static final int weatherIconRes = 2131231813;
    public static final int stepIconRes = 2131231932;
    public static final int stepGoalIconRes = 2131231807;
    public static final int calorieIconRes = 2131231824;
    public static final int distanceIconRes = 2131231848;
    public static final int heartRateIconRes = 2131231869;
    /**
     * Archive entry name of the stored preview image, built from "preview." and the png subtype;
     * readWatchFaceModel skips this entry instead of loading it as a resource.
     */
    public static final String previewPrefix = LayoutInflaters.joinPath("preview.", pngSubtype);
    /**
     * Fixed one-entry text sets returned by getElementTexts; unitSigns lists the sign characters
     * that renderElement shrinks to fit the measured box on fixed devices.
     */
    public static final String[] timeSeparators = new String[] { ":" };
    public static final String[] percentSigns = new String[] { "%" };
    public static final HashSet unitSigns = Sets.newHashSet(new String[] { "%", "\u00b0" });

    /**
     * Returns a short representative string for each listed element type and null for all others;
     * the value comes from constants, the locale data in dateFormatHelper and the element's own
     * flags.
     */
    public static String getSampleText(LocaleFormats dateFormatHelper, TextElement element, BandProtocol deviceProtocol) {
        String sampleText;
        // cases are ordinals of the element type
        switch (element.getWatchFaceElementType().ordinal()) {
            // The three fractional samples come from Float.toString, so 0.875F gives "0.875" with
            // a dot whatever the locale decimal separator is.
            case 6:
                sampleText = Float.toString(0.875F);
                break;
            case 7:
                sampleText = Float.toString(0.125F);
                break;
            case 8:
                sampleText = Float.toString(0.5F);
                break;
            case 16:
                // Supported types carry their sign inside the sample, "100%" instead of "100"; the
                // weather temperature case below does the same with the degree sign.
                sampleText = element.isSupportedType() ? "100%" : "100";
                break;
            case 19:
                sampleText = element.isSupportedType() ? "-10\u00b0" : "-10";
                break;
            case 3:
                sampleText = ":";
                break;
            case 10:
                sampleText = dateFormatHelper.dateSeparator;
                break;
            case 12:
                sampleText = dateFormatHelper.dateSeparator;
                break;
            case 2:
                sampleText = "20";
                break;
            case 4:
                sampleText = "42";
                break;
            case 5:
                sampleText = "35";
                break;
            case 9:
                sampleText = dateFormatHelper.currentYear;
                break;
            case 11:
                sampleText = "11";
                break;
            case 13:
                sampleText = "26";
                break;
            case 22:
                sampleText = "12345";
                break;
            case 25:
                sampleText = "6789";
                break;
            case 27:
                // The comma in the constant is swapped for the locale decimal separator, so a
                // locale using "." yields "19.87".
                sampleText = "19,87".replace(",", dateFormatHelper.decimalSeparator);
                break;
            case 29:
                sampleText = "106";
                break;
            case 14: {
                int propertyFlags = element.getPropertyFlags();
                String[] dayOfWeekSample;
                // Flag priority is narrow (4), then short (1), then full (2), with short names
                // when none is set; flags 5 therefore pick narrow names and flags 3 pick short
                // ones, the same order getElementTexts uses.
                if ((propertyFlags & 4) > 0) {
                    dayOfWeekSample = dateFormatHelper.weekdayNarrowNames;
                } else if ((propertyFlags & 1) > 0) {
                    dayOfWeekSample = dateFormatHelper.weekdayShortNames;
                } else if ((propertyFlags & 2) > 0) {
                    dayOfWeekSample = dateFormatHelper.weekdayFullNames;
                } else {
                    dayOfWeekSample = dateFormatHelper.weekdayShortNames;
                }

                // the shortest name is used as sample
                int shortestIndex = 0;
                // Strict less-than keeps the earliest name on ties, e.g. ["Mo", "Tu", "We"]
                // returns "Mo"; an empty name array fails here on index 0.
                int sampleTextLength = dayOfWeekSample[0].length();
                for (int i = 1, l = dayOfWeekSample.length; i < l; ++i) {
                    String day = dayOfWeekSample[i];
                    if (day.length() < sampleTextLength) {
                        sampleTextLength = day.length();
                        shortestIndex = i;
                    }
                }
                sampleText = dayOfWeekSample[shortestIndex];
                break;
            }
            case 17:
                sampleText = "%";
                break;
            case 20:
                // Bit 1 of the properties switches from a bare degree sign to a unit string:
                // temperatureUnit when the element has no character resource, temperatureSymbol
                // when it has one; getElementTexts applies the same rule.
                sampleText = (element.getProperties() & 1) > 0
                        ? element.getResourceCharacter() == null ? dateFormatHelper.temperatureUnit : dateFormatHelper.temperatureSymbol
                        : "\u00b0";
                break;
            default:
                sampleText = null;
                break;
        }

        return sampleText;
    }

    /**
     * Builds the standard layout: each element is stored under its own type, positioned with X and
     * Y as fractions of the screen and sized with fonts and resources as fractions of the screen
     * width. readWatchFaceModel calls this for every loaded file and adds the missing elements
     * hidden, and because the map is keyed by type a second put of the same type would replace the
     * first.
     */
    public static WatchFaceModel createDefaultModel() {
        AppState state = ByteArrayUtils.NUL_SEQUENCE;
        Size screenSize = state.settings.getDeviceCapabilities().getScreenSize();
        // The first argument 1.0F is the model version, matching how renderWatchFace passes
        // model.getVersion(); the aspect ratio is width over height, e.g. 194x368 gives about
        // 0.527.
        WatchFaceModel model = new WatchFaceModel(1.0F,
                state.settings.getDeviceCapabilities().getWatchConfig(),
                (float) screenSize.getWidth() / screenSize.getHeight()
        );

        TextElement element = new TextElement(WatchElement.dial);
        element.setX(0.0F);
        element.setY(0.0F);
        element.setColor(WatchFaceColor.createSolidTransparent());
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.hour);
        element.setX(0.25F);
        element.setY(0.2F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_REGULAR, 0.2F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.timeSeparator);
        element.setX(0.445F);
        element.setY(0.18F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_REGULAR, 0.2F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.minute);
        element.setX(0.533F);
        element.setY(0.2F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_REGULAR, 0.2F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.second);
        element.setX(0.775F);
        element.setY(0.275F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_REGULAR, 0.1F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.hourHand);
        element.setX(0.5F);
        element.setY(0.5F);
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        // Properties 1 makes computeElementOffset return 0, since it reacts only to the exact
        // values 2 and 4, so the hour and minute hands rotate about their own bottom edge.
        element.setProperties(1);
        // loadIconInfo returns null for drawables that are neither vector nor animation drawables,
        // and then the hand keeps no icon; otherwise its kind field goes into the resource
        // together with the size as a fraction of the screen width.
        ImageData ii = loadIconInfo(AppContext.instance, hourHandIconRes);
        if (ii != null) {
            String iconFile = getIconFrameName(AppContext.instance, element, hourHandIconRes);
            WatchFaceResource icon = new WatchFaceResource(ResourceType.resourceIcon, iconFile, ii.kind, 0.25F);
            element.setResourceIcon(icon);
        }

        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.minuteHand);
        element.setX(0.5F);
        element.setY(0.5F);
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        element.setProperties(1);
        ii = loadIconInfo(AppContext.instance, minuteHandIconRes);
        if (ii != null) {
            String iconFile = getIconFrameName(AppContext.instance, element, minuteHandIconRes);
            WatchFaceResource icon = new WatchFaceResource(ResourceType.resourceIcon, iconFile, ii.kind, 0.35F);
            element.setResourceIcon(icon);
        }

        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.secondHand);
        element.setX(0.5F);
        element.setY(0.5F);
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        element.setProperties(4);
        ii = loadIconInfo(AppContext.instance, secondHandIconRes);
        if (ii != null) {
            String iconFile = getIconFrameName(AppContext.instance, element, secondHandIconRes);
            WatchFaceResource icon = new WatchFaceResource(ResourceType.resourceIcon, iconFile, ii.kind, 0.45F);
            element.setResourceIcon(icon);
            // Properties 4 with pivot -0.08 makes computeElementOffset return -0.08 times the
            // screen width, about -37 pixels on a 466-pixel-wide screen, and the same value 4
            // turns on the overlay drawn by renderElement.
            element.getResourceIcon().setPivotY(-0.08F);
        }

        model.getElements().put(element.getWatchFaceElementType(), element);
        // getDateFormatOrder lists the locale's order of 'd', 'M' and 'y'; only the relative
        // indexes matter below, and a letter missing from the result keeps index 0.
        char[] dateFormat = DateFormat.getDateFormatOrder(AppContext.instance);
        int yearIndex = 0;
        int monthIndex = 0;
        int dayIndex = 0;

        for (int i = 0, l = dateFormat.length; i < l; ++i) {
            char ch = dateFormat[i];
            if (ch == 'y') {
                yearIndex = i;
            } else if (ch == 'M') {
                monthIndex = i;
            } else if (ch == 'd') {
                dayIndex = i;
            }
        }

        element = new TextElement(WatchElement.year);
        element.setX(0.333F);
        element.setY(0.7F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.08F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.yearSeparator);
        // Positions follow the date order: for d-M-y (day 0, month 1, year 2) the year separator
        // sits at 0.29, the month at 0.459 and the day at 0.322, so the day is drawn left of the
        // month.
        element.setX(yearIndex > monthIndex ? 0.29F : 0.505F);
        element.setY(0.7F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.08F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.month);
        element.setX(monthIndex < dayIndex ? 0.322F : 0.459F);
        element.setY(0.858F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.08F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.dateSeparator);
        element.setX(0.415F);
        element.setY(0.858F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.08F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.day);
        element.setX(monthIndex > dayIndex ? 0.322F : 0.459F);
        element.setY(0.858F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.08F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.dayOfWeek);
        element.setX(0.578F);
        element.setY(0.854F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.066F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        // 17 is 16 plus 1; bit 1 makes getElementTexts and getSampleText use the short weekday
        // names.
        element.setProperties(17);
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.battery);
        element.setX(0.475F);
        element.setY(0.06F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.07F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.batteryPercentSign);
        element.setX(0.57F);
        element.setY(0.075F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.05F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.batteryResource);
        element.setX(0.408F);
        element.setY(0.05F);
        element.setColor(WatchFaceColor.createSolidTransparent());
        ii = loadIconInfo(AppContext.instance, batteryIconRes);
        if (ii != null) {
            String iconFile = getIconFrameName(AppContext.instance, element, batteryIconRes);
            element.setResourceIcon(new WatchFaceResource(ResourceType.resourceIcon, iconFile, ii.kind, 0.07F));
        }

        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.connectionResource);
        element.setX(0.11F);
        element.setY(0.248F);
        element.setColor(WatchFaceColor.createSolidTransparent());
        ii = loadIconInfo(AppContext.instance, connectionIconRes);
        if (ii != null) {
            String iconFile = getIconFrameName(AppContext.instance, element, connectionIconRes);
            element.setResourceIcon(new WatchFaceResource(ResourceType.resourceIcon, iconFile, ii.kind, 0.082F));
        }

        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.weatherTemperature);
        element.setX(0.058F);
        element.setY(0.554F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.1F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.weatherTemperatureUnitSign);
        element.setX(0.2F);
        element.setY(0.55F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.083F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        // Bit 1 makes the unit sign a locale unit string instead of a bare degree sign, as read by
        // getElementTexts.
        element.setProperties(1);
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.weatherResource);
        element.setX(0.116F);
        element.setY(0.42F);
        element.setColor(WatchFaceColor.createSolidTransparent());
        ii = loadIconInfo(AppContext.instance, weatherIconRes);
        if (ii != null) {
            String iconFile = getIconFrameName(AppContext.instance, element, weatherIconRes);
            element.setResourceIcon(new WatchFaceResource(ResourceType.resourceIcon, iconFile, ii.kind, 0.12F));
        }

        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.step);
        element.setX(0.77F);
        element.setY(0.429F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.06F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.stepResource);
        element.setX(0.679F);
        element.setY(0.42F);
        // Step, calorie, distance and heart rate icons get a white solid color, which
        // renderElement applies to icon drawables as a tint when the color is nonzero.
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        ii = loadIconInfo(AppContext.instance, stepIconRes);
        if (ii != null) {
            String iconFile = getIconFrameName(AppContext.instance, element, stepIconRes);
            element.setResourceIcon(new WatchFaceResource(ResourceType.resourceIcon, iconFile, ii.kind, 0.07F));
        }

        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.stepGoalProgressResource);
        element.setX(0.71F);
        element.setY(0.26F);
        element.setColor(WatchFaceColor.createSolidTransparent());
        ii = loadIconInfo(AppContext.instance, stepGoalIconRes);
        if (ii != null) {
            String iconFile = getIconFrameName(AppContext.instance, element, stepGoalIconRes);
            element.setResourceIcon(new WatchFaceResource(ResourceType.resourceIcon, iconFile, ii.kind, 0.27F));
        }

        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.calorie);
        element.setX(0.77F);
        element.setY(0.537F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.06F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.calorieResource);
        element.setX(0.691F);
        element.setY(0.52F);
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        ii = loadIconInfo(AppContext.instance, calorieIconRes);
        if (ii != null) {
            String iconFile = getIconFrameName(AppContext.instance, element, calorieIconRes);
            element.setResourceIcon(new WatchFaceResource(ResourceType.resourceIcon, iconFile, ii.kind, 0.07F));
        }

        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.distance);
        element.setX(0.77F);
        element.setY(0.637F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.06F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.distanceResource);
        element.setX(0.691F);
        element.setY(0.625F);
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        ii = loadIconInfo(AppContext.instance, distanceIconRes);
        if (ii != null) {
            String iconFile = getIconFrameName(AppContext.instance, element, distanceIconRes);
            element.setResourceIcon(new WatchFaceResource(ResourceType.resourceIcon, iconFile, ii.kind, 0.07F));
        }

        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.heartRate);
        element.setX(0.77F);
        element.setY(0.733F);
        element.setFont(new FontSpec(FontFamily.SANS_SERIF_MEDIUM, 0.06F));
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        model.getElements().put(element.getWatchFaceElementType(), element);
        element = new TextElement(WatchElement.heartRateResource);
        element.setX(0.683F);
        element.setY(0.729F);
        element.setColor(WatchFaceColor.createSolid(Color.WHITE));
        ii = loadIconInfo(AppContext.instance, heartRateIconRes);
        if (ii != null) {
            String iconFile = getIconFrameName(AppContext.instance, element, heartRateIconRes);
            element.setResourceIcon(new WatchFaceResource(ResourceType.resourceIcon, iconFile, ii.kind, 0.07F));
        }

        model.getElements().put(element.getWatchFaceElementType(), element);
        return model;
    }

    /**
     * Returns the strings that become an element's frames, one frame per entry: numeric types
     * split the device sample value through splitToChars, separators and signs yield one fixed
     * string, day-of-week yields the whole locale name list, and other types yield null.
     */
    public static String[] getElementTexts(LocaleFormats dateFormatHelper, TextElement element, BandProtocol deviceProtocol) {
        switch (element.getWatchFaceElementType()) {
            case battery: {
                String batteryText = deviceProtocol.getElementValue(element.getWatchFaceElementType()).replace(",", dateFormatHelper.decimalSeparator);
                // Types that are not supported replace the percent sign with a space, keeping the
                // string length unchanged; the weather case does the same with the degree sign.
                return ByteArrayUtils.splitToChars(!element.isSupportedType() ? batteryText.replace("%", " ") : batteryText);
            }
            case weatherTemperature: {
                String text = deviceProtocol.getElementValue(element.getWatchFaceElementType()).replace(",", dateFormatHelper.decimalSeparator);
                return ByteArrayUtils.splitToChars(!element.isSupportedType() ? text.replace("\u00b0", " ") : text);
            }
            // This returns the shared static array itself, as do the sign and weekday cases below,
            // so callers must not write into the result.
            case timeSeparator:
                return timeSeparators;
            case yearSeparator:
                return new String[] { dateFormatHelper.dateSeparator };
            case dateSeparator:
                return new String[] { dateFormatHelper.dateSeparator };
            case hour:
            case minute:
            case second:
            case year:
            case month:
            case day:
            case step:
            case calorie:
            case distance:
            case heartRate:
                // Commas in the device value become the locale decimal separator, e.g. "19,87"
                // with "." gives "19.87" before the split.
                return ByteArrayUtils.splitToChars(deviceProtocol.getElementValue(element.getWatchFaceElementType()).replace(",", dateFormatHelper.decimalSeparator));
            case dayOfWeek: {
                int flags = element.getPropertyFlags();
                if ((flags & 4) > 0) {
                    return dateFormatHelper.weekdayNarrowNames;
                } else if ((flags & 1) > 0) {
                    return dateFormatHelper.weekdayShortNames;
                } else if ((flags & 2) > 0) {
                    return dateFormatHelper.weekdayFullNames;
                } else {
                    return dateFormatHelper.weekdayShortNames;
                }
            }
            case batteryPercentSign:
                return percentSigns;
            case weatherTemperatureUnitSign: {
                String unitSign = "\u00b0";
                if ((element.getProperties() & 1) > 0) {
                    unitSign = element.getResourceCharacter() == null ? dateFormatHelper.temperatureUnit : dateFormatHelper.temperatureSymbol;
                }

                return new String[] { unitSign };
            }
            default:
                return null;
        }
    }

    /**
     * Estimates the dominant dial color behind an element: it counts the colors inside the
     * element's area of dialPixels at reduced channel precision, merges entries that share a
     * count, and averages the most frequent ones as a root mean square. Returns 0 when pixels or
     * size is null, and renderElement calls it only while its average color is still 0.
     */
    public static int computeAverageColor(DeviceCapabilities capabilities, int[] pixels, Size size, TextElement element, int iconWidth, int iconHeight, int gravity) {
        int totalWeight = 0;
        if (pixels != null && size != null) {
            int offsetX;
            int offsetY;
            // Non-rotating elements are sampled from their top-left corner: X scales by the screen
            // width and Y goes through computeOffset with the gravity.
            if (!element.getWatchFaceElementType().isRotate()) {
                float screenWidth = capabilities.getScreenSize().getWidth();
                offsetX = Math.round(element.getX() * screenWidth);
                offsetY = Math.round(computeOffset(gravity, element.getY(), capabilities.getScreenSize().getWidth(), capabilities.getScreenSize().getHeight()));
            } else {
                float screenWidth = capabilities.getScreenSize().getWidth();
                int centerX = Math.round(element.getX() * screenWidth);
                int centerY = Math.round(computeOffset(gravity, element.getY(), capabilities.getScreenSize().getWidth(), capabilities.getScreenSize().getHeight()));
                // rotating elements are sampled in a square around their pivot
                offsetX = centerX - iconHeight;
                if (offsetX < 0) {
                    offsetX = 0;
                }

                offsetY = centerY - iconHeight;
                if (offsetY < 0) {
                    offsetY = 0;
                }

                // The sample square is twice the icon height on each side, clipped to the array
                // size, e.g. iconHeight 40 gives an 80x80 block starting 40 pixels above and left
                // of the pivot.
                iconHeight *= 2;
                iconWidth = iconHeight > size.getWidth() ? size.getWidth() : iconHeight;
                if (iconHeight > size.getHeight()) {
                    iconHeight = size.getHeight();
                }
            }

            SparseIntArray colors = new SparseIntArray(50);
            int max = 0;

            for (int x = 0; x < iconWidth; ++x) {
                int pixelX = offsetX + x;
                for (int y = 0; y < iconHeight; ++y) {
                    int pixelY = offsetY + y;
                    // Pixels past the right or bottom edge are skipped, so elements near those
                    // edges sample a smaller area.
                    if (pixelX < size.getWidth() && pixelY < size.getHeight()) {
                        int pixel = pixels[size.getWidth() * pixelY + pixelX];
                        // Dropping the low 3, 2 and 3 bits reduces each color to 5-6-5 precision,
                        // e.g. red 255 becomes 31, so near-identical shades share one key; alpha
                        // stays in the key, so the same color at different alpha counts
                        // separately.
                        int r = Color.red(pixel) >> 3;
                        int g = Color.green(pixel) >> 2;
                        int b = Color.blue(pixel) >> 3;
                        int key = Color.argb(Color.alpha(pixel), r, g, b);
                        int count = colors.get(key) + 1;
                        colors.put(key, count);
                        if (count > max) {
                            max = count;
                        }
                    }
                }
            }

            // This map is keyed by occurrence count, not color: colors seen equally often merge
            // into one root-mean-square color, e.g. channel values 10 and 20 give round(sqrt((100
            // + 400) / 2)) = 16 with integer division inside.
            SparseIntArray smoothedColors = new SparseIntArray(colors.size());

            for (int i = 0; i < colors.size(); i++) {
                int key = colors.keyAt(i);
                int count = colors.valueAt(i);
                int smoothedColor = smoothedColors.get(count);
                // Each reduced channel goes through ChannelMath.scale with its 5-bit or 6-bit
                // bounds before merging, and the scaled values are what the weighted average below
                // works with.
                int nr = ChannelMath.scale(Color.red(key), 255, 15, 31);
                int ng = ChannelMath.scale(Color.green(key), 255, 31, 63);
                int nb = ChannelMath.scale(Color.blue(key), 255, 15, 31);
                if (smoothedColor == 0) {
                    smoothedColors.put(count, Color.argb(Color.alpha(key), nr, ng, nb));
                } else {
                    // smooth
                    int sr = Color.red(smoothedColor);
                    int sg = Color.green(smoothedColor);
                    int sb = Color.blue(smoothedColor);
                    smoothedColors.put(count, ColorUtils.argbFromRgb(
                            (int) Math.round(Math.sqrt((nr * nr + sr * sr) / 2)),
                            (int) Math.round(Math.sqrt((ng * ng + sg * sg) / 2)),
                            (int) Math.round(Math.sqrt((nb * nb + sb * sb) / 2))));
                }
            }

            long r = 0L;
            long divisor = 1L;
            long g = 0L;
            long b = 0L;

            // SparseIntArray keeps keys ascending, so walking from the end visits the highest
            // counts first; the first entry seen fixes the divisor and resets max to its count.
            for (int i = smoothedColors.size() - 1; i >= 0; --i) {
                int key = smoothedColors.keyAt(i);
                int color = smoothedColors.valueAt(i);
                if (i == smoothedColors.size() - 1) {
                    // The divisor grows with the top count: 1500 divides weights by 100, 500 by
                    // 10, 50 by 2, and 10 or less by 1.
                    if (key > 1000) {
                        divisor = 100L;
                    } else if (key > 100) {
                        divisor = 10L;
                    } else if (key > 10) {
                        divisor = 2L;
                    }

                    max = key;
                }

                // Only counts of at least half the top count contribute; with a top count of 1500,
                // entries below 750 are ignored and an entry of 900 weighs 9.
                if (key >= max / 2) {
                    long weight = key / divisor;
                    int cr = Color.red(color);
                    int cg = Color.green(color);
                    int cb = Color.blue(color);
                    totalWeight = (int) (totalWeight + weight);
                    b = cb * cb * weight + b;
                    g = cg * cg * weight + g;
                    r = cr * cr * weight + r;
                }
            }

            long total = totalWeight;
            // The sums are of squared channels, so this is a root mean square, e.g. equal weights
            // of red 100 and 200 give round(sqrt(25000)) = 158; the long divisions truncate before
            // the root.
            return ColorUtils.argbFromRgb(
                    (int) Math.round(Math.sqrt(r / total)),
                    (int) Math.round(Math.sqrt(g / total)),
                    (int) Math.round(Math.sqrt(b / total))
            );
        }
        return 0;
    }

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114 and scales to 0..1, so white gives 1.0
     * and pure green about 0.587; the two subtractions from 1.0 cancel each other.
     */
    public static double getLuminance(int color) {
        double r = (double) Color.red(color);
        double g = (double) Color.green(color);
        double b = (double) Color.blue(color);
        double l = 0.299 * r + 0.587 * g + 0.114 * b;
        l = 1.0 - l / 255.0;
        return 1.0 - l;
    }

    /**
     * Rounds width times scale, e.g. 466 at 0.2 gives 93.
     */
    public static int scaleWidth(Size size, float scale) {
        return Math.round((float) size.getWidth() * scale);
    }

    /**
     * Ordinal 1 yields square corners, ordinal 2 a radius of one sixth of the width, e.g. about
     * 32.3 for 194 pixels, and other shapes half the larger side, which callers use as both centre
     * and radius to draw a full circle.
     */
    public static float getCornerRadius(DeviceCapabilities capabilities, Size size) {
        float cornerRadius;

        // cases are ordinals of the watch shape
        switch (capabilities.getWatchConfig().ordinal()) {
            case 1:
                cornerRadius = 0.0F;
                break;
            case 2:
                cornerRadius = size.getWidth() / 6.0F;
                break;
            default:
                cornerRadius = (size.getWidth() <= size.getHeight() ? size.getHeight() : size.getWidth()) / 2.0F;
                break;
        }

        return cornerRadius;
    }

    /**
     * Reads the gravity bits 0x10, 0x20 and 0x40 from an element with an image and otherwise
     * returns 64: on rectangle devices only square images use the bits, with none set meaning 16,
     * while other shapes use them only for non-square images that set a bit. drawDialBackground
     * treats 16 and 32 as a uniform scale along one axis with centring and 64 as stretching, and
     * computeOffset centres only for 16; a square image with properties 0 on a rectangle device
     * returns 16.
     */
    public static int getGravity(DeviceCapabilities capabilities, TextElement element) {
        if (element != null && element.getResourceImage() != null) {
            switch (capabilities.getWatchConfig()) {
                case rectangle: {
                    if (element.getResourceImage().getWidth() != element.getResourceImage().getHeight()) {
                        break;
                    }
                    int gravity = element.getProperties() & 0x70;
                    return gravity == 0 ? 16 : gravity;
                }
                default: {
                    if (element.getResourceImage().getWidth() == element.getResourceImage().getHeight()) {
                        break;
                    }
                    int gravity = element.getProperties() & 0x70;
                    if (gravity == 0) {
                        break;
                    }
                    return gravity;
                }
            }
        }

        return 64;
    }

    /**
     * Turns a Y fraction into pixels: for gravity 16 it measures against availableSpace and
     * centres that span in totalSize, e.g. y 0.5 with 194 available of 368 gives 97 + 87 = 184;
     * any other gravity gives y times totalSize.
     */
    public static float computeOffset(int gravity, float y, int availableSpace, int totalSize) {
        if (gravity != 16) {
            return totalSize * y;
        }
        return availableSpace * y + (totalSize - availableSpace) / 2.0F;
    }

    /**
     * Anti-aliased, filled, left-aligned paint with subpixel and linear text; it serves both text
     * and bitmap drawing, and renderElement clears its shader and transfer mode before each reuse.
     */
    public static Paint createTextPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setHinting(Paint.HINTING_ON);
        paint.setLinearText(true);
        paint.setSubpixelText(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        return paint;
    }

    /**
     * Parses a watch face archive from a file or, when tibowaFile is null, from stream: the JSON
     * entry becomes the model, every other entry except the preview image is kept as a resource
     * under its entry name, and the model is then normalised and completed with default elements.
     * Returns null for a missing file, an extension other than tbwf, a file over 12 MiB, an
     * archive without the JSON entry, or any read or parse failure, which is logged.
     */
    public static WatchFaceModel readWatchFaceModel(InputStream stream, File tibowaFile) {
        if (tibowaFile != null) {
            String ext = Files.getFileExtension(tibowaFile.getName());
            if (!tibowaFile.exists() || !ext.equals("tbwf") || tibowaFile.length() > 12582912L) {
                return null;
            }
        }

        if (Build.VERSION.SDK_INT >= 34) {
            ZipPathValidator.clearCallback();
        }

        // A file is opened here and a passed stream is used as is; closing the zip stream at the
        // end of the block closes either one.
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(tibowaFile != null ? new FileInputStream(tibowaFile) : stream, 32768));
             InputStreamReader reader = new InputStreamReader(zis)) {
            // The plain Gson instance is handed only to the WatchFaceColor adapter, while the
            // element Gson reads only fields marked with Expose.
            Gson gson = (new GsonBuilder()).create();
            Gson elementGson = (new GsonBuilder())
                    .excludeFieldsWithoutExposeAnnotation()
                    .registerTypeAdapter(FontFamily.class, new CacheSettings())
                    .registerTypeAdapter(WatchFaceColor.class, new CacheLoader(gson))
                    .create();
            String dialFileName = WatchElement.dial + pngFileSuffix;
            StringBuilder unparsed = new StringBuilder();
            HashMap resources = new HashMap<>();
            WatchFaceModel model = null;

            for (ZipEntry ze = zis.getNextEntry(); ze != null; ze = zis.getNextEntry()) {
                String name = ze.getName();
                // The JSON entry is read through the reader wrapping the zip stream, which ends at
                // the entry boundary; the raw text stays in unparsed for the tree-based second
                // pass below.
                if (name.equals("TiBoWaFe.json")) {
                    int c;
                    while ((c = reader.read()) != -1) {
                        unparsed.append((char) c);
                    }

                    model = elementGson.fromJson(unparsed.toString(), WatchFaceModel.class);
                } else if (!name.equals(previewPrefix)) {
                    byte[] data = ByteStreams.toByteArray(zis);
                    // A dial image stored at the archive root is filed under the image resource
                    // directory, so its key matches the dial resource name rewritten further down.
                    if (dialFileName.equals(name)) {
                        resources.put(ResourceType.resourceImage.getDirectoryName() + WatchElement.dial + pngFileSuffix, data);
                    } else {
                        resources.put(name, data);
                    }
                }

                zis.closeEntry();
            }

            zis.closeEntry();
            if (model != null) {
                Iterator it = model.getElements().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry e = (Map.Entry) it.next();
                    // Entries whose name did not map to a WatchElement come out with a null key
                    // and are removed before their value is used.
                    if (e.getKey() == null) {
                        it.remove();
                        continue;
                    }

                    TextElement value = (TextElement) e.getValue();
                    // The element type is not taken from the element's JSON; it is set from the
                    // map key, and resources without a type get the one implied by the slot they
                    // occupy.
                    value.initElementType((WatchElement) e.getKey());
                    if (value.getResourceCharacter() != null) {
                        value.getResourceCharacter().setWatchFaceResourceTypeIfUnset(ResourceType.resourceCharacter);
                    }

                    if (value.getResourceImage() != null) {
                        value.getResourceImage().setWatchFaceResourceTypeIfUnset(ResourceType.resourceImage);
                        // A dial resource pointing at the root-level file name is rewritten to the
                        // directory-prefixed key under which the bytes were stored above.
                        if (dialFileName.equals(value.getResourceImage().getResource())) {
                            String dialImageName = ResourceType.resourceImage.getDirectoryName() + WatchElement.dial + pngFileSuffix;
                            value.getResourceImage().setResource(dialImageName);
                        }
                    }

                    if (value.getResourceIcon() != null) {
                        value.getResourceIcon().setWatchFaceResourceTypeIfUnset(ResourceType.resourceIcon);
                    }
                }

                if (!resources.isEmpty()) {
                    model.putAllResources(resources);
                }

                // elements missing from the file are added hidden
                for (Object o : createDefaultModel().getElements().values()) {
                    TextElement defaultElement = (TextElement) o;
                    // createDefaultModel runs afresh on every read, so the hidden fill-in elements
                    // are new objects and not shared between models.
                    if (defaultElement.getWatchFaceElementType() != WatchElement.preview
                            && !model.getElements().containsKey(defaultElement.getWatchFaceElementType())) {
                        defaultElement.setVisible(false);
                        model.getElements().put(defaultElement.getWatchFaceElementType(), defaultElement);
                    }
                }

                // This second pass reads the raw JSON tree for data the typed pass does not cover;
                // any failure, such as an element name unknown to WatchElement.valueOf, is logged
                // and ends the pass while the model is still returned.
                try {
                    JsonElement je = JsonParser.parseString(unparsed.toString());
                    // The dial entry exists here because the fill-in above adds it when absent;
                    // without an image, one found at elements.dial.resources.image is read and set
                    // at full size 1.0.
                    if (model.getElements().get(WatchElement.dial).getResourceImage() == null) {
                        JsonObject dial = je.getAsJsonObject().getAsJsonObject("elements").getAsJsonObject("dial");
                        if (dial != null) {
                            JsonObject dialResources = dial.getAsJsonObject("resources");
                            if (dialResources != null) {
                                JsonObject dialImage = dialResources.getAsJsonObject("image");
                                if (dialImage != null) {
                                    WatchFaceResource imageRes = elementGson.fromJson(dialImage, WatchFaceResource.class);
                                    imageRes.setWatchFaceResourceTypeIfUnset(ResourceType.resourceImage);
                                    imageRes.setSize(1.0F);
                                    model.getElements().get(WatchElement.dial).setResourceImage(imageRes);
                                }
                            }
                        }
                    }

                    // Elements that carry fontFamily and fontSize as direct fields get a FontSpec
                    // built from them, replacing any font read by the typed pass.
                    JsonObject elementJson = je.getAsJsonObject().getAsJsonObject("elements");
                    if (elementJson != null) {
                        for (Map.Entry<String, JsonElement> o : elementJson.entrySet()) {
                            if (o.getValue() instanceof JsonObject) {
                                JsonElement fontFamily = ((JsonObject) o.getValue()).get("fontFamily");
                                JsonElement fontSize = ((JsonObject) o.getValue()).get("fontSize");
                                if (fontFamily != null && fontSize != null) {
                                    WatchElement elementKey = WatchElement.valueOf(o.getKey());
                                    TextElement me = model.getElements().get(elementKey);
                                    if (me != null) {
                                        FontFamily f = FontFamily.fromFamilyName(fontFamily.getAsString());
                                        float s = fontSize.getAsFloat();
                                        me.setFont(new FontSpec(f, s));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    AppContext.instance.logError("WatchFaceManager.readWatchFaceModel()" + (tibowaFile != null ? tibowaFile.getName() : ""), e);
                }
            }

            return model;
        } catch (Exception e) {
            AppContext.instance.logError("WatchFaceManager.readWatchFaceModel() " + (tibowaFile != null ? tibowaFile.getName() : ""), e);
            return null;
        }
    }

    /**
     * Converts one frame of ARGB pixels into the backing array of dstBuffer at its current
     * position through AppContext.instance.callHolder, then moves the position past the frame: 2
     * bytes per pixel, or 3 with is3ByteRgb, e.g. 100x50 gives 10000 or 15000 bytes. Callers rely
     * on this position to append frames and then copy position() bytes out, so the buffer must be
     * array-backed with room for every frame.
     */
    public static void writePixels(ByteBuffer dstBuffer, int[] pixels, Size size, boolean is3ByteRgb, int smoothness) {
        int dstStartPos = dstBuffer.position();
        AppContext.instance.callHolder.get().call(2, pixels, dstBuffer.array(), dstStartPos, is3ByteRgb, !is3ByteRgb, smoothness);
        int frameSize = is3ByteRgb ? size.getWidth() * size.getHeight() * 3 : size.getWidth() * size.getHeight() * 2;
        dstBuffer.position(dstStartPos + frameSize);
    }

    /**
     * Reads a bundled archive through readWatchFaceModel without a file, so the name, extension
     * and size checks do not apply; only a failure to open the asset is caught here.
     */
    public static WatchFaceModel readWatchFaceModelAsset(String assetName) {
        try {
            return readWatchFaceModel(AppContext.instance.getAssets().open(assetName), null);
        } catch (IOException e) {
            AppContext.instance.logError("WatchFaceManager.readWatchFaceModelAsset()", e);
            return null;
        }
    }

    /**
     * Resolves a font family name: families known to FontFamily come from the system for Android
     * defaults or from a packaged font resource of that name, and an unknown name with bytes is
     * written to a cache file and loaded from there. Failures are logged, and a missing result
     * falls back to the regular sans-serif family.
     */
    public static Typeface getTypeface(String family, byte[] resource) {
        FontFamily f = FontFamily.fromFamilyName(family);
        Typeface typeface = null;
        if (f != null) {
            try {
                if (f.isAndroidDefault()) {
                    typeface = Typeface.create(family, Typeface.NORMAL);
                } else {
                    int tbfResId = AppContext.instance.getResources().getIdentifier(
                            family,
                            "font",
                            AppContext.instance.getPackageName()
                    );

                    // getIdentifier returns 0 when no font resource has this name, which leaves
                    // typeface null and reaches the exception below.
                    if (tbfResId != 0) {
                        typeface = FontLoader.loadFont(AppContext.instance, tbfResId);
                    }
                }

                if (typeface == null) {
                    // Thrown only to reach the shared logging in the catch; the sans-serif
                    // fallback after the block still applies.
                    throw new IllegalArgumentException(family + " familyName is invalid!");
                }
            } catch (Exception e) {
                AppContext.instance.logError("WatchFaceManager.getTypeface()", e);
            }
        } else if (resource != null) {
            try {
                typeface = Typeface.createFromFile(createFontTempFile(AppContext.instance, family, resource));
            } catch (Exception e) {
                AppContext.instance.logError("WatchFaceManager.getTypeface()", e);
            }
        }

        return typeface == null ? Typeface.create(FontFamily.SANS_SERIF_REGULAR.getFamilyName(), Typeface.NORMAL) : typeface;
    }

    /**
     * Merges close opaque colors in place when colorSmoothness is below 1 and the device lists
     * elements of this type: pixels are grouped greedily by CIELAB distance to the first color of
     * each group, then every pixel of a group is set to the group's root-mean-square RGB. At 1.0
     * nothing changes, and renderElement calls reduceColors only at exactly 1.0, so there the two
     * act as alternatives.
     */
    public static void smoothColors(Future<?> task, DeviceCapabilities capabilities, WatchElement elementType, int[] pixels, Size size, float colorSmoothness) {
        if (Float.compare(colorSmoothness, 1.0F) < 0 && capabilities.getDeviceInfo().getElementCount(elementType) > 0) {
            int width = size.getWidth();
            int height = size.getHeight();
            // Higher smoothness gives a looser threshold: 0 gives 10.5, 0.5 gives 5.5, and 0.95
            // gives 0.5, which the clamp raises to 1 for 1.5.
            double threshold = Floats.constrainToRange(10.0F - colorSmoothness * 10.0F, 1.0F, 10.0F) + 0.5F;
            Multimap<DoubleArrayHolder, IntTriple> colorMap = MultimapBuilder.hashKeys().arrayListValues().build();

            for (int y = 0; y < height; ++y) {
                // A null task counts as cancelled; stopping while grouping leaves pixels
                // untouched, while stopping in the rewrite loop below leaves some groups replaced
                // and others not.
                if (task == null || task.isCancelled()) {
                    return;
                }

                for (int x = 0; x < width; ++x) {
                    int color = pixels[y * width + x];
                    if (Color.alpha(color) == 255) {
                        // Pixels that are not fully opaque keep their exact value and are not
                        // grouped.
                        double[] colorLab = ColorUtils.labFromArgb(color);
                        IntTriple colorCoords = new IntTriple();
                        // IntTriple fields are used as first = y, second = original color and
                        // third = x, matching the index y * width + x in the rewrite loop.
                        colorCoords.third = x;
                        colorCoords.first = y;
                        colorCoords.second = color;
                        DoubleArrayHolder keyColorLab = null;

                        // A pixel joins the first group, in key-set iteration order, whose seed
                        // color lies within the threshold, so it may not land in its nearest group
                        // and the cost grows with pixels times groups.
                        for (DoubleArrayHolder key : colorMap.keySet()) {
                            if (ColorMath.distance(colorLab, key.values) < threshold) {
                                keyColorLab = key;
                                break;
                            }
                        }

                        if (keyColorLab != null) {
                            colorMap.put(keyColorLab, colorCoords);
                        } else {
                            keyColorLab = new DoubleArrayHolder();
                            keyColorLab.values = colorLab;
                            colorMap.put(keyColorLab, colorCoords);
                        }
                    }
                }
            }

            for (DoubleArrayHolder key : colorMap.keySet()) {
                if (task == null || task.isCancelled()) {
                    return;
                }

                Collection<IntTriple> colorCoords = colorMap.get(key);
                long totalR = 0L;
                long totalB = 0L;
                // colorCount is a double so the mean of squares keeps its fraction before the
                // square root.
                double colorCount = 0.0D;
                long totalG = 0L;

                for (IntTriple color2 : colorCoords) {
                    colorCount += 1.0D;
                    int rgb = color2.second;
                    int r = Color.red(rgb);
                    totalR += (long) (r * r);
                    int g = Color.green(rgb);
                    totalG += (long) (g * g);
                    int b = Color.blue(rgb);
                    totalB += (long) (b * b);
                }

                // argbFromRgb makes the result fully opaque, like the pixels that were grouped.
                int smoothedColor = ColorUtils.argbFromRgb((int) Math.round(Math.sqrt(totalR / colorCount)),
                        (int) Math.round(Math.sqrt(totalG / colorCount)), (int) Math.round(Math.sqrt(totalB / colorCount)));

                for (IntTriple color2 : colorCoords) {
                    pixels[color2.first * width + color2.third] = smoothedColor;
                }
            }

            colorMap.clear();
        }
    }

    /**
     * Measures the box one frame of a text or character element needs, in baseline coordinates
     * with a negative top, and returns null for icon and image types. Non-text types take the
     * widest and tallest single character, text types the widest entry of the text set with at
     * least the font's ascent-to-descent height. As side effects it sets the paint's typeface and
     * size and, for character resources, fills resourceHolder with the frame set that
     * renderElement draws from.
     */
    public static Rect measureElement(Paint paint, com4_2 resourceHolder, LocaleFormats output, WatchFaceModel model, TextElement element, Size canvasSize, BandProtocol deviceProtocol) {
        if (element.getFont() != null) {
            paint.setTypeface(getTypeface(element.getFont().getFamily(), model.getResourceBytes(element.getFont().getFamily())));
            float fontSize = element.getFont().getSize();
            // Font size is a fraction of the canvas width, e.g. 0.2 on 466 pixels gives 93.2
            // pixels.
            paint.setTextSize(canvasSize.getWidth() * fontSize);
        }

        String[] elementTexts;
        switch (element.getWatchFaceElementType()) {
            case dial:
            case preview:
            case hourHand:
            case minuteHand:
            case secondHand:
            case batteryResource:
            case connectionResource:
            case weatherResource:
            case stepResource:
            case stepGoalProgressResource:
            case calorieResource:
            case distanceResource:
            case heartRateResource:
                return null;
            // Here the percent and degree signs become spaces even for supported types, unlike
            // getElementTexts, so the measured text holds no sign.
            case battery:
                elementTexts = ByteArrayUtils.splitToChars(deviceProtocol.getElementValue(element.getWatchFaceElementType())
                        .replace(",", output.decimalSeparator).replace("%", " "));
                break;
            case weatherTemperature:
                elementTexts = ByteArrayUtils.splitToChars(deviceProtocol.getElementValue(element.getWatchFaceElementType())
                        .replace(",", output.decimalSeparator).replace("\u00b0", " "));
                break;
            case timeSeparator:
                elementTexts = ByteArrayUtils.splitToChars(deviceProtocol.getElementValue(element.getWatchFaceElementType())
                        .replace(",", output.decimalSeparator));
                break;
            // Both separator types append the locale date separator to the device value, so the
            // separator character is part of the measured set.
            case yearSeparator:
                elementTexts = ByteArrayUtils.splitToChars(deviceProtocol.getElementValue(element.getWatchFaceElementType())
                        .replace(",", output.decimalSeparator) + output.dateSeparator);
                break;
            case dateSeparator:
                elementTexts = ByteArrayUtils.splitToChars(deviceProtocol.getElementValue(element.getWatchFaceElementType())
                        .replace(",", output.decimalSeparator) + output.dateSeparator);
                break;
            default:
                elementTexts = getElementTexts(output, element, deviceProtocol);
                break;
        }

        // For non-text types all strings are joined; each character is then measured alone, so the
        // width is that of the widest single character, not of the joined string.
        if (!element.getWatchFaceElementType().isText()) {
            String text = "";
            for (String t : elementTexts) {
                text = LayoutInflaters.concatStrings(text, t);
            }

            Rect textBounds = new Rect();
            int sectionTop;
            int sectionBottom;
            int textWidth;
            if (element.getFont() != null) {
                // The whole string sets the starting height, top and bottom, which single
                // characters can extend; the width starts at 0 and comes only from single
                // characters.
                paint.getTextBounds(text, 0, text.length(), textBounds);
                int sectionHeight = textBounds.height();
                sectionTop = textBounds.top;
                sectionBottom = textBounds.bottom;
                textWidth = 0;

                for (int i = 0; i < text.length(); i++) {
                    String section = text.substring(i, i + 1);
                    paint.getTextBounds(section, 0, section.length(), textBounds);
                    if (textBounds.height() > sectionHeight) {
                        sectionHeight = textBounds.height();
                    }

                    if (textBounds.top < sectionTop) {
                        sectionTop = textBounds.top;
                    }

                    if (textBounds.width() > textWidth) {
                        textWidth = textBounds.width();
                    }

                    if (textBounds.bottom > sectionBottom) {
                        sectionBottom = textBounds.bottom;
                    }
                }
            } else if (element.getResourceCharacter() != null) {
                // The character frames are loaded from the model and stored in the caller's
                // holder, so renderElement draws from the same set without loading it again.
                com4_2 sections = loadFrames(AppContext.instance, model, element.getResourceCharacter().getResource(), element.getWatchFaceElementType().getSection());
                resourceHolder.b = (SectionGroup) sections.b;
                resourceHolder.c = (AnimationDrawable) sections.c;
                float resourceSize = element.getResourceCharacter().getSize();
                float iconSize = canvasSize.getWidth() * resourceSize;
                sectionTop = 0;
                int minTop = 0;
                textWidth = 0;

                for (int i = 0; i < text.length(); i++) {
                    String iconKey = text.substring(i, i + 1);
                    int frameIndex = ((SectionGroup) resourceHolder.b).indexOfSection(iconKey);
                    if (frameIndex > -1) {
                        Drawable iconDrawable = ((AnimationDrawable) resourceHolder.c).getFrame(frameIndex);
                        if (iconDrawable instanceof BitmapDrawable) {
                            float ratio = (float) iconDrawable.getIntrinsicWidth() / iconDrawable.getIntrinsicHeight();
                            int iconWidth;
                            int iconHeight;
                            // Frames fit a square of iconSize: landscape frames take the full
                            // width and portrait ones the full height, e.g. size 40 with ratio 0.5
                            // gives 20x40; measureIcon and renderElement use the same rule.
                            if (Float.compare(ratio, 1.0F) >= 0) {
                                iconWidth = Math.round(iconSize);
                                iconHeight = Math.round(iconSize / ratio);
                            } else {
                                iconWidth = Math.round(ratio * iconSize);
                                iconHeight = Math.round(iconSize);
                            }

                            // Frames rest on the baseline, so the box top is minus the tallest
                            // frame height and its bottom is 0.
                            int iconTop = iconHeight * -1;
                            iconDrawable.setBounds(0, iconTop, iconWidth, 0);
                            if (iconWidth > textWidth) {
                                textWidth = iconWidth;
                            }

                            if (iconTop < minTop) {
                                sectionTop = iconTop;
                                minTop = sectionTop;
                            }
                        }
                    }
                }

                sectionBottom = 0;
            } else {
                sectionTop = 0;
                sectionBottom = 0;
                textWidth = 0;
            }

            textBounds.set(0, sectionTop, textWidth, sectionBottom);
            return textBounds;
        }

        Paint.FontMetrics metrics = paint.getFontMetrics();
        Rect bounds = new Rect();
        // Text types start from the font's full line height, so glyphs without descenders still
        // get room below the baseline, e.g. ascent -80.3 and descent 20.2 give height 21 + 81 =
        // 102 and top -81.
        int maxHeight = (int) (Math.ceil(metrics.descent) - Math.floor(metrics.ascent));
        float maxTop = (int) Math.floor(metrics.ascent);
        int maxWidth = 0;

        for (String text : elementTexts) {
            paint.getTextBounds(text, 0, text.length(), bounds);
            if (bounds.height() > maxHeight) {
                maxHeight = bounds.height();
            }

            float top = bounds.top;
            if (top < maxTop) {
                maxTop = top;
            }

            if (bounds.width() > maxWidth) {
                maxWidth = bounds.width();
            }
        }

        // The bottom is top plus height rather than the largest measured bottom.
        bounds.set(0, (int) Math.floor(maxTop), maxWidth, maxHeight + (int) Math.floor(maxTop));
        return bounds;
    }

    /**
     * The rectangle shape keeps a height of 1080 and scales the width by the screen aspect, e.g.
     * 194x368 gives 569x1080; other shapes get the 1080 square.
     */
    public static Size getPreviewSize(DeviceCapabilities capabilities) {
        Size size = defaultSize;
        // ordinal 2 is the rectangle shape
        if (capabilities.getWatchConfig().ordinal() == 2) {
            float ratio = (float) capabilities.getScreenSize().getWidth() / capabilities.getScreenSize().getHeight();
            return new Size(Math.round(size.getWidth() * ratio), size.getHeight());
        }

        return size;
    }

    /**
     * Limits the palette of opaque pixels in place: Wu quantization to at most 64 colors runs
     * first, and only when it reports 32 or more colors is each opaque pixel replaced through
     * NearestColorFunction; fewer colors, or a device without elements of this type, leave the
     * pixels unchanged.
     */
    public static void reduceColors(DeviceCapabilities capabilities, WatchElement elementType, int[] pixels, Size size) {
        if (capabilities.getDeviceInfo().getElementCount(elementType) > 0) {
            int width = size.getWidth();
            int height = size.getHeight();
            System.currentTimeMillis();
            Map<Integer, Integer> colorMap = (new QuantizerWu()).quantize(pixels, 64).colorToCount;
            if (colorMap.size() >= 32) {
                // CIELAB values of the palette colors are computed once here and shared with every
                // pixel lookup.
                MutableIntObjectMap<double[]> colorToLabCache = new MutableIntObjectMap<>(colorMap.size() * 2);

                for (Integer key : colorMap.keySet()) {
                    double[] colorLab = ColorUtils.labFromArgb(key);
                    int color = key;
                    colorToLabCache.set(color, colorLab);
                }

                MutableIntIntMap labColorCache = new MutableIntIntMap(colorMap.size() * 4);
                double[] distance = new double[1];
                int[] index = new int[1];
                double[][] centroids = new double[1][3];
                double[] pixelLab = new double[1];
                System.currentTimeMillis();

                for (int y = 0; y < height; ++y) {
                    for (int x = 0; x < width; ++x) {
                        int[] sourceArgb = new int[1];
                        int position = y * width + x;
                        sourceArgb[0] = pixels[position];
                        if (Color.alpha(sourceArgb[0]) == 255) {
                            int pixel = sourceArgb[0];
                            NearestColorFunction nearestColorFunction = new NearestColorFunction(centroids, sourceArgb, index, distance, colorToLabCache, pixelLab, labColorCache);
                            // A pixel value already present in labColorCache takes the stored
                            // result without invoking the function; the function receives that
                            // cache and the single-element scratch arrays, which are shared across
                            // all pixels.
                            pixels[position] = !labColorCache.containsKey(pixel) ? ((Number) nearestColorFunction.invoke()).intValue() : labColorCache.get(pixel);
                        }
                    }
                }

                colorMap.clear();
                colorToLabCache.clear();
            }
        }
    }

    /**
     * Builds an icon file name as element type, underscore, drawable entry name and .png;
     * getIconResourceId reverses it by stripping the type prefix and the suffix, so the two must
     * stay in step.
     */
    public static String getIconFrameName(Context context, TextElement element, int resourceId) {
        return element.getWatchFaceElementType() + "_" + context.getResources().getResourceEntryName(resourceId) + pngFileSuffix;
    }

    /**
     * Measures the box of an icon or image element over all frames of drawable, using the icon
     * resource's size, or else the image's, times the width: it runs from minus the tallest frame
     * height to 0 and is as wide as the widest frame. Frames that are neither bitmap nor vector
     * drawables, and other element types, add nothing, so the box can be empty.
     */
    public static Rect measureIcon(TextElement element, Size size, Drawable drawable) {
        Rect bounds = new Rect();
        int right;
        int top;
        if (element.getWatchFaceElementType().isResourceIcon() || element.getWatchFaceElementType().isResourceImage()) {
            WatchFaceResource res = element.getResourceIcon();
            if (res == null) {
                res = element.getResourceImage();
            }

            if (res != null) {
                boolean isFrameRotation = drawable instanceof AnimationDrawable;
                int frameCount = isFrameRotation ? ((AnimationDrawable) drawable).getNumberOfFrames() : 1;
                right = 0;
                top = 0;
                int minTop = 0;

                for (int frameIndex = 0; frameIndex < frameCount; ++frameIndex) {
                    Drawable iconDrawable;
                    if (isFrameRotation) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                        // selectDrawable changes the animation's current frame, so the drawable is
                        // left on its last frame; renderElement selects each frame again before
                        // drawing it.
                        animationDrawable.selectDrawable(frameIndex);
                        iconDrawable = animationDrawable.getCurrent();
                    } else {
                        iconDrawable = drawable;
                    }

                    if (iconDrawable instanceof BitmapDrawable || iconDrawable instanceof VectorDrawable) {
                        float width = size.getWidth();
                        // For example size 0.07 on a 466-wide screen gives 32.62, so a 2:1 frame
                        // becomes 33x16 and the top becomes -16.
                        float iconSize = res.getSize() * width;
                        float ratio = (float) iconDrawable.getIntrinsicWidth() / iconDrawable.getIntrinsicHeight();
                        int iconWidth;
                        int iconHeight;
                        if (Float.compare(ratio, 1.0F) >= 0) {
                            iconWidth = Math.round(iconSize);
                            iconHeight = Math.round(iconSize / ratio);
                        } else {
                            iconWidth = Math.round(ratio * iconSize);
                            iconHeight = Math.round(iconSize);
                        }

                        int frameTop = iconHeight * -1;
                        if (iconWidth > right) {
                            right = iconWidth;
                        }

                        if (frameTop < minTop) {
                            top = frameTop;
                            minTop = top;
                        }
                    }
                }
            } else {
                right = 0;
                top = 0;
            }
        } else {
            right = 0;
            top = 0;
        }

        bounds.set(0, top, right, 0);
        return bounds;
    }

    /**
     * The folder lies under the app's external files directory, on a path that starts from the
     * device capabilities' string form with spaces removed and ends in WatchFace; it is not
     * created here.
     */
    public static File getWatchFaceDir() {
        String dirName = lpt7_2.final_(ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities()
                .toString().replace(" ", "")).append(File.separator).append("WatchFace").toString();
        return new File(AppContext.instance.getExternalFilesDir(null), dirName);
    }

    /**
     * Writes the model as filename plus .tbwf in getWatchFaceDir: a pretty-printed JSON entry
     * first, then one entry per non-empty resource. Before writing it stamps the current screen
     * aspect and shape onto the model and removes references the archive could not satisfy, so the
     * model passed in is changed. On failure the partial file is deleted and null is returned.
     */
    public static File saveWatchFaceModel(WatchFaceModel model, String filename) {
        DeviceCapabilities capabilities = ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities();
        if (capabilities != null) {
            Size size = capabilities.getScreenSize();
            model.setAspectRatio((float) size.getWidth() / size.getHeight());
            model.setCaseShape(capabilities.getWatchConfig());
        }

        // drop references to fonts and resources the model does not contain
        for (Object o : model.getElements().entrySet()) {
            Map.Entry e = (Map.Entry) o;
            TextElement element = (TextElement) e.getValue();
            if (element.getFont() != null) {
                String fontFamily = element.getFont().getFamily();
                // A font counts as available when FontFamily knows it or the model holds bytes
                // under that family name, the same two sources getTypeface reads; otherwise the
                // element falls back to regular sans-serif.
                if (fontFamily != null && FontFamily.fromFamilyName(fontFamily) == null && !model.hasResource(fontFamily)) {
                    element.getFont().setFamily(FontFamily.SANS_SERIF_REGULAR.getFamilyName());
                }
            }

            if (element.getResourceCharacter() != null) {
                String resourceName = element.getResourceCharacter().getResource();
                if (resourceName != null) {
                    // Types without sections reference one resource by exact key; sectioned types
                    // only need some resource key accepted by ProductFilter with the resource
                    // name, with 1 passed for characters and 2 for images.
                    if (element.getWatchFaceElementType().getSection() == null) {
                        if (!model.hasResource(resourceName)) {
                            element.setResourceCharacter(null);
                        }
                    } else if (!model.getResourcesView().keySet().stream().filter(new ProductFilter(resourceName, 1)).findFirst().isPresent()) {
                        element.setResourceCharacter(null);
                    }
                } else {
                    element.setResourceCharacter(null);
                }
            }

            if (element.getResourceImage() != null) {
                String resourceName = element.getResourceImage().getResource();
                if (resourceName != null) {
                    if (element.getWatchFaceElementType().getSection() == null) {
                        if (!model.hasResource(resourceName)) {
                            element.setResourceImage(null);
                        }
                        // The continue only moves to the next element, since the image check is
                        // the last step of the loop body.
                        continue;
                    }

                    if (!model.getResourcesView().keySet().stream().filter(new ProductFilter(resourceName, 2)).findFirst().isPresent()) {
                        element.setResourceImage(null);
                    }
                    continue;
                }

                element.setResourceImage(null);
            }
        }

        // The directory is not created here; if it is missing, opening the stream fails and the
        // method returns null.
        File tbwfFile = new File(getWatchFaceDir(), LayoutInflaters.concatStrings(filename, ".tbwf"));
        try (FileOutputStream fos = new FileOutputStream(tbwfFile);
             ZipOutputStream zos = new ZipOutputStream(StringDecoder.wrapStream(fos));
             Writer writer = new OutputStreamWriter(zos)) {
            JsonObject entryComment = new JsonObject();
            // The same small JSON with version and api is set both as the archive comment and as
            // the comment of the JSON entry.
            entryComment.addProperty("version", model.getVersion());
            entryComment.addProperty("api", "TiBoWatchFace");
            // Level 9 is the strongest deflate compression.
            zos.setLevel(9);
            zos.setComment(entryComment.toString());
            // Custom adapters control how maps, sets, numbers, arrays and font families are
            // written; readWatchFaceModel registers its own adapters for reading.
            Gson gson = (new GsonBuilder()).setPrettyPrinting()
                    .excludeFieldsWithoutExposeAnnotation()
                    .registerTypeAdapter(Map.class, new WatchFaceManager$9())
                    .registerTypeAdapter(Set.class, new WatchFaceManager$8())
                    .registerTypeAdapter(Integer.class, new WatchFaceManager$7())
                    .registerTypeAdapter(Float.class, new WatchFaceManager$6())
                    .registerTypeAdapter(int[].class, new WatchFaceManager$5())
                    .registerTypeAdapter(float[].class, new WatchFaceManager$4())
                    .registerTypeAdapter(FontFamily.class, new ElementKeyTypeAdapterAlt())
                    .create();
            ZipEntry tibowaFileEntry = new ZipEntry("TiBoWaFe.json");
            tibowaFileEntry.setComment(entryComment.toString());
            zos.putNextEntry(tibowaFileEntry);
            // flush pushes the writer's buffered characters into the entry before closeEntry, or
            // the JSON would be cut off.
            gson.toJson(model, writer);
            writer.flush();
            zos.closeEntry();

            for (Object o : model.getResourcesView().entrySet()) {
                Map.Entry resourceEntry = (Map.Entry) o;
                // Null or empty resources are left out, so a later read finds no entry for them.
                if (resourceEntry.getValue() != null && ((byte[]) resourceEntry.getValue()).length > 0) {
                    zos.putNextEntry(new ZipEntry((String) resourceEntry.getKey()));
                    zos.write((byte[]) resourceEntry.getValue());
                    zos.closeEntry();
                }
            }

            // finish writes the remaining archive data while all streams are still open.
            zos.flush();
            zos.finish();
            fos.flush();
            return tbwfFile;
        } catch (Exception e) {
            AppContext.instance.logError("WatchFaceManager.saveWatchFaceModel()", e);
            if (tbwfFile.exists()) {
                tbwfFile.delete();
            }
            return null;
        }
    }

    /**
     * Derives the preview path by replacing the extension with png, e.g. /x/face.tbwf becomes
     * /x/face.png, and deletes that file if present; a name without an extension just gets png
     * appended.
     */
    public static void deletePreviewFile(File tbwfFile) {
        String fileExtension = Files.getFileExtension(tbwfFile.getName());
        String path = tbwfFile.getAbsolutePath();
        String previewPath = LayoutInflaters.concatStrings(path.substring(0, path.length() - fileExtension.length()), pngSubtype);
        File previewFile = new File(previewPath);
        if (previewFile.exists()) {
            previewFile.delete();
        }
    }

    /**
     * Converts a stored watch face into the device's binary format: it reads the archive, renders
     * the dial and a scaled preview of the whole face, renders each element the device draws
     * itself into ElementBitmap frames, paints the other visible elements onto the dial, and
     * passes the list sorted with IntExtractor(3) to encodeWatchFace. Returns null when the file
     * cannot be read, when the task is null or cancelled at a check, or when the encoder returns
     * null.
     */
    public static byte[] renderWatchFace(Context context, Future<?> task, LocaleFormats output, File tibowaFile) {
        WatchFaceModel model = readWatchFaceModel(null, tibowaFile);
        if (model == null) {
            return null;
        }
        // The quality preference defaults to 1.0, which turns smoothColors off and lets
        // renderElement use reduceColors instead.
        float colorSmoothness = AppContext.instance.getPreferences(AppContext.instance).getFloat("pref_watch_face_tbwf_quality", 1.0F);
        ArrayList bitmaps = new ArrayList();
        AppState state = ByteArrayUtils.NUL_SEQUENCE;
        DeviceCapabilities capabilities = state.settings.getDeviceCapabilities();
        Size screenSize = capabilities.getScreenSize();
        Size blockSize = capabilities.getDeviceInfo().getBlockSize();
        // One buffer of four bytes per screen pixel is reused for the preview and the dial; each
        // copy out is followed by clear() to rewind it.
        ByteBuffer dstBuffer = ByteBuffer.allocate(screenSize.getWidth() * screenSize.getHeight() * 4);
        TextElement dialEl = model.getElements().get(WatchElement.dial);
        int dialGravity = getGravity(state.settings.getDeviceCapabilities(), dialEl);
        int dialColor;
        Bitmap dialBitmap;
        // A hidden dial leaves dialBitmap null and dialColor 0, so elements have no dial pixels to
        // sample and the dial bitmap is created later only if elements must be painted onto it.
        if (dialEl.isVisible()) {
            WatchFaceResource dialRes = dialEl.getResourceImage();
            dialBitmap = Bitmap.createBitmap(screenSize.getWidth(), screenSize.getHeight(), Bitmap.Config.ARGB_8888);
            if (dialRes != null) {
                Bitmap bitmap = model.getResourceImageBitmap(dialRes.getResource());
                if (bitmap != null) {
                    // drawDialBackground scales and masks the picture to the screen shape;
                    // dialColor 0 makes each element sample the picture for its average color.
                    drawDialBackground(dialEl, capabilities, bitmap, dialBitmap);
                }
                dialColor = 0;
            } else {
                Canvas canvas = new Canvas(dialBitmap);
                float cornerRadius = getCornerRadius(capabilities, new Size(dialBitmap.getWidth(), dialBitmap.getHeight()));
                Paint paint = createTextPaint();
                boolean drawBackground;
                // The gradient name picks the shader: linear gradients span the full bitmap and
                // radial ones fill the inscribed circle, all with clamped edges.
                switch (dialEl.getColor().getGradient()) {
                    case "linear_horizontal":
                        paint.setShader(new LinearGradient(0.0F, 0.0F, (float) dialBitmap.getWidth(), 0.0F, dialEl.getColor().getColors(), dialEl.getColor().getPositions(), Shader.TileMode.CLAMP));
                        dialColor = 0;
                        drawBackground = true;
                        break;
                    case "radial":
                        paint.setShader(new RadialGradient((float) dialBitmap.getWidth() / 2.0F, (float) dialBitmap.getHeight() / 2.0F, Math.min((float) dialBitmap.getWidth() / 2.0F, (float) dialBitmap.getHeight() / 2.0F), dialEl.getColor().getColors(), dialEl.getColor().getPositions(), Shader.TileMode.CLAMP));
                        dialColor = 0;
                        drawBackground = true;
                        break;
                    case "linear_vertical":
                        paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, (float) dialBitmap.getHeight(), dialEl.getColor().getColors(), dialEl.getColor().getPositions(), Shader.TileMode.CLAMP));
                        dialColor = 0;
                        drawBackground = true;
                        break;
                    case "solid":
                        // A solid of 0 or darkColor draws nothing, but dialColor keeps that value
                        // and is passed on to renderElement, where any nonzero value skips the
                        // average color computation.
                        dialColor = dialEl.getColor().getColors()[0];
                        if (dialColor != 0 && dialColor != darkColor) {
                            paint.setColor(dialColor);
                            drawBackground = true;
                            break;
                        }
                        drawBackground = false;
                        break;
                    default:
                        dialColor = 0;
                        drawBackground = false;
                        break;
                }

                if (drawBackground) {
                    switch (capabilities.getWatchConfig()) {
                        case round:
                            // For round devices the corner radius is half the larger side, so a
                            // circle at (r, r) with radius r fills the inscribed circle.
                            canvas.drawCircle(cornerRadius, cornerRadius, (float) Math.ceil(cornerRadius), paint);
                            break;
                        case square:
                            canvas.drawRect(0.0F, 0.0F, (float) dialBitmap.getWidth(), (float) dialBitmap.getHeight(), paint);
                            break;
                        case rectangle:
                            // The rectangle shape uses the floored radius from getCornerRadius,
                            // one sixth of the width for ordinal 2.
                            canvas.drawRoundRect(0.0F, 0.0F, (float) dialBitmap.getWidth(), (float) dialBitmap.getHeight(), (float) Math.floor(cornerRadius), (float) Math.floor(cornerRadius), paint);
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            dialColor = 0;
            dialBitmap = null;
        }

        // This first check also covers a null task, so the later task.isCancelled() calls can
        // dereference task.
        if (task == null || task.isCancelled()) {
            return null;
        }

        Paint paint = createTextPaint();
        Bitmap annotationsBitmap = Bitmap.createBitmap(screenSize.getWidth(), screenSize.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(annotationsBitmap);
        if (dialBitmap != null) {
            // The preview starts from the dial and then has the whole model drawn over it by the
            // edit preview view at screen size.
            canvas.drawBitmap(dialBitmap, 0.0F, 0.0F, paint);
        }

        createPreviewView(context, model, output, screenSize, dialGravity).draw(canvas);
        // Top-left aligned devices scale from the origin into a bitmap enlarged by the scale
        // factor and rounded up to the block size, e.g. 466 at 1.1 with 8-pixel blocks gives
        // ceil(512.6) = 513, then 520; others keep the screen size and scale about the centre.
        float magnifyScale = capabilities.getDeviceInfo().getScaleFactor();
        Bitmap magnifyBitmap;
        if (capabilities.getDeviceInfo().isTopLeftAligned()) {
            Size magnifySize = alignSize(new Size((int) Math.ceil(screenSize.getWidth() * magnifyScale), (int) Math.ceil(screenSize.getHeight() * magnifyScale)), blockSize);
            magnifyBitmap = Bitmap.createBitmap(magnifySize.getWidth(), magnifySize.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            magnifyBitmap = Bitmap.createBitmap(screenSize.getWidth(), screenSize.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas magnifyCanvas = new Canvas(magnifyBitmap);
        Matrix matrix = new Matrix();
        if (capabilities.getDeviceInfo().isTopLeftAligned()) {
            matrix.postScale(magnifyScale, magnifyScale, 0.0F, 0.0F);
        } else {
            matrix.postScale(magnifyScale, magnifyScale, (float) magnifyCanvas.getWidth() / 2.0F, (float) magnifyCanvas.getHeight() / 2.0F);
        }

        magnifyCanvas.setMatrix(matrix);
        magnifyCanvas.drawBitmap(annotationsBitmap, 0.0F, 0.0F, paint);
        int[] pixels = new int[magnifyBitmap.getWidth() * magnifyBitmap.getHeight()];
        Size size = new Size(magnifyBitmap.getWidth(), magnifyBitmap.getHeight());
        magnifyBitmap.getPixels(pixels, 0, magnifyBitmap.getWidth(), 0, 0, magnifyBitmap.getWidth(), magnifyBitmap.getHeight());
        WatchElement elementType = WatchElement.preview;
        smoothColors(task, capabilities, elementType, pixels, size, colorSmoothness);
        // The preview is palette-reduced whenever either screen side exceeds 400, whatever the
        // smoothness setting.
        if (capabilities.getScreenSize().getWidth() > 400 || capabilities.getScreenSize().getHeight() > 400) {
            if (task.isCancelled()) {
                return null;
            }

            reduceColors(capabilities, elementType, pixels, size);
        }

        if (task.isCancelled()) {
            return null;
        }

        // The preview and the dial are both written with 2 bytes per pixel and a last argument of
        // 0.
        writePixels(dstBuffer, pixels, size, false, 0);
        byte[] pixelBytes = new byte[dstBuffer.position()];
        dstBuffer.flip();
        dstBuffer.get(pixelBytes);
        dstBuffer.clear();
        // For top-left aligned devices the preview X and Y are the centring offsets as screen
        // fractions, negative when the magnified bitmap is larger, e.g. a 466 screen and a 520
        // bitmap give -27/466.
        if (capabilities.getDeviceInfo().hasElement(elementType)) {
            TextElement previewEl = new TextElement(elementType);
            if (capabilities.getDeviceInfo().isTopLeftAligned()) {
                previewEl.setX((float) (screenSize.getWidth() - magnifyBitmap.getWidth()) / 2.0F / (float) screenSize.getWidth());
                previewEl.setY((float) (screenSize.getHeight() - magnifyBitmap.getHeight()) / 2.0F / (float) screenSize.getHeight());
            }

            bitmaps.add(new ElementBitmap(previewEl, new Size(magnifyBitmap.getWidth(), magnifyBitmap.getHeight()), pixelBytes));
        }

        annotationsBitmap.recycle();
        magnifyBitmap.recycle();
        // elementsModel collects the elements to paint onto the dial; it gets the model's
        // resources but starts with no elements.
        WatchFaceModel elementsModel = new WatchFaceModel(model.getVersion(), capabilities.getWatchConfig(), model.getAspectRatio());
        if (model.hasResources()) {
            elementsModel.putAllResources(model.getResourcesView());
        }

        int[] dialPixels;
        Size dialSize;
        if (dialBitmap != null) {
            dialPixels = new int[dialBitmap.getWidth() * dialBitmap.getHeight()];
            dialSize = new Size(dialBitmap.getWidth(), dialBitmap.getHeight());
            dialBitmap.getPixels(dialPixels, 0, dialBitmap.getWidth(), 0, 0, dialBitmap.getWidth(), dialBitmap.getHeight());
        } else {
            dialPixels = null;
            dialSize = null;
        }

        // Elements the device draws get their own bitmaps; supported types the device does not fix
        // are also added to elementsModel after enablePreviewDrawOnlySuffix, and visible elements
        // the device lacks go only to elementsModel.
        for (Object o : model.getElements().values()) {
            TextElement me = (TextElement) o;
            if (task.isCancelled()) {
                return null;
            }

            switch (me.getWatchFaceElementType()) {
                case preview:
                case dial:
                    break;
                default:
                    if (me.isVisible()) {
                        if (capabilities.getDeviceInfo().hasElement(me.getWatchFaceElementType())) {
                            // renderElement can rewrite X and Y of rotating elements on this same
                            // object, which is also the one placed in elementsModel below.
                            ElementBitmap eb = renderElement(task, output, paint, capabilities, blockSize, dialPixels, dialSize, dialColor, model, me, dialGravity, colorSmoothness);
                            if (eb != null) {
                                bitmaps.add(eb);
                            }

                            if (me.isSupportedType() && !capabilities.getDeviceInfo().isFixed(me.getWatchFaceElementType())) {
                                me.enablePreviewDrawOnlySuffix();
                                elementsModel.getElements().put(me.getWatchFaceElementType(), me);
                            }
                            break;
                        }

                        // elements the device does not draw itself are painted onto the dial
                        elementsModel.getElements().put(me.getWatchFaceElementType(), me);
                    }
                    break;
            }
        }

        // Only devices with a dial element get one: when elements must be painted, the dial bitmap
        // is created if needed, the collected elements are drawn over it and the dial is marked
        // visible, and the pixels are read again after drawing.
        if (capabilities.getDeviceInfo().hasElement(WatchElement.dial)) {
            if (!elementsModel.getElements().isEmpty()) {
                if (dialBitmap == null) {
                    dialBitmap = Bitmap.createBitmap(screenSize.getWidth(), screenSize.getHeight(), Bitmap.Config.ARGB_8888);
                }

                Canvas dialCanvas = new Canvas(dialBitmap);
                createPreviewView(context, elementsModel, output, screenSize, dialGravity).draw(dialCanvas);
                dialEl.setVisible(true);
                dialPixels = new int[dialBitmap.getWidth() * dialBitmap.getHeight()];
                dialSize = new Size(dialBitmap.getWidth(), dialBitmap.getHeight());
                dialBitmap.getPixels(dialPixels, 0, dialBitmap.getWidth(), 0, 0, dialBitmap.getWidth(), dialBitmap.getHeight());
            }

            if (dialBitmap != null) {
                // The dial is smoothed but not palette-reduced, and it is written at full screen
                // size.
                smoothColors(task, capabilities, dialEl.getWatchFaceElementType(), dialPixels, dialSize, colorSmoothness);
                if (task.isCancelled()) {
                    return null;
                }

                writePixels(dstBuffer, dialPixels, dialSize, false, 0);
                byte[] dialBytes = new byte[dstBuffer.position()];
                dstBuffer.flip();
                dstBuffer.get(dialBytes);
                dstBuffer.clear();
                bitmaps.add(new ElementBitmap(dialEl, new Size(screenSize.getWidth(), screenSize.getHeight()), dialBytes));
            }
        }

        if (dialBitmap != null) {
            dialBitmap.recycle();
        }

        // Collections.sort is stable, so entries that compare equal under IntExtractor(3) keep the
        // order in which they were added.
        Collections.sort(bitmaps, Comparator.comparingInt(new IntExtractor(3)));
        if (task.isCancelled()) {
            return null;
        }

        byte[] encoded = capabilities.getDeviceInfo().encodeWatchFace(bitmaps, output, dialGravity, tibowaFile.getName());
        if (task.isCancelled()) {
            return null;
        }

        return encoded;
    }

    /**
     * Scales the overlay circle for three element types by 0.95, 0.75 and 0.55, e.g. a 100-pixel
     * width becomes 95, 75 or 55; other types keep the size.
     */
    public static int scaleIconSize(TextElement element, int iconSize) {
        // cases are ordinals of the element type
        switch (element.getWatchFaceElementType().ordinal()) {
            case 6:
                return (int) Math.round(iconSize * 0.95);
            case 7:
                return (int) Math.round(iconSize * 0.75);
            case 8:
                return (int) Math.round(iconSize * 0.55);
            default:
                return iconSize;
        }
    }

    /**
     * Creates a preview view measured and laid out at exactly size, so it can be drawn onto any
     * canvas without being attached to a window; measure and layout run before setModel.
     */
    public static WatchFaceEditPreviewView createPreviewView(Context context, WatchFaceModel model, LocaleFormats output, Size size, int dialGravity) {
        WatchFaceEditPreviewView view = new WatchFaceEditPreviewView(context, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(size.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size.getWidth(), size.getHeight());
        view.setModel(model, output, dialGravity);
        return view;
    }

    /**
     * Builds one animation frame per section type of sections, in their order, from the model's
     * character images; a section without an image gets a transparent ColorDrawable, so there is
     * still one frame for each section type. Returns a holder with the sections in b and the
     * animation in c, or null when the model is null.
     */
    public static com4_2 loadFrames(Context context, WatchFaceModel model, String resource, SectionGroup sections) {
        if (model != null) {
            AnimationDrawable animationDrawable = new AnimationDrawable();

            for (ResourceText section : sections.getSectionTypes()) {
                Bitmap frameBitmap = model.getResourceImageBitmap(getFrameFileName(resource, section));
                if (frameBitmap != null) {
                    animationDrawable.addFrame(new BitmapDrawable(context.getResources(), frameBitmap), 100);
                } else {
                    animationDrawable.addFrame(new ColorDrawable(0), 1000);
                }
            }

            com4_2 ret = new com4_2(3, false);
            ret.b = sections;
            ret.c = animationDrawable;
            return ret;
        }

        return null;
    }

    /**
     * Returns the element's image as a drawable: one bitmap for types without sections, or an
     * animation with one frame per section type, placeholders included, passed through the
     * device's getElementDrawable. Returns null without a model or an image resource.
     */
    public static Drawable createElementDrawable(Context context, DeviceCapabilities capabilities, WatchFaceModel model, TextElement element) {
        if (model != null) {
            WatchFaceResource resource = element.getResourceImage();
            if (resource != null) {
                if (element.getWatchFaceElementType().getSection() == null) {
                    Bitmap iconBitmap = model.getResourceImageBitmap(resource.getResource());
                    return new BitmapDrawable(context.getResources(), iconBitmap);
                }

                AnimationDrawable animationDrawable = new AnimationDrawable();

                for (ResourceText section : element.getWatchFaceElementType().getSection().getSectionTypes()) {
                    // Frame paths come from getFramePath, which uses the element's image resource
                    // name as a prefix when it is set.
                    Bitmap frameBitmap = model.getResourceImageBitmap(getFramePath(element, section));
                    if (frameBitmap != null) {
                        animationDrawable.addFrame(new BitmapDrawable(context.getResources(), frameBitmap), 100);
                    } else {
                        animationDrawable.addFrame(new ColorDrawable(0), 1000);
                    }
                }

                return capabilities.getDeviceInfo().getElementDrawable(element.getWatchFaceElementType(), animationDrawable);
            }
        }

        return null;
    }

    /**
     * Produces the dial drawable for previews: a visible dial with a loadable image is drawn at
     * the image width and a height matching the screen aspect and returned as is. Otherwise a
     * preview-size bitmap is filled from the dial color, black for hidden dials and for solids of
     * 0 or darkColor, and then shaped to the device outline.
     */
    public static Drawable createDialDrawable(Context context, WatchFaceModel model) {
        TextElement element = model.getElements().get(WatchElement.dial);
        WatchFaceResource resource = element.getResourceImage();
        AppState state = ByteArrayUtils.NUL_SEQUENCE;
        DeviceCapabilities capabilities = state.settings.getDeviceCapabilities();
        WatchFaceShape configuration = capabilities.getWatchConfig();
        Size screenSize = capabilities.getScreenSize();
        Bitmap resourceBitmap;
        Bitmap dialBitmap;
        BitmapDrawable drawable;
        if (element.isVisible() && resource != null && (resourceBitmap = model.getResourceImageBitmap(resource.getResource())) != null) {
            float aspectRatio = (float) screenSize.getWidth() / screenSize.getHeight();
            // For example a 1000-pixel-wide image on a 194x368 screen gives a 1000x1896 bitmap,
            // since the cast truncates 1896.9.
            dialBitmap = Bitmap.createBitmap(resourceBitmap.getWidth(), (int) (resourceBitmap.getWidth() / aspectRatio), Bitmap.Config.ARGB_8888);
            drawDialBackground(element, capabilities, resourceBitmap, dialBitmap);
            drawable = new BitmapDrawable(context.getResources(), dialBitmap);
        } else {
            drawable = null;
            dialBitmap = null;
        }

        if (dialBitmap != null) {
            return drawable;
        }

        Size size = getPreviewSize(state.settings.getDeviceCapabilities());
        Bitmap previewBitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        if (element.isVisible()) {
            // An unknown gradient name leaves the bitmap transparent.
            switch (element.getColor().getGradient()) {
                case "linear_horizontal": {
                    Canvas canvas = new Canvas(previewBitmap);
                    Paint paint = createTextPaint();
                    paint.setShader(new LinearGradient(0.0F, 0.0F, (float) previewBitmap.getWidth(), 0.0F, element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                    canvas.drawRect(0.0F, 0.0F, (float) previewBitmap.getWidth(), (float) previewBitmap.getHeight(), paint);
                    break;
                }
                case "radial": {
                    Canvas canvas = new Canvas(previewBitmap);
                    Paint paint = createTextPaint();
                    paint.setShader(new RadialGradient((float) previewBitmap.getWidth() / 2.0F, (float) previewBitmap.getHeight() / 2.0F, Math.min((float) previewBitmap.getWidth() / 2.0F, (float) previewBitmap.getHeight() / 2.0F), element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                    canvas.drawRect(0.0F, 0.0F, (float) previewBitmap.getWidth(), (float) previewBitmap.getHeight(), paint);
                    break;
                }
                case "linear_vertical": {
                    Canvas canvas = new Canvas(previewBitmap);
                    Paint paint = createTextPaint();
                    paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, (float) previewBitmap.getHeight(), element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                    canvas.drawRect(0.0F, 0.0F, (float) previewBitmap.getWidth(), (float) previewBitmap.getHeight(), paint);
                    break;
                }
                case "solid": {
                    int dialColor = element.getColor().getColors()[0];
                    if (dialColor != 0 && dialColor != darkColor) {
                        previewBitmap.eraseColor(dialColor);
                        break;
                    }
                    // dark color
                    previewBitmap.eraseColor(Color.BLACK);
                    break;
                }
                default:
                    break;
            }
        } else {
            previewBitmap.eraseColor(Color.BLACK);
        }

        // Round devices get a circular drawable and square ones the plain bitmap; other shapes get
        // rounded corners from getCornerRadius, rasterised to a new bitmap of the same size.
        switch (configuration) {
            case round: {
                Resources res = context.getResources();
                CircularBitmapDrawable cd = new CircularBitmapDrawable(res, previewBitmap);
                cd.isCircular = true;
                cd.dirty = true;
                cd.cornerRadius = Math.min(cd.intrinsicHeight, cd.intrinsicWidth) / 2;
                cd.paint.setShader(cd.shader);
                cd.invalidateSelf();
                return cd;
            }
            case square:
                return new BitmapDrawable(context.getResources(), previewBitmap);
            default: {
                float cornerRadius = getCornerRadius(state.settings.getDeviceCapabilities(), new Size(previewBitmap.getWidth(), previewBitmap.getHeight()));
                Resources res = context.getResources();
                CircularBitmapDrawable cd = new CircularBitmapDrawable(res, previewBitmap);
                if (cd.cornerRadius != cornerRadius) {
                    cd.isCircular = false;
                    // A radius of 0.05 or less clears the paint's shader, while the radius is
                    // still stored on the drawable.
                    if (cornerRadius > 0.05F) {
                        cd.paint.setShader(cd.shader);
                    } else {
                        cd.paint.setShader(null);
                    }
                    cd.cornerRadius = cornerRadius;
                    cd.invalidateSelf();
                }
                Bitmap bitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(cd, previewBitmap.getWidth(), previewBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        }
    }

    /**
     * Draws resourceBitmap into outputBitmap, scaling it first when it differs from the screen
     * size and then masking it to the device shape. Gravity 64 stretches both axes, while 16 and
     * 32 scale uniformly by one axis and offset along the other, with the axis pairing swapped
     * between round or square devices and rectangle devices; e.g. a 600x400 image, a 454x454
     * output, gravity 16 and a round device scale by 1.135 to 681x454. Square devices get no mask.
     */
    public static void drawDialBackground(TextElement dialElement, DeviceCapabilities capabilities, Bitmap resourceBitmap, Bitmap outputBitmap) {
        Size size = capabilities.getScreenSize();
        Canvas canvas = new Canvas(outputBitmap);
        float offsetX = 0.0F;
        float offsetY = 0.0F;
        Bitmap scaledBitmap = resourceBitmap;
        if (resourceBitmap.getWidth() != size.getWidth() || resourceBitmap.getHeight() != size.getHeight()) {
            int gravity = getGravity(capabilities, dialElement);
            float scaleX = (float) outputBitmap.getWidth() / resourceBitmap.getWidth();
            float scaleY = (float) outputBitmap.getHeight() / resourceBitmap.getHeight();
            Matrix matrix = new Matrix();
            switch (capabilities.getWatchConfig()) {
                case round:
                case square:
                    if (gravity == 16) {
                        matrix.postScale(scaleY, scaleY);
                        offsetX = lpt7_2.package__2(resourceBitmap.getWidth(), scaleY, outputBitmap.getWidth(), 2.0F);
                    } else if (gravity == 32) {
                        matrix.postScale(scaleX, scaleX);
                        offsetY = lpt7_2.package__2(resourceBitmap.getHeight(), scaleX, outputBitmap.getHeight(), 2.0F);
                    } else if (gravity == 64) {
                        matrix.postScale(scaleX, scaleY);
                    }
                    break;
                case rectangle:
                    if (gravity == 16) {
                        matrix.postScale(scaleX, scaleX);
                        offsetY = lpt7_2.package__2(resourceBitmap.getHeight(), scaleX, outputBitmap.getHeight(), 2.0F);
                    } else if (gravity == 32) {
                        matrix.postScale(scaleY, scaleY);
                        offsetX = lpt7_2.package__2(resourceBitmap.getWidth(), scaleY, outputBitmap.getWidth(), 2.0F);
                    } else if (gravity == 64) {
                        matrix.postScale(scaleX, scaleY);
                    }
                    break;
                default:
                    break;
            }

            // filter true smooths the scaled image; a gravity other than 16, 32 or 64 leaves the
            // matrix as identity, so the image keeps its size.
            scaledBitmap = Bitmap.createBitmap(resourceBitmap, 0, 0, resourceBitmap.getWidth(), resourceBitmap.getHeight(), matrix, true);
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float cornerRadius = getCornerRadius(capabilities, new Size(outputBitmap.getWidth(), outputBitmap.getHeight()));
        switch (capabilities.getWatchConfig()) {
            case round:
                // The shape is drawn first with the plain paint, then SRC_IN keeps image pixels
                // only where that shape is opaque, giving a circular or rounded-rectangle cut.
                canvas.drawCircle(cornerRadius, cornerRadius, (float) Math.ceil(cornerRadius), paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                break;
            case rectangle:
                canvas.drawRoundRect(0.0F, 0.0F, (float) outputBitmap.getWidth(), (float) outputBitmap.getHeight(), (float) Math.floor(cornerRadius), (float) Math.floor(cornerRadius), paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                break;
            default:
                break;
        }

        canvas.drawBitmap(scaledBitmap, offsetX, offsetY, paint);
    }

    /**
     * Renders one element into an ElementBitmap holding all its frames packed by writePixels.
     * Icons and images are drawn per animation frame, or, for rotating types, as pre-rotated
     * frames when the device has rotation frames and as one screen-sized image otherwise; font and
     * character elements get one frame per string from getElementTexts. Returns null when the task
     * is null or cancelled at a check, when nothing could be drawn, or when the measured box is
     * empty. Rotating elements with several rotation frames get their X and Y rewritten.
     */
    public static ElementBitmap renderElement(Future<?> task, LocaleFormats output, Paint paint, DeviceCapabilities capabilities, Size blockSize, int[] dialPixels, Size dialSize, int averageColor, WatchFaceModel model, TextElement element, int dialGravity, float colorSmoothness) {
        // With 3-byte color for this type no average dial color is computed.
        boolean is3Bytes = capabilities.getDeviceInfo().isRgbEncoded(element.getWatchFaceElementType());
        // The icon path takes types that are neither font nor character types, and font or
        // character types that have neither a font nor a character resource; all others take the
        // text path at the end.
        if (!element.getWatchFaceElementType().isFont() && !element.getWatchFaceElementType().isResourceCharacter()
                || element.getFont() == null && element.getResourceCharacter() == null) {
            if (element.getWatchFaceElementType().isResourceIcon() || element.getWatchFaceElementType().isResourceImage()) {
                WatchFaceResource resource = element.getResourceIcon();
                if (resource == null) {
                    resource = element.getResourceImage();
                }

                if (resource != null) {
                    Drawable drawable;
                    // An icon resource wins: it is looked up among the app's drawables by name,
                    // while an image comes from the model's resources.
                    if (element.getResourceIcon() != null) {
                        drawable = getIconDrawable(AppContext.instance, capabilities, element);
                    } else if (element.getResourceImage() != null) {
                        drawable = createElementDrawable(AppContext.instance, capabilities, model, element);
                    } else {
                        drawable = null;
                    }

                    if (drawable != null) {
                        float screenWidth = capabilities.getScreenSize().getWidth();
                        float iconSize = resource.getSize() * screenWidth;
                        boolean isAnimation = drawable instanceof AnimationDrawable;
                        int frameCount;
                        if (isAnimation) {
                            frameCount = ((AnimationDrawable) drawable).getNumberOfFrames();
                        } else {
                            frameCount = 1;
                        }

                        if (!element.getWatchFaceElementType().isRotate()) {
                            Rect measuredBounds = measureIcon(element, capabilities.getScreenSize(), drawable);
                            int iconWidth = measuredBounds.width();
                            int iconHeight = measuredBounds.height();
                            Size alignedSize = alignSize(new Size(iconWidth, iconHeight), blockSize);
                            Bitmap iconBitmap = Bitmap.createBitmap(alignedSize.getWidth(), alignedSize.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas iconCanvas = new Canvas(iconBitmap);
                            // Four bytes per pixel per frame are reserved, more than the 2 or 3
                            // writePixels uses, so all frames fit.
                            ByteBuffer dstBuffer = ByteBuffer.allocate(alignedSize.getWidth() * alignedSize.getHeight() * frameCount * 4);
                            if (averageColor == 0 && !is3Bytes) {
                                averageColor = computeAverageColor(capabilities, dialPixels, dialSize, element, alignedSize.getWidth(), alignedSize.getHeight(), dialGravity);
                            }

                            int currentFrame;
                            // The device decides frame order: forward writes frames 0 to n-1,
                            // otherwise they are written from last to first, and the loop
                            // condition covers both directions.
                            if (capabilities.getDeviceInfo().isForwardFrames(element.getWatchFaceElementType())) {
                                currentFrame = 0;
                            } else {
                                currentFrame = frameCount - 1;
                            }

                            while (currentFrame >= 0 && currentFrame < frameCount) {
                                iconCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                paint.setShader(null);
                                paint.setXfermode(null);
                                Drawable iconDrawable;
                                if (isAnimation) {
                                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                                    animationDrawable.selectDrawable(currentFrame);
                                    iconDrawable = animationDrawable.getCurrent();
                                    if (iconDrawable instanceof LayerDrawable) {
                                        LayerDrawable layerDrawable = (LayerDrawable) iconDrawable;
                                        for (int i = 0; i < layerDrawable.getNumberOfLayers(); ++i) {
                                            Drawable layer = layerDrawable.getDrawable(i);
                                            // Layer levels spread frames over the 0-10000 level
                                            // range in integer steps, e.g. frame 5 of 11 gives 5 *
                                            // 100 / 10 = 50 and then 50 * 10000 / 100 = 5000.
                                            layer.setLevel(currentFrame * 100 / (animationDrawable.getNumberOfFrames() - 1) * 10000 / 100);
                                            if (layer instanceof GradientDrawable) {
                                                ((GradientDrawable) layer).setAlpha(122);
                                            }
                                        }
                                    }
                                } else {
                                    iconDrawable = drawable;
                                }

                                // The size uses the whole drawable's intrinsic ratio rather than
                                // the selected frame's, so every frame gets the same size.
                                float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                                int frameWidth;
                                int frameHeight;
                                if (Float.compare(ratio, 1.0F) >= 0) {
                                    frameWidth = Math.round(iconSize);
                                    frameHeight = Math.round(iconSize / ratio);
                                } else {
                                    frameWidth = Math.round(ratio * iconSize);
                                    frameHeight = Math.round(iconSize);
                                }

                                // Frames are centred horizontally in the block-aligned width but
                                // vertically within the measured height, so alignment padding
                                // stays at the bottom.
                                int left = Math.round((alignedSize.getWidth() - frameWidth) / 2.0F);
                                int top = Math.round((measuredBounds.height() - frameHeight) / 2.0F);
                                iconDrawable.setBounds(left, top, frameWidth + left, frameHeight + top);
                                if (element.getResourceIcon() != null) {
                                    Rect bounds = iconDrawable.getBounds();
                                    // Gradients are applied by drawing the icon and then filling
                                    // its bounds with the gradient in SRC_IN mode, which keeps the
                                    // gradient only on the icon's opaque pixels; a solid color
                                    // tints the drawable, and 0 leaves it untinted.
                                    switch (element.getColor().getGradient()) {
                                        case "linear_horizontal":
                                            iconDrawable.draw(iconCanvas);
                                            paint.setShader(new LinearGradient((float) bounds.left, 0.0F, (float) bounds.right, 0.0F, element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                            iconCanvas.drawRect((float) bounds.left, (float) bounds.top, (float) bounds.right, (float) bounds.bottom, paint);
                                            break;
                                        case "radial": {
                                            iconDrawable.draw(iconCanvas);
                                            float cx = bounds.width() / 2.0F + (float) bounds.left;
                                            float cy = bounds.height() / 2.0F + (float) bounds.top;
                                            float radius = Math.min(bounds.width() / 2.0F, bounds.height() / 2.0F);
                                            paint.setShader(new RadialGradient(cx, cy, radius, element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                            iconCanvas.drawRect((float) bounds.left, (float) bounds.top, (float) bounds.right, (float) bounds.bottom, paint);
                                            break;
                                        }
                                        case "linear_vertical":
                                            iconDrawable.draw(iconCanvas);
                                            paint.setShader(new LinearGradient(0.0F, (float) bounds.top, 0.0F, (float) bounds.bottom, element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                            iconCanvas.drawRect((float) bounds.left, (float) bounds.top, (float) bounds.right, (float) bounds.bottom, paint);
                                            break;
                                        case "solid":
                                            if (element.getColor().getColors()[0] != 0) {
                                                iconDrawable.setTint(element.getColor().getColors()[0]);
                                            }

                                            iconDrawable.draw(iconCanvas);
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    iconDrawable.draw(iconCanvas);
                                }

                                int[] framePixels = new int[alignedSize.getWidth() * alignedSize.getHeight()];
                                iconBitmap.getPixels(framePixels, 0, iconBitmap.getWidth(), 0, 0, alignedSize.getWidth(), alignedSize.getHeight());
                                smoothColors(task, capabilities, element.getWatchFaceElementType(), framePixels, alignedSize, colorSmoothness);
                                // Palette reduction runs only at smoothness 1, where smoothColors
                                // did nothing, and only when a screen side exceeds 400 pixels.
                                if (Float.compare(colorSmoothness, 1.0F) == 0 && (capabilities.getScreenSize().getWidth() > 400 || capabilities.getScreenSize().getHeight() > 400)) {
                                    if (task == null || task.isCancelled()) {
                                        return null;
                                    }

                                    reduceColors(capabilities, element.getWatchFaceElementType(), framePixels, alignedSize);
                                }

                                if (task == null || task.isCancelled()) {
                                    return null;
                                }

                                // averageColor goes to writePixels as its last argument, the one
                                // named smoothness there.
                                writePixels(dstBuffer, framePixels, alignedSize, is3Bytes, averageColor);
                                if (capabilities.getDeviceInfo().isForwardFrames(element.getWatchFaceElementType())) {
                                    currentFrame++;
                                } else {
                                    currentFrame--;
                                }
                            }

                            byte[] pixelBytes = new byte[dstBuffer.position()];
                            dstBuffer.flip();
                            dstBuffer.get(pixelBytes);
                            dstBuffer.clear();
                            ElementBitmap eb = new ElementBitmap(element, new Size(alignedSize.getWidth(), alignedSize.getHeight()), is3Bytes, frameCount, pixelBytes);
                            iconBitmap.recycle();
                            return eb;
                        }

                        // Rotating types are sized like other icons but placed from the top-left,
                        // and their color is applied before any rotation.
                        float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                        int iconWidth;
                        int iconHeight;
                        if (Float.compare(ratio, 1.0F) >= 0) {
                            iconWidth = Math.round(iconSize);
                            iconHeight = Math.round(iconSize / ratio);
                        } else {
                            iconWidth = Math.round(ratio * iconSize);
                            iconHeight = Math.round(iconSize);
                        }

                        drawable.setBounds(0, 0, iconWidth, iconHeight);
                        paint.setShader(null);
                        paint.setXfermode(null);
                        if (element.getResourceIcon() != null) {
                            switch (element.getColor().getGradient()) {
                                case "linear_horizontal": {
                                    // The icon is rasterised to a bitmap the size of its bounds,
                                    // the gradient is painted over it in SRC_IN mode so only
                                    // opaque icon pixels take it, and the new drawable takes the
                                    // old bounds.
                                    Bitmap gradientBitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getBounds().width(), drawable.getBounds().height(), Bitmap.Config.ARGB_8888);
                                    Canvas gradientCanvas = new Canvas(gradientBitmap);
                                    LinearGradient shader = new LinearGradient(0.0F, 0.0F, (float) gradientBitmap.getWidth(), 0.0F, element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP);
                                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                    paint.setShader(shader);
                                    gradientCanvas.drawRect(0.0F, 0.0F, (float) gradientBitmap.getWidth(), (float) gradientBitmap.getHeight(), paint);
                                    gradientCanvas.drawBitmap(gradientBitmap, (float) drawable.getBounds().left, (float) drawable.getBounds().top, null);
                                    Drawable gradientDrawable = new BitmapDrawable(AppContext.instance.getResources(), gradientBitmap);
                                    gradientDrawable.setBounds(drawable.getBounds());
                                    drawable = gradientDrawable;
                                    break;
                                }
                                case "radial": {
                                    Bitmap gradientBitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getBounds().width(), drawable.getBounds().height(), Bitmap.Config.ARGB_8888);
                                    Canvas gradientCanvas = new Canvas(gradientBitmap);
                                    RadialGradient shader = new RadialGradient((float) gradientBitmap.getWidth() / 2.0F, (float) gradientBitmap.getHeight() / 2.0F, Math.min((float) gradientBitmap.getWidth() / 2.0F, (float) gradientBitmap.getHeight() / 2.0F), element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP);
                                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                    paint.setShader(shader);
                                    gradientCanvas.drawRect(0.0F, 0.0F, (float) gradientBitmap.getWidth(), (float) gradientBitmap.getHeight(), paint);
                                    gradientCanvas.drawBitmap(gradientBitmap, (float) drawable.getBounds().left, (float) drawable.getBounds().top, null);
                                    Drawable gradientDrawable = new BitmapDrawable(AppContext.instance.getResources(), gradientBitmap);
                                    gradientDrawable.setBounds(drawable.getBounds());
                                    drawable = gradientDrawable;
                                    break;
                                }
                                case "linear_vertical": {
                                    Bitmap gradientBitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getBounds().width(), drawable.getBounds().height(), Bitmap.Config.ARGB_8888);
                                    Canvas gradientCanvas = new Canvas(gradientBitmap);
                                    LinearGradient shader = new LinearGradient(0.0F, 0.0F, 0.0F, (float) gradientBitmap.getHeight(), element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP);
                                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                    paint.setShader(shader);
                                    gradientCanvas.drawRect(0.0F, 0.0F, (float) gradientBitmap.getWidth(), (float) gradientBitmap.getHeight(), paint);
                                    gradientCanvas.drawBitmap(gradientBitmap, (float) drawable.getBounds().left, (float) drawable.getBounds().top, null);
                                    Drawable gradientDrawable = new BitmapDrawable(AppContext.instance.getResources(), gradientBitmap);
                                    gradientDrawable.setBounds(drawable.getBounds());
                                    drawable = gradientDrawable;
                                    break;
                                }
                                case "solid":
                                    if (element.getColor().getColors()[0] != 0) {
                                        drawable.setTint(element.getColor().getColors()[0]);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        // With rotation frames the device receives pre-rotated images;
                        // rotationOffset, from the element's pivot, moves the rotation centre
                        // relative to the icon's bottom edge.
                        if (capabilities.getDeviceInfo().getRotationFrameCount() > 0) {
                            float rotationOffset = computeElementOffset(capabilities.getScreenSize().getWidth(), element);
                            Rect bounds = drawable.getBounds();
                            int height = bounds.height();
                            if (averageColor == 0 && !is3Bytes) {
                                averageColor = computeAverageColor(capabilities, dialPixels, dialSize, element, iconWidth, height, dialGravity);
                            }

                            Bitmap iconBitmap;
                            // Bit 4 adds an overlay drawable sized as a circle by scaleIconSize
                            // and tinted with the last gradient stop or the solid color; the icon
                            // bitmap is made taller so the overlay is centred on the rotation
                            // point.
                            if ((element.getProperties() & 4) > 0) {
                                Drawable overlay = AppUtils.loadDrawable(AppContext.instance, 2131231853);
                                switch (element.getColor().getGradient()) {
                                    case "linear_horizontal":
                                    case "linear_vertical": {
                                        int tint = element.getColor().getColors()[element.getColor().getColors().length - 1];
                                        if (tint != 0) {
                                            overlay.setTint(tint);
                                        }
                                        break;
                                    }
                                    case "radial": {
                                        int tint = element.getColor().getColors()[element.getColor().getColors().length - 1];
                                        if (tint != 0) {
                                            overlay.setTint(tint);
                                        }
                                        break;
                                    }
                                    case "solid": {
                                        int tint = element.getColor().getColors()[0];
                                        if (tint != 0) {
                                            overlay.setTint(tint);
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }

                                int circleSize = scaleIconSize(element, bounds.width());
                                float halfCircle = circleSize / 2.0F;
                                float negativeHalfCircle = -1.0F * halfCircle;
                                float overlayTop;
                                // With no offset the height grows by half the circle and
                                // rotationOffset becomes minus half of it, e.g. icon height 100
                                // and circle 40 give height 120, overlay top 80 and offset -20, so
                                // the overlay centre and the pivot both sit at 100.
                                if (rotationOffset == 0.0F) {
                                    height = (int) (Math.ceil(halfCircle) + height);
                                    overlayTop = height - circleSize;
                                    rotationOffset = negativeHalfCircle;
                                } else if (rotationOffset < 0.0F) {
                                    // An offset beyond minus half the circle, e.g. -30 with circle
                                    // 40, keeps the height and puts the overlay top at 100 - 20 -
                                    // 30 = 50, centred on the pivot at 70; a smaller one such as
                                    // -10 grows the height to 110 and resets the offset to -20.
                                    if (!(negativeHalfCircle < rotationOffset)) {
                                        overlayTop = height + negativeHalfCircle + rotationOffset;
                                    } else {
                                        height = (int) (Math.ceil(rotationOffset - negativeHalfCircle) + height);
                                        overlayTop = height - circleSize;
                                        rotationOffset = negativeHalfCircle;
                                    }
                                } else if (!(rotationOffset > 0.0F)) {
                                    overlayTop = 0.0F;
                                } else {
                                    // A positive offset, e.g. 10 with circle 40, grows the height
                                    // to 130, puts the overlay top at 90 and resets the offset to
                                    // -20, so the pivot and overlay centre meet at 110.
                                    height = (int) (Math.ceil(halfCircle + rotationOffset) + height);
                                    overlayTop = height - circleSize;
                                    rotationOffset = negativeHalfCircle;
                                }

                                Size combinedSize = alignSize(new Size(iconWidth, height), blockSize);
                                iconBitmap = Bitmap.createBitmap(combinedSize.getWidth(), combinedSize.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas bitmapCanvas = new Canvas(iconBitmap);
                                int left = Math.round((combinedSize.getWidth() - iconWidth) / 2.0F);
                                // The icon's bounds span the enlarged height, and the overlay is
                                // drawn last so it lies over the icon.
                                drawable.setBounds(left, 0, iconWidth + left, height);
                                int circleLeft = Math.round((combinedSize.getWidth() - circleSize) / 2.0F);
                                overlay.setBounds(circleLeft, (int) Math.floor(overlayTop),
                                        Math.round((combinedSize.getWidth() - circleSize) / 2.0F) + circleSize,
                                        (int) Math.floor(overlayTop) + circleSize);
                                drawable.draw(bitmapCanvas);
                                overlay.draw(bitmapCanvas);
                            } else {
                                Size alignedSize = alignSize(new Size(iconWidth, height), blockSize);
                                iconBitmap = Bitmap.createBitmap(alignedSize.getWidth(), alignedSize.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas iconCanvas = new Canvas(iconBitmap);
                                int left = Math.round((alignedSize.getWidth() - iconWidth) / 2.0F);
                                drawable.setBounds(left, 0, left + iconWidth, height);
                                drawable.draw(iconCanvas);
                            }

                            int rotationFrameCount = capabilities.getDeviceInfo().getRotationFrameCount();
                            paint.setShader(null);
                            paint.setXfermode(null);
                            boolean positiveRotation = true;
                            ByteBuffer dstBuffer = null;
                            Bitmap frameBitmap = null;
                            Matrix matrix = null;
                            Canvas rotationCanvas = null;

                            for (int rotationFrame = 0; rotationFrame < rotationFrameCount; ++rotationFrame) {
                                // A single rotation frame uses iconBitmap itself as the frame,
                                // which is why iconBitmap is checked for recycling at the end.
                                if (rotationFrameCount == 1) {
                                    dstBuffer = ByteBuffer.allocate(iconBitmap.getWidth() * iconBitmap.getHeight() * rotationFrameCount * 4);
                                    frameBitmap = iconBitmap;
                                } else {
                                    if (rotationFrame == 0) {
                                        // The first frame sets up the frame bitmap and rewrites
                                        // the element's X and Y to address the frame's top-left
                                        // corner instead of the pivot, changing the element passed
                                        // in.
                                        matrix = new Matrix();
                                        float shift;
                                        if (Float.compare(rotationOffset, 0.0F) >= 0) {
                                            shift = (float) Math.ceil(rotationOffset);
                                            positiveRotation = true;
                                        } else {
                                            shift = 0.0F;
                                            positiveRotation = false;
                                        }

                                        // The frame is square with side half the icon width plus
                                        // its height, plus any positive shift, e.g. a 20x100 icon
                                        // with offset 0 gives 110x110, enough for a 90-degree
                                        // sweep about the pivot.
                                        int frameSize = iconBitmap.getWidth() / 2 + iconBitmap.getHeight();
                                        int intShift = (int) shift;
                                        frameBitmap = Bitmap.createBitmap(Math.abs(intShift) + frameSize, Math.abs(intShift) + (iconBitmap.getWidth() / 2 + iconBitmap.getHeight()), Bitmap.Config.ARGB_8888);
                                        dstBuffer = ByteBuffer.allocate(frameBitmap.getWidth() * frameBitmap.getHeight() * rotationFrameCount * 4);
                                        rotationCanvas = new Canvas(frameBitmap);
                                        float xPosition = capabilities.getScreenSize().getWidth();
                                        // X becomes the left edge of the icon bitmap around the
                                        // element's pixel X, moved by rotationOffset when it is
                                        // negative; Y becomes the pivot row minus the icon height
                                        // and the offset; both are stored back as screen
                                        // fractions.
                                        float correctedX = Math.round(element.getX() * xPosition) - iconBitmap.getWidth() / 2.0F;
                                        if (!positiveRotation) {
                                            correctedX += rotationOffset;
                                        }

                                        element.setX(correctedX / capabilities.getScreenSize().getWidth());
                                        element.setY((Math.round(computeOffset(dialGravity, element.getY(), capabilities.getScreenSize().getWidth(),
                                                capabilities.getScreenSize().getHeight())) - iconBitmap.getHeight() - rotationOffset)
                                                / capabilities.getScreenSize().getHeight());
                                    }

                                    rotationCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                    matrix.reset();
                                    if (positiveRotation) {
                                        // Frames cover 0 to 90 degrees in equal steps, e.g. 4
                                        // frames rotate by 0, 30, 60 and 90 degrees about half the
                                        // width across and the height plus rotationOffset down.
                                        matrix.postRotate(90.0F / (rotationFrameCount - 1) * rotationFrame, iconBitmap.getWidth() / 2.0F, iconBitmap.getHeight() + rotationOffset);
                                    } else {
                                        // For a negative offset the icon is first moved right by
                                        // the offset's size, and the pivot moves with it.
                                        matrix.postTranslate(Math.abs(rotationOffset), 0.0F);
                                        float halfWidth = iconBitmap.getWidth() / 2.0F;
                                        matrix.postRotate(90.0F / (rotationFrameCount - 1) * rotationFrame, Math.abs(rotationOffset) + halfWidth, iconBitmap.getHeight() + rotationOffset);
                                    }

                                    rotationCanvas.drawBitmap(iconBitmap, matrix, paint);
                                }

                                int[] framePixels = new int[frameBitmap.getWidth() * frameBitmap.getHeight()];
                                Size frameSize = new Size(frameBitmap.getWidth(), frameBitmap.getHeight());
                                frameBitmap.getPixels(framePixels, 0, frameBitmap.getWidth(), 0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
                                smoothColors(task, capabilities, element.getWatchFaceElementType(), framePixels, frameSize, colorSmoothness);
                                // Rotation frames are palette-reduced only at smoothness 1 and
                                // when there is more than one frame, whatever the screen size.
                                if (Float.compare(colorSmoothness, 1.0F) == 0 && rotationFrameCount > 1) {
                                    if (task == null || task.isCancelled()) {
                                        return null;
                                    }

                                    reduceColors(capabilities, element.getWatchFaceElementType(), framePixels, frameSize);
                                }

                                if (task == null || task.isCancelled()) {
                                    return null;
                                }

                                writePixels(dstBuffer, framePixels, frameSize, is3Bytes, averageColor);
                            }

                            byte[] pixelBytes = new byte[dstBuffer.position()];
                            dstBuffer.flip();
                            dstBuffer.get(pixelBytes);
                            dstBuffer.clear();
                            ElementBitmap elementBitmap = new ElementBitmap(element, new Size(frameBitmap.getWidth(), frameBitmap.getHeight()), is3Bytes, rotationFrameCount, pixelBytes);
                            // The rounded offset is stored as the rotation value, e.g. -20 after
                            // an overlay adjustment.
                            elementBitmap.rotation = Math.round(rotationOffset);
                            frameBitmap.recycle();
                            if (!iconBitmap.isRecycled()) {
                                iconBitmap.recycle();
                            }

                            return elementBitmap;
                        }

                        // Devices without rotation frames get one screen-sized image with the
                        // icon's bottom placed rotationOffset above the screen centre, plus the
                        // overlay centred on the screen.
                        Bitmap watchBitmap = Bitmap.createBitmap(capabilities.getScreenSize().getWidth(), capabilities.getScreenSize().getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas watchCanvas = new Canvas(watchBitmap);
                        ByteBuffer dstBuffer = ByteBuffer.allocate(watchBitmap.getWidth() * watchBitmap.getHeight() * frameCount * 4);
                        if (averageColor == 0 && !is3Bytes) {
                            // Passing half the screen size makes computeAverageColor, which
                            // doubles the height for rotating types, sample a square as tall as
                            // the screen around the pivot, clipped to the dial.
                            averageColor = computeAverageColor(capabilities, dialPixels, dialSize, element, watchBitmap.getWidth() / 2, watchBitmap.getHeight() / 2, dialGravity);
                        }

                        float rotationOffset = computeElementOffset(capabilities.getScreenSize().getWidth(), element);
                        Rect bounds = drawable.getBounds();
                        // For example a 466x466 screen, a 20x100 icon and offset -37 give bounds
                        // from (223, 170) to (243, 270).
                        drawable.setBounds(Math.round((watchBitmap.getWidth() - bounds.width()) / 2.0F),
                                Math.round(watchBitmap.getHeight() / 2.0F - bounds.height() - rotationOffset),
                                Math.round((watchBitmap.getWidth() - bounds.width()) / 2.0F + bounds.width()),
                                Math.round(watchBitmap.getHeight() / 2.0F - rotationOffset));
                        int height = bounds.height();
                        drawable.draw(watchCanvas);
                        if ((element.getProperties() & 4) > 0) {
                            Drawable overlay = AppUtils.loadDrawable(AppContext.instance, 2131231853);
                            switch (element.getColor().getGradient()) {
                                case "linear_horizontal":
                                case "linear_vertical": {
                                    int tint = element.getColor().getColors()[element.getColor().getColors().length - 1];
                                    if (tint != 0) {
                                        overlay.setTint(tint);
                                    }
                                    break;
                                }
                                case "radial": {
                                    int tint = element.getColor().getColors()[element.getColor().getColors().length - 1];
                                    if (tint != 0) {
                                        overlay.setTint(tint);
                                    }
                                    break;
                                }
                                case "solid": {
                                    int tint = element.getColor().getColors()[0];
                                    if (tint != 0) {
                                        overlay.setTint(tint);
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }

                            int circleSize = scaleIconSize(element, bounds.width());
                            float offsetX = (watchBitmap.getWidth() - circleSize) / 2.0F;
                            float offsetY = (watchBitmap.getHeight() - circleSize) / 2.0F;
                            int circleLeft = Math.round(offsetX);
                            int circleTop = Math.round(offsetY);
                            float circleExtent = circleSize;
                            overlay.setBounds(circleLeft, circleTop, Math.round(offsetX + circleExtent), Math.round(offsetY + circleExtent));
                            overlay.draw(watchCanvas);
                            // The overlay adjustment changes only the reported height and rotation
                            // value, since the image has already been drawn.
                            if (rotationOffset == 0.0F) {
                                height = (int) (Math.ceil(overlay.getBounds().height() / 2.0F) + height);
                                rotationOffset = overlay.getBounds().height() / 2.0F * -1.0F;
                            } else if (rotationOffset < 0.0F) {
                                float negativeHalfCircle = overlay.getBounds().height() / 2.0F * -1.0F;
                                if (negativeHalfCircle < rotationOffset) {
                                    height = (int) (Math.ceil(overlay.getBounds().height() / 2.0F + rotationOffset) + height);
                                    rotationOffset = negativeHalfCircle;
                                }
                            } else if (rotationOffset > 0.0F) {
                                height = (int) (Math.ceil(overlay.getBounds().height() / 2.0F + rotationOffset) + height);
                                rotationOffset = overlay.getBounds().height() / 2.0F * -1.0F;
                            }
                        }

                        int[] watchPixels = new int[watchBitmap.getWidth() * watchBitmap.getHeight()];
                        Size watchSize = new Size(watchBitmap.getWidth(), watchBitmap.getHeight());
                        watchBitmap.getPixels(watchPixels, 0, watchBitmap.getWidth(), 0, 0, watchBitmap.getWidth(), watchBitmap.getHeight());
                        smoothColors(task, capabilities, element.getWatchFaceElementType(), watchPixels, watchSize, colorSmoothness);
                        // A null or cancelled task skips the result and falls through to return
                        // null.
                        if (task != null && !task.isCancelled()) {
                            writePixels(dstBuffer, watchPixels, watchSize, is3Bytes, averageColor);
                            byte[] pixelBytes = new byte[dstBuffer.position()];
                            dstBuffer.flip();
                            dstBuffer.get(pixelBytes);
                            dstBuffer.clear();
                            // The reported size is the icon width and adjusted height, while the
                            // pixel data covers the whole screen.
                            ElementBitmap elementBitmap = new ElementBitmap(element, new Size(bounds.width(), height), is3Bytes, frameCount, pixelBytes);
                            elementBitmap.rotation = Math.round(rotationOffset);
                            watchBitmap.recycle();
                            return elementBitmap;
                        }
                    }
                }
            }
        } else {
            // measureElement fills this holder when the element uses character resources, and the
            // frames drawn below are read from it.
            com4_2 frameHolder = new com4_2(3, false);
            Rect measuredBounds = measureElement(paint, frameHolder, output, model, element, capabilities.getScreenSize(), (BandProtocol) capabilities.getDeviceInfo());
            if (measuredBounds.width() > 0 && measuredBounds.height() > 0) {
                String[] texts = getElementTexts(output, element, (BandProtocol) capabilities.getDeviceInfo());
                Size annotationsSize = alignSize(new Size(measuredBounds.width(), measuredBounds.height()), blockSize);
                Bitmap textBitmap = Bitmap.createBitmap(annotationsSize.getWidth(), annotationsSize.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas textCanvas = new Canvas(textBitmap);
                // One frame per string is reserved at 4 bytes per pixel, more than writePixels
                // uses.
                ByteBuffer dstBuffer = ByteBuffer.allocate(annotationsSize.getWidth() * annotationsSize.getHeight() * texts.length * 4);
                if (averageColor == 0 && !is3Bytes) {
                    averageColor = computeAverageColor(capabilities, dialPixels, dialSize, element, textBitmap.getWidth(), textBitmap.getHeight(), dialGravity);
                }

                Rect frameBounds = new Rect();
                int textCount = texts.length;
                int textIndex;
                if (capabilities.getDeviceInfo().isForwardFrames(element.getWatchFaceElementType())) {
                    textIndex = 0;
                } else {
                    textIndex = textCount - 1;
                }

                for (; textIndex >= 0 && textIndex < textCount; textIndex = capabilities.getDeviceInfo().isForwardFrames(element.getWatchFaceElementType()) ? textIndex + 1 : textIndex - 1) {
                    String text = texts[textIndex];
                    paint.setShader(null);
                    paint.setXfermode(null);
                    textCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    if (element.getFont() != null) {
                        paint.getTextBounds(text, 0, text.length(), frameBounds);
                        Paint elementPaint;
                        if (element.isSupportedType() && capabilities.getDeviceInfo().isFixed(element.getWatchFaceElementType()) && unitSigns.contains(text)) {
                            // unit signs are shrunk to fit the measured bounds
                            elementPaint = new Paint(paint);
                            // Each pass cuts the size by 10 percent, e.g. 50 to 45 to 40.5,
                            // re-measuring only the first character, until the sign fits the
                            // measured box; its width is then set to the box width so centring
                            // below places it at the left.
                            while (frameBounds.width() > measuredBounds.width() || frameBounds.height() > measuredBounds.height()) {
                                elementPaint.setTextSize(elementPaint.getTextSize() - elementPaint.getTextSize() * 0.1F);
                                elementPaint.getTextBounds(text, 0, 1, frameBounds);
                            }

                            frameBounds.right = measuredBounds.width() + frameBounds.left;
                        } else {
                            elementPaint = paint;
                        }

                        // Non-text types centre each glyph in the block-aligned width and put the
                        // baseline at minus the measured top, so every frame shares one baseline,
                        // and gradients span the measured box.
                        if (!element.getWatchFaceElementType().isText()) {
                            switch (element.getColor().getGradient()) {
                                case "linear_horizontal": {
                                    float width = measuredBounds.width();
                                    elementPaint.setShader(new LinearGradient(0.0F, 0.0F, width, 0.0F, element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                                    break;
                                }
                                case "radial": {
                                    float cx = measuredBounds.width() / 2.0F;
                                    // minus the measured top is the baseline's distance from the
                                    // bitmap top, so the radial centre sits halfway up the ascent.
                                    float cy = -measuredBounds.top / 2.0F;
                                    float radius = Math.min(measuredBounds.width() / 2.0F, measuredBounds.height() / 2.0F);
                                    elementPaint.setShader(new RadialGradient(cx, cy, radius, element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                                    break;
                                }
                                case "linear_vertical": {
                                    float bottom = -measuredBounds.top;
                                    elementPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, bottom, element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                                    break;
                                }
                                case "solid":
                                    elementPaint.setColor(element.getColor().getColors()[0]);
                                    elementPaint.setShader(null);
                                    break;
                                default:
                                    break;
                            }

                            textCanvas.drawText(text, (annotationsSize.getWidth() - frameBounds.width()) / 2.0F - frameBounds.left, -measuredBounds.top, elementPaint);
                        } else {
                            float xOffset;
                            // Text types align by properties: 0x20 centres, 0x40 right-aligns and
                            // otherwise the text starts at the left, e.g. a width of 200 and text
                            // of 150 give offsets 25, 50 or 0.
                            if ((element.getProperties() & 0x20) > 0) {
                                xOffset = (annotationsSize.getWidth() - frameBounds.width()) / 2.0F;
                            } else if ((element.getProperties() & 0x40) > 0) {
                                xOffset = annotationsSize.getWidth() - frameBounds.width();
                            } else {
                                xOffset = 0.0F;
                            }

                            switch (element.getColor().getGradient()) {
                                case "linear_horizontal": {
                                    float right = xOffset + frameBounds.width();
                                    elementPaint.setShader(new LinearGradient(xOffset, 0.0F, right, 0.0F, element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                                    break;
                                }
                                case "radial": {
                                    float cx = frameBounds.width() / 2.0F + xOffset;
                                    float baseline = -measuredBounds.top;
                                    float cy = frameBounds.top / 2.0F + baseline;
                                    float radius = Math.min(frameBounds.width() / 2.0F, -frameBounds.top / 2.0F);
                                    elementPaint.setShader(new RadialGradient(cx, cy, radius, element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                                    break;
                                }
                                case "linear_vertical": {
                                    int top = measuredBounds.top;
                                    // The vertical gradient runs from this glyph's top down to the
                                    // shared baseline.
                                    float start = -(top - frameBounds.top);
                                    elementPaint.setShader(new LinearGradient(0.0F, start, 0.0F, -top, element.getColor().getColors(), element.getColor().getPositions(), Shader.TileMode.CLAMP));
                                    break;
                                }
                                case "solid":
                                    elementPaint.setColor(element.getColor().getColors()[0]);
                                    elementPaint.setShader(null);
                                    break;
                                default:
                                    break;
                            }

                            textCanvas.drawText(text, xOffset - frameBounds.left, -measuredBounds.top, elementPaint);
                        }
                    } else if (element.getResourceCharacter() != null) {
                        // Characters are looked up by their string in the section group; an
                        // unknown character or a non-bitmap frame leaves that frame blank.
                        int frameIndex = ((SectionGroup) frameHolder.b).indexOfSection(text);
                        Drawable iconDrawable;
                        if (frameIndex > -1) {
                            iconDrawable = ((AnimationDrawable) frameHolder.c).getFrame(frameIndex);
                        } else {
                            iconDrawable = null;
                        }

                        if (iconDrawable instanceof BitmapDrawable) {
                            float actualSize = capabilities.getScreenSize().getWidth();
                            float iconSize = element.getResourceCharacter().getSize() * actualSize;
                            float ratio = (float) iconDrawable.getIntrinsicWidth() / iconDrawable.getIntrinsicHeight();
                            int iconWidth;
                            int iconHeight;
                            if (Float.compare(ratio, 1.0F) >= 0) {
                                iconWidth = Math.round(iconSize);
                                iconHeight = Math.round(iconSize / ratio);
                            } else {
                                iconWidth = Math.round(ratio * iconSize);
                                iconHeight = Math.round(iconSize);
                            }

                            int left = Math.round((annotationsSize.getWidth() - iconWidth) / 2.0F);
                            int top = Math.round((measuredBounds.height() - iconHeight) / 2.0F);
                            iconDrawable.setBounds(left, top, iconWidth + left, iconHeight + top);
                            iconDrawable.draw(textCanvas);
                        }
                    }

                    // Pixels are read after each draw because textBitmap is cleared and reused for
                    // the next frame.
                    int[] pixelCache = new int[annotationsSize.getWidth() * annotationsSize.getHeight()];
                    textBitmap.getPixels(pixelCache, 0, annotationsSize.getWidth(), 0, 0, annotationsSize.getWidth(), textBitmap.getHeight());
                    smoothColors(task, capabilities, element.getWatchFaceElementType(), pixelCache, annotationsSize, colorSmoothness);
                    if (Float.compare(colorSmoothness, 1.0F) == 0 && (capabilities.getScreenSize().getWidth() > 400 || capabilities.getScreenSize().getHeight() > 400)) {
                        if (task == null || task.isCancelled()) {
                            return null;
                        }

                        reduceColors(capabilities, element.getWatchFaceElementType(), pixelCache, annotationsSize);
                    }

                    if (task == null || task.isCancelled()) {
                        return null;
                    }

                    writePixels(dstBuffer, pixelCache, annotationsSize, is3Bytes, averageColor);
                }

                textBitmap.recycle();
                byte[] pixelBytes = new byte[dstBuffer.position()];
                dstBuffer.flip();
                dstBuffer.get(pixelBytes);
                dstBuffer.clear();
                Size size = new Size(annotationsSize.getWidth(), annotationsSize.getHeight());
                return new ElementBitmap(element, size, is3Bytes, texts.length, pixelBytes);
            }
        }

        return null;
    }

    /**
     * Builds a character frame path: the resource gets the character directory and a separator in
     * front unless it already starts with that directory, in which case it is used as is and the
     * section name follows directly, then .png is added.
     */
    public static String getFrameFileName(String resource, ResourceText section) {
        ResourceType type = ResourceType.resourceCharacter;
        return lpt7_2.final_(!resource.startsWith(type.getDirectoryName())
                ? type.getDirectoryName() + resource + File.separator : resource)
                .append(section.name()).append(pngFileSuffix).toString();
    }

    /**
     * Returns null when the icon name maps to no drawable, which renderElement treats as nothing
     * to draw.
     */
    public static Drawable getIconDrawable(Context context, DeviceCapabilities capabilities, TextElement element) {
        int iconRes = getIconResourceId(context, element);
        if (iconRes == 0) {
            return null;
        }
        return capabilities.getDeviceInfo().getElementDrawable(element.getWatchFaceElementType(), AppUtils.loadDrawable(context, iconRes));
    }

    public static int getIconResourceId(Context context, TextElement element) {
        WatchFaceResource resource = element.getResourceIcon();
        if (resource != null) {
            String resEntryName = resource.getResource();
            // Strips the element-type name plus one character, the underscore added by
            // getIconFrameName, and the .png suffix, e.g. "battery_foo.png" for battery yields
            // "foo"; a name shorter than that makes substring throw.
            resEntryName = resEntryName.substring(element.getWatchFaceElementType().name().length() + 1, resEntryName.length() - pngFileSuffix.length());
            return context.getResources().getIdentifier(resEntryName, "drawable", context.getPackageName());
        }
        return 0;
    }

    /**
     * Writes a PNG preview next to a watch face file and returns it, or null on failure. A .tbwf
     * archive up to 12 MiB is read into a model and drawn by the preview view over the dial
     * drawable; any other file up to 5 MiB and over 2048 bytes must pass the device protocol's
     * watch face check, and its image data is decoded and masked to the device shape. A partly
     * written PNG is deleted on failure.
     */
    public static File createPreviewFromTbwf(File tbwfFile) {
        AppState state = ByteArrayUtils.NUL_SEQUENCE;
        boolean isTbwf = Files.getFileExtension(tbwfFile.getName()).equals("tbwf");
        if (isTbwf) {
            if (Files.getFileExtension(tbwfFile.getName()).equals("tbwf") && tbwfFile.length() <= 12582912L) {
                File pngFile = StringDecoder.withExtension(tbwfFile, pngSubtype);
                try (FileOutputStream fos = new FileOutputStream(pngFile);
                     OutputStream os = StringDecoder.wrapStream(fos)) {
                    AppContext context = AppContext.instance;
                    WatchFaceModel previewModel = readWatchFaceModel(null, tbwfFile);
                    Size size = getPreviewSize(state.settings.getDeviceCapabilities());
                    Bitmap previewBitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(previewBitmap);
                    // A null model from readWatchFaceModel fails here and ends in the catch, which
                    // removes the PNG.
                    TextElement dialElement = previewModel.getElements().get(WatchElement.dial);
                    int dialGravity = getGravity(state.settings.getDeviceCapabilities(), dialElement);
                    // The preview uses the default locale formats from LocaleFormatsFactory rather
                    // than caller-supplied ones.
                    WatchFaceEditPreviewView previewView = createPreviewView(context, previewModel, LocaleFormatsFactory.createDefault(), size, dialGravity);
                    state.settings.getDeviceCapabilities();
                    previewView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The dial drawable is set as the view's image and stretched to the view with
                    // FIT_XY before drawing.
                    previewView.setImageDrawable(createDialDrawable(context, previewModel));
                    previewView.draw(canvas);
                    previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                    fos.flush();
                    previewBitmap.recycle();
                    return pngFile;
                } catch (Exception e) {
                    AppContext.instance.logError("WatchFaceManager.createPreviewFromTbwf() " + tbwfFile.getName(), e);
                    if (pngFile.exists()) {
                        pngFile.delete();
                    }
                }
            }
            return null;
        }

        if (!Files.getFileExtension(tbwfFile.getName()).equals("tbwf") && tbwfFile.length() <= 5242880L) {
            File pngFile = StringDecoder.withExtension(tbwfFile, pngSubtype);
            try {
                byte[] fileBytes = Files.toByteArray(tbwfFile);
                if (fileBytes.length <= 2048
                        || ((BandProtocol) state.settings.getDeviceCapabilities().getDeviceInfo()).handleResponse(FileType.WATCH_FACE, fileBytes) != ResultCode.VALID) {
                    return null;
                }

                ImageData imageData = ((BandProtocol) state.settings.getDeviceCapabilities().getDeviceInfo()).getBandData(fileBytes);
                if (imageData == null) {
                    return null;
                }

                byte[] pixelData = imageData.pixels;
                try (FileOutputStream fos = new FileOutputStream(pngFile);
                     OutputStream os = StringDecoder.wrapStream(fos)) {
                    Bitmap colorBitmap = Bitmap.createBitmap(imageData.size.getWidth(), imageData.size.getHeight(), Bitmap.Config.ARGB_8888);
                    int i = 0;
                    int x = 0;
                    int y = 0;

                    // RGB565 pixels, optionally followed by an alpha byte
                    while (i < imageData.pixels.length) {
                        byte b1 = pixelData[i];
                        int alphaIndex = i + 2;
                        // Each pixel is two big-endian bytes of RGB565, e.g. 0xF8 0x00 gives red
                        // 31, green 0 and blue 0 before ChannelMath.scale; with transparency a
                        // third byte holds alpha and the index moves by 3 instead of 2.
                        int c = MiBandSupport.bytesToIntBigEndian(b1, pixelData[i + 1]);
                        int r = ChannelMath.scale((0xf800 & c) >>> 11, 255, 15, 31);
                        int g = ChannelMath.scale((c & 0x7e0) >> 5, 255, 31, 63);
                        int b = ChannelMath.scale(c & 0x1f, 255, 15, 31);
                        if (imageData.transparent) {
                            i += 3;
                            colorBitmap.setPixel(x, y, Color.argb(pixelData[alphaIndex], r, g, b));
                        } else {
                            colorBitmap.setPixel(x, y, Color.rgb(r, g, b));
                            i = alphaIndex;
                        }

                        // Pixels fill rows left to right, moving to the next row after the last
                        // column.
                        if (x == imageData.size.getWidth() - 1) {
                            y++;
                            x = 0;
                            continue;
                        }
                        x++;
                    }

                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(-12434878);
                    paint.setHinting(Paint.HINTING_ON);
                    paint.setLinearText(true);
                    paint.setSubpixelText(true);
                    paint.setDither(true);
                    paint.setFilterBitmap(true);
                    Bitmap rgbaBitmap = Bitmap.createBitmap(colorBitmap.getWidth(), colorBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(rgbaBitmap);
                    // The shape is drawn first and SRC_IN then keeps only the image pixels inside
                    // it, as in drawDialBackground, here with the unrounded radius.
                    canvas.drawARGB(0, 0, 0, 0);
                    float cornerRadius = getCornerRadius(state.settings.getDeviceCapabilities(), new Size(colorBitmap.getWidth(), colorBitmap.getHeight()));
                    switch (state.settings.getDeviceCapabilities().getWatchConfig()) {
                        case round:
                            canvas.drawCircle(cornerRadius, cornerRadius, cornerRadius, paint);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                            break;
                        case rectangle:
                            canvas.drawRoundRect(0.0F, 0.0F, (float) colorBitmap.getWidth(), (float) colorBitmap.getHeight(), cornerRadius, cornerRadius, paint);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                            break;
                        default:
                            break;
                    }

                    canvas.drawBitmap(colorBitmap, 0.0F, 0.0F, paint);
                    rgbaBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                    colorBitmap.recycle();
                    rgbaBitmap.recycle();
                    return pngFile;
                } catch (Exception e) {
                    pngFile.delete();
                    AppContext.instance.logError("Custom watch face preview: " + tbwfFile.getName(), e);
                    return null;
                }
            } catch (Exception e) {
                AppContext.instance.logError("WatchFaceManager.createPreviewFromBin() " + tbwfFile.getName(), e);
                if (pngFile.exists()) {
                    pngFile.delete();
                }
            }
        }

        return null;
    }

    /**
     * Swaps the two bytes of each 16-bit value, e.g. {0x12, 0x34} becomes {0x34, 0x12}; an odd
     * length makes getShort throw BufferUnderflowException on the last byte.
     */
    public static byte[] toLittleEndian(byte[] hrArray16Bit) {
        ByteBuffer buffer = ByteBuffer.wrap(hrArray16Bit);
        ByteBuffer littleWrap = ByteBuffer.allocate(hrArray16Bit.length);
        littleWrap.order(ByteOrder.LITTLE_ENDIAN);

        while (buffer.hasRemaining()) {
            littleWrap.putShort(buffer.getShort());
        }

        return littleWrap.array();
    }

    /**
     * Returns radius times the icon's pivot Y, or the image's when there is no icon, only when the
     * properties equal exactly 2 or 4 as whole values; e.g. properties 4, pivot -0.08 and radius
     * 466 give -37.28, while properties 5 gives 0.
     */
    public static float computeElementOffset(float radius, TextElement element) {
        float radiusFactor = 0.0F;

        switch (element.getProperties()) {
            case 2:
            case 4:
                if (element.getResourceIcon() != null) {
                    radiusFactor = element.getResourceIcon().getPivotY();
                } else if (element.getResourceImage() != null) {
                    radiusFactor = element.getResourceImage().getPivotY();
                }
                break;
            default:
                break;
        }

        return radius * radiusFactor;
    }

    /**
     * Picks a representative frame: weather uses frame 1, animations of two or fewer frames use
     * frame 0, and longer ones use the rounded middle index unless that frame is a ColorDrawable
     * placeholder, e.g. 5 frames give index 3. The choice is made on the animation itself, so its
     * current frame changes.
     */
    public static Drawable selectFrame(TextElement element, Drawable original) {
        Drawable frame;
        if (original instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) original;
            if (element.getWatchFaceElementType() == WatchElement.weatherResource) {
                animationDrawable.selectDrawable(1);
            } else if (animationDrawable.getNumberOfFrames() <= 2) {
                animationDrawable.selectDrawable(0);
            } else {
                int frameNum = Math.round((float) animationDrawable.getNumberOfFrames() / 2.0F);
                frame = animationDrawable.getFrame(frameNum);
                if (!(frame instanceof ColorDrawable)) {
                    animationDrawable.selectDrawable(frameNum);
                } else {
                    animationDrawable.selectDrawable(0);
                }
            }

            frame = animationDrawable.getCurrent();
        } else {
            frame = original;
        }

        return frame;
    }

    /**
     * Reports 1 for vector drawables and the frame count for animation drawables; any other
     * drawable yields null, which makes createDefaultModel leave that element without an icon.
     */
    public static ImageData loadIconInfo(Context context, int resource) {
        Drawable iconDrawable = AppUtils.loadDrawable(context, resource);
        if (iconDrawable instanceof VectorDrawable) {
            return new ImageData(1);
        } else if (iconDrawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) iconDrawable;
            return new ImageData(animationDrawable.getNumberOfFrames());
        } else {
            return null;
        }
    }

    /**
     * Rounds each side up to a multiple of the block size, e.g. 37x20 with 8x8 blocks becomes
     * 40x24; a 0x0 block size returns the size unchanged, while a block with only one side 0
     * throws ArithmeticException from the remainder.
     */
    public static Size alignSize(Size iconSize, Size blockSize) {
        if (blockSize.getWidth() == 0 && blockSize.getHeight() == 0) {
            return iconSize;
        }

        int resWidth = iconSize.getWidth() % blockSize.getWidth();
        int resHeight = iconSize.getHeight() % blockSize.getHeight();
        if (resWidth == 0 && resHeight == 0) {
            return iconSize;
        }

        int alignedWidth = iconSize.getWidth();
        int alignedHeight = iconSize.getHeight();
        if (resWidth != 0) {
            alignedWidth = iconSize.getWidth() - resWidth;
            alignedWidth += blockSize.getWidth();
        }

        if (resHeight != 0) {
            alignedHeight = iconSize.getHeight() - resHeight;
            alignedHeight += blockSize.getHeight();
        }

        return new Size(alignedWidth, alignedHeight);
    }

    /**
     * Deletes the entries directly inside the temp and font cache directories and ignores
     * failures; File.delete returns false for non-empty subdirectories, so those remain.
     */
    public static void clearCache() {
        File tempDir = new File(AppContext.instance.getExternalCacheDir(), tempDirName);
        if (tempDir.exists()) {
            File[] files = tempDir.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                }
            }
        }

        File fontCacheDir = new File(AppContext.instance.getExternalCacheDir(), fontDirName);
        if (fontCacheDir.exists()) {
            File[] files = fontCacheDir.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * For sectioned types the frame path is the image resource name when set, or the image
     * directory plus type name and a separator, followed by the section name and .png; the set
     * name is used as given, so the section name is appended to it directly. Other types get the
     * single image path of the type.
     */
    public static String getFramePath(TextElement element, ResourceText section) {
        SectionGroup sections = element.getWatchFaceElementType().getSection();
        if (sections != null && section != null) {
            String pre = ResourceType.resourceImage.getDirectoryName() + element.getWatchFaceElementType().name() + File.separator;
            return lpt7_2.final_(element.getResourceImage() != null && element.getResourceImage().getResource() != null
                    ? element.getResourceImage().getResource() : pre).append(section.name()).append(pngFileSuffix).toString();
        }

        return ResourceType.resourceImage.getDirectoryName() + element.getWatchFaceElementType().name() + pngFileSuffix;
    }

    /**
     * Writes font bytes to a file in the external cache directory named after the family with the
     * byte count before the extension, e.g. "my.ttf" with 1000 bytes becomes "my_1000.ttf", and
     * returns its absolute path. An existing file of that name is reused without writing, a name
     * that resolves outside the cache directory returns null, and a write failure is logged and
     * returns null.
     */
    public static String createFontTempFile(Context context, String fontFamily, byte[] fontBytes) {
        String fileExtension = "." + Files.getFileExtension(fontFamily);
        String fontFileName = fontFamily.replace(fileExtension, "_" + fontBytes.length + fileExtension);
        File tempDir = new File(context.getExternalCacheDir(), fontDirName);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }

        File cacheDir = context.getExternalCacheDir();
        File fontFile = new File(cacheDir, fontFileName);
        // isInsideDir compares canonical paths, so names containing separators or .. that resolve
        // outside the cache directory are refused.
        if (!isInsideDir(cacheDir, fontFile)) {
            Log.e("TiBoWa", "WatchFaceManager.createResourceFontTempFile() invalid font file name: " + fontFamily);
            return null;
        }

        if (!fontFile.exists()) {
            // deleteOnExit registers the file for removal when the virtual machine exits normally.
            fontFile.deleteOnExit();

            try (OutputStream os = StringDecoder.wrapStream(new FileOutputStream(fontFile))) {
                os.write(fontBytes);
                os.flush();
                return fontFile.getAbsolutePath();
            } catch (Exception e) {
                Log.e("TiBoWa", "WatchFaceManager.createResourceFontTempFile() ", e);
                return null;
            }
        }

        return fontFile.getAbsolutePath();
    }

    /**
     * True only when the file's canonical path starts with the base's canonical path plus a
     * separator, so the base itself does not count and a sibling such as /cache2 does not match
     * /cache; a null base means the current directory and an IOException gives false.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String base = (baseDir != null ? baseDir : new File("")).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Loads an image from a content URI into PNG bytes: the query must return a row and the file
     * must be under 15 MiB. With shouldCrop it is cropped to the device shape and scaled to
     * imageMaxSize, otherwise it is only scaled down proportionally. Returns null when the checks
     * fail or on any exception, which is logged; the cursor is closed in the finally block.
     */
    public static ImageData loadImageFromUri(Context context, Uri fileUri, boolean shouldCrop, Size imageMaxSize) {
        Cursor c = context.getContentResolver().query(fileUri, null, null, null, null, null);
        ImageData imageData;

        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fileUri, "r");
             ByteArrayOutputStream baos = new ByteArrayOutputStream(32768)) {
            if (c != null && c.moveToFirst() && pfd.getStatSize() < 15728640L) {
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
                if (shouldCrop) {
                    DeviceCapabilities capabilities = ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities();
                    Bitmap cropped;
                    switch (capabilities.getWatchConfig()) {
                        case rectangle:
                            // Rectangle devices crop only when neither side matches the screen and
                            // the image is not square: wider images keep their height and are cut
                            // to height times the screen aspect, centred, and images taller than
                            // the target keep their width and are cut to width over the aspect,
                            // e.g. 1000x3000 at 194:368 becomes 1000x1897.
                            if (bitmap.getWidth() != capabilities.getScreenSize().getWidth()
                                    && bitmap.getHeight() != capabilities.getScreenSize().getHeight()
                                    && bitmap.getWidth() != bitmap.getHeight()) {
                                float targetAspect = (float) capabilities.getScreenSize().getWidth() / capabilities.getScreenSize().getHeight();
                                if (bitmap.getWidth() > bitmap.getHeight()) {
                                    int newWidth = Math.round(bitmap.getHeight() * targetAspect);
                                    cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - newWidth) / 2, 0, newWidth, bitmap.getHeight());
                                    bitmap.recycle();
                                    bitmap = cropped;
                                    break;
                                }

                                if (Float.compare(targetAspect, (float) bitmap.getWidth() / bitmap.getHeight()) > 0) {
                                    int newHeight = Math.round(bitmap.getWidth() / targetAspect);
                                    cropped = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - newHeight) / 2, bitmap.getWidth(), newHeight);
                                    bitmap.recycle();
                                    bitmap = cropped;
                                }
                            }
                            break;
                        default:
                            // Other shapes crop to the centred square of the shorter side, e.g.
                            // 800x600 becomes 600x600 starting at x 100.
                            if (bitmap.getWidth() != bitmap.getHeight()) {
                                cropped = bitmap.getWidth() <= bitmap.getHeight()
                                        ? Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - bitmap.getWidth()) / 2, bitmap.getWidth(), bitmap.getWidth())
                                        : Bitmap.createBitmap(bitmap, (bitmap.getWidth() - bitmap.getHeight()) / 2, 0, bitmap.getHeight(), bitmap.getHeight());
                                bitmap.recycle();
                                bitmap = cropped;
                            }
                            break;
                    }

                    // After cropping, an image larger than imageMaxSize is scaled on each axis
                    // separately to imageMaxSize.
                    if (bitmap.getWidth() > imageMaxSize.getWidth() || bitmap.getHeight() > imageMaxSize.getHeight()) {
                        float scaleX = (float) imageMaxSize.getWidth() / bitmap.getWidth();
                        float scaleY = (float) imageMaxSize.getHeight() / bitmap.getHeight();
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleX, scaleY);
                        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        bitmap.recycle();
                        bitmap = scaled;
                    }
                } else if (bitmap.getWidth() > imageMaxSize.getWidth() || bitmap.getHeight() > imageMaxSize.getHeight()) {
                    float scaleX = (float) imageMaxSize.getWidth() / bitmap.getWidth();
                    // Uncropped images keep their aspect: the smaller factor applies to both axes,
                    // e.g. 2000x1000 into 1000x1000 uses 0.5 and gives 1000x500.
                    float scale = Math.min((float) imageMaxSize.getHeight() / bitmap.getHeight(), scaleX);
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap.recycle();
                    bitmap = scaled;
                }

                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                imageData = new ImageData(new Size(bitmap.getWidth(), bitmap.getHeight()), 1, baos.toByteArray());
                bitmap.recycle();
            } else {
                imageData = null;
            }
        } catch (Exception e) {
            AppContext.instance.logError("WatchFaceManager", e);
            return null;
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return imageData;
    }
}
