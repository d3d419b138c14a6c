package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Clock;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import hu.selronia.tibowa.uimanager.BinaryFormat;

/**
 * Runnable that carries out one of several integrity or setup jobs, chosen by the mode it was
 * built with; run() dispatches on that mode and each job reads the shared AppAbstract it was
 * given.
 */
public final class IntegrityTask implements Runnable {

    /**
     * Picks the job in run(): 0 and any value not listed there run the remote-rule checks, 1 sets
     * up App Check, 2 calls StringDecoder.kA1, 3 runs the main integrity scan and 4 runs the
     * service integrity scan.
     */
    public final int mode;
    /**
     * Application object whose package manager, assets, class loader, lock and reflection names
     * every job reads.
     */
    public final AppAbstract appAbstract;

    public IntegrityTask(AppAbstract appAbstract, int mode) {
        this.mode = mode;
        this.appAbstract = appAbstract;
    }

    /**
     * Builds a comma-separated report of findings and a detected flag, then reacts once at the end
     * if anything was found; every failure is swallowed by the outer catch, so a broken reflective
     * lookup simply ends the check without a reaction.
     */
    private void checkServiceIntegrity() {
        final AppAbstract appAbstract = this.appAbstract;
        try {
            String report = "";
            // Reflectively calls the method named by appAbstract.methodName, with a (String, int)
            // signature, on the package manager, passing this package's name and 0 as flags; the
            // class and method names come from AppAbstract fields, so a wrong name throws and ends
            // the whole check silently.
            Object applicationInfo = Class.forName(appAbstract.className).getMethod(appAbstract.methodName, String.class, Integer.TYPE).invoke(appAbstract.getPackageManager(), appAbstract.getPackageName(), 0);
            // bit 1 of the flags marks a debuggable build
            boolean detected = ((applicationInfo.getClass().getField(appAbstract.fieldName).getInt(applicationInfo) >> 1) & 1) != 0;
            // The report is started only here, so a later finding appends with a leading ", " only
            // if this one was recorded.
            if (detected) {
                report = "debug: true";
            }
            try {
                // Any entry in the service asset directory counts as a finding but adds nothing to
                // the report, so detected can be true while the report is still empty; a failed
                // listing is ignored and the scan goes on.
                String[] list = appAbstract.getAssets().list(StringDecoder.serviceAssets);
                if (list != null && list.length > 0) {
                    detected = true;
                }
            } catch (Exception ignored) {
            }
            // look for suspicious method names on the application class and its superclasses
            Class<?> cls = appAbstract.getClass();
            // These four decoded values use indices 4, 6, 8 and 10, unlike the 3, 5, 7 and 9 used
            // by checkMainIntegrity. Method names are upper-cased before comparison, so only
            // upper-case letters in these values can ever match.
            String nameFragment = AppAbstract.decode(4, new byte[0]);
            String otherNameFragment = AppAbstract.decode(6, new byte[0]);
            String exactName = AppAbstract.decode(8, new byte[0]);
            String otherExactName = AppAbstract.decode(10, new byte[0]);
            // Exempts this one name from the first substring rule only; it can still match the
            // other three rules.
            String excludedName = "getLoadedApkInfo".toUpperCase(Locale.ENGLISH);
            while (true) {
                // The walk stops before Object, so methods declared only on Object are never
                // scanned, and a null superclass also ends it.
                if (cls == null || cls == Object.class) {
                    break;
                }
                Method[] declaredMethods = cls.getDeclaredMethods();
                int length = declaredMethods.length;
                int i = 0;
                while (i < length) {
                    Method method = declaredMethods[i];
                    String upperName = method.getName().toUpperCase(Locale.ENGLISH);
                    if ((upperName.contains(nameFragment) && !excludedName.equals(upperName)) || upperName.contains(otherNameFragment) || upperName.equals(exactName) || upperName.equals(otherExactName)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(report);
                        // Each report entry has the form "method: <canonical class name>.<method
                        // name>", with ", " before it whenever the report already holds text.
                        sb.append(report.isEmpty() ? "method: " + cls.getCanonicalName() + "." + method.getName() : ", method: " + cls.getCanonicalName() + "." + method.getName());
                        report = sb.toString();
                        detected = true;
                        // Only the first matching declared method is reported per class, so each
                        // level of the hierarchy adds at most one entry from this loop.
                        break;
                    }
                    i++;
                }
                // getMethods also returns inherited public methods, so one matching public method
                // can be reported again at every level of the walk, each time under that level's
                // class name.
                Method[] methods = cls.getMethods();
                int publicLength = methods.length;
                int j = 0;
                while (j < publicLength) {
                    Method method = methods[j];
                    String upperName = method.getName().toUpperCase(Locale.ENGLISH);
                    if ((upperName.contains(nameFragment) && !excludedName.equals(upperName)) || upperName.contains(otherNameFragment) || upperName.equals(exactName) || upperName.equals(otherExactName)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(report);
                        sb.append(report.isEmpty() ? "method: " + cls.getCanonicalName() + "." + method.getName() : ", method: " + cls.getCanonicalName() + "." + method.getName());
                        report = sb.toString();
                        detected = true;
                        break;
                    }
                    j++;
                }
                cls = cls.getSuperclass();
            }
            Class<?> appClass = appAbstract.getClass();
            // Flags the app if it or the shared instance implements InvocationHandler, or if the
            // app's class or its direct superclass is assignable to it.
            if (appAbstract instanceof InvocationHandler || AppAbstract.instance instanceof InvocationHandler || InvocationHandler.class.isAssignableFrom(appClass) || InvocationHandler.class.isAssignableFrom(appClass.getSuperclass())) {
                StringBuilder sb = new StringBuilder();
                sb.append(report);
                sb.append(report.isEmpty() ? "invocationHandler: true" : ", invocationHandler: true");
                report = sb.toString();
                detected = true;
            }
            // The proxy test runs only when no earlier rule has fired; its own failures are
            // swallowed by the inner catch, so the reaction below still runs for earlier findings.
            if (!detected) {
                // check whether the package manager objects have been replaced by proxies
                try {
                    // Holder class, its static no-argument accessor and its field are all named by
                    // decoded values at indices 3 to 5; the field is read from the object that the
                    // accessor returns.
                    Class<?> holderClass = Class.forName(AppAbstract.decode(3, new byte[0]));
                    Object current = holderClass.getDeclaredMethod(AppAbstract.decode(4, new byte[0]), null).invoke(null, null);
                    Field declaredField = holderClass.getDeclaredField(AppAbstract.decode(5, new byte[0]));
                    declaredField.setAccessible(true);
                    Object sPackageManager = declaredField.get(current);
                    PackageManager packageManager = appAbstract.getPackageManager();
                    // Reads a private field of the runtime package manager object, named by
                    // decoded index 6, which is why setAccessible is needed.
                    Field managerField = packageManager.getClass().getDeclaredField(AppAbstract.decode(6, new byte[0]));
                    managerField.setAccessible(true);
                    Object mPm = managerField.get(packageManager);
                    // The check is a static method taking a Class and returning a Boolean, looked
                    // up by decoded names at indices 7 and 8; it is applied separately to both
                    // objects, so both can be reported.
                    Method proxyCheck = Class.forName(AppAbstract.decode(7, new byte[0])).getMethod(AppAbstract.decode(8, new byte[0]), Class.class);
                    if (((Boolean) proxyCheck.invoke(null, sPackageManager.getClass())).booleanValue()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(report);
                        sb.append(report.isEmpty() ? "proxy: sPackageManager" : ", proxy: sPackageManager");
                        report = sb.toString();
                        detected = true;
                    }
                    if (((Boolean) proxyCheck.invoke(null, mPm.getClass())).booleanValue()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(report);
                        sb.append(report.isEmpty() ? "proxy: mPM" : ", proxy: mPM");
                        report = sb.toString();
                        detected = true;
                    }
                } catch (Exception ignored) {
                }
            }
            // The reaction logs the report through an IllegalStateException, calls setDevice with
            // two nulls, registers the update receiver on the application context, then posts
            // lpt5(1) after a random delay: nextInt(20000) gives 0 to 19999, so the delay is 10000
            // to 29999 ms.
            if (detected) {
                AppAbstract.instance.logError("AppAbstract.integrity service", new IllegalStateException(report));
                BinaryUpdate.instance.updater.setDevice(null, null);
                DeviceService.registerUpdateReceiver(appAbstract.getApplicationContext());
                AppAbstract.instance.handler.postDelayed(new androidx.compose.ui.platform.lpt5(1), new Random().nextInt(20000) + 10000);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void run() {
        // A switch with no case for 5 or above or for negative values sends every such mode to
        // checkRemoteRulesMain through the default branch.
        switch (this.mode) {
            case 0:
                checkRemoteRulesService();
                return;
            case 1:
                AppAbstract appAbstract = this.appAbstract;
                try {
                    // Double-checked locking on appAbstract.lock, so concurrent tasks create and
                    // configure the shared App Check instance only once; the inner test repeats
                    // the outer one because another thread may have finished setup while this one
                    // waited for the lock.
                    if (AppAbstract.instance.appCheck == null) {
                        synchronized (appAbstract.lock) {
                            if (AppAbstract.instance.appCheck == null) {
                                Context applicationContext = appAbstract.getApplicationContext();
                                // FirebaseApp is initialized from the app's resources only when no
                                // app exists yet, because initializing the default app a second
                                // time throws.
                                if (FirebaseApp.getApps(applicationContext).isEmpty()) {
                                    FirebaseApp.initializeApp(applicationContext, FirebaseOptions.fromResource(applicationContext));
                                }
                                AppAbstract.instance.appCheck = FirebaseAppCheck.getInstance();
                                // Installs the Play Integrity provider factory on the new instance
                                // before it is stored in the shared field and used elsewhere.
                                AppAbstract.instance.appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
                            }
                        }
                    }
                    FirebaseAppCheck appCheck = AppAbstract.instance.appCheck;
                    return;
                } catch (Exception e) {
                    // Any setup failure is logged under this label and the task ends, leaving
                    // appCheck null so a later run can try again.
                    appAbstract.logError("AppAbstract.getFirebaseAppCheck()", e);
                    return;
                }
            case 2:
                StringDecoder.kA1(this.appAbstract);
                return;
            case 3:
                checkMainIntegrity();
                return;
            case 4:
                checkServiceIntegrity();
                return;
            default:
                checkRemoteRulesMain();
                return;
        }
    }

    /**
     * Runs only when at least 8 whole hours lie between months[1], read as epoch milliseconds, and
     * the current UTC time; it then applies the rules in the remote "integrity" JSON.
     */
    private void checkRemoteRulesService() {
        final AppAbstract appAbstract = this.appAbstract;
        try {
            // The JSONException catch below logs parse errors and a missing "class" or "method"
            // key under this label; every other failure is swallowed.
            long[] months = StringDecoder.getMonths(appAbstract);
            // HOURS.between truncates, so a gap of 7 h 59 min counts as 7 and skips the check;
            // Math.abs makes a timestamp 8 hours in the future count as well.
            if (Math.abs(ChronoUnit.HOURS.between(Instant.ofEpochMilli(months[1]), Clock.systemUTC().instant())) >= 8) {
                FirebaseRemoteConfig remoteConfig = AppAbstract.instance.getRemoteConfig();
                if (remoteConfig == null) {
                    return;
                }
                String string = remoteConfig.getString("integrity");
                if (string == null) {
                    return;
                }
                // blank rules mean there is nothing to check
                boolean hasContent = false;
                int length = string.length();
                int codePoint;
                // Steps by code point rather than by char, so a surrogate pair is tested as one
                // character.
                for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                    codePoint = string.codePointAt(i);
                    if (!Character.isWhitespace(codePoint)) {
                        hasContent = true;
                        break;
                    }
                }
                if (!hasContent) {
                    return;
                }
                String report = "";
                boolean detected = false;
                // Expected shape: an object with an optional "classes" array of {"class": name}
                // and an optional "methods" array of {"class": name, "method": regex}; a missing
                // array is skipped.
                JSONObject rules = new JSONObject(string);
                JSONArray classes = rules.optJSONArray("classes");
                if (classes != null) {
                    for (int i = 0; i < classes.length(); i++) {
                        String className = classes.getJSONObject(i).getString("class");
                        try {
                            // Looks up a static method of Class with a (String, boolean,
                            // ClassLoader) signature by decoded name 7 and calls it with false and
                            // the app's class loader; any exception means the class was not found
                            // and the next entry is tried.
                            Method method = Class.class.getMethod(AppAbstract.decode(7, new byte[0]), String.class, Boolean.TYPE, ClassLoader.class);
                            method.invoke(null, className, Boolean.FALSE, appAbstract.getClass().getClassLoader());
                            // The report records the looked-up Method's string form, not the class
                            // name from the rule.
                            report = "classes: " + method;
                            detected = true;
                            // The first class that resolves ends the loop, and the method rules
                            // are then skipped.
                            break;
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (!detected) {
                    JSONArray methods = rules.optJSONArray("methods");
                    if (methods != null) {
                        for (int i = 0; i < methods.length(); i++) {
                            JSONObject entry = methods.getJSONObject(i);
                            String className = entry.getString("class");
                            // Both keys are required; getString throws on a missing key, which
                            // aborts the whole check through the JSONException handler rather than
                            // skipping only this entry.
                            String methodPattern = entry.getString("method");
                            try {
                                // Compiled for each entry, so an invalid regex is logged by the
                                // PatternSyntaxException handler and only that entry is skipped.
                                Pattern pattern = Pattern.compile(methodPattern);
                                Method method = Class.class.getMethod(AppAbstract.decode(7, new byte[0]), String.class, Boolean.TYPE, ClassLoader.class);
                                for (Method declared : ((Class<?>) method.invoke(null, className, Boolean.FALSE, appAbstract.getClass().getClassLoader())).getDeclaredMethods()) {
                                    // matches() must cover the whole Method.toString() text, such
                                    // as "public void a.B.c(int)": the pattern "c" fails against
                                    // it, while ".*\.c\(.*" succeeds.
                                    if (pattern.matcher(declared.toString()).matches()) {
                                        detected = true;
                                        // Only the first matching method of each class is
                                        // reported, but the outer loop keeps going, so matches
                                        // from later entries are joined to the report with no
                                        // separator.
                                        report = report + "class: " + method + ", method: " + methodPattern + ", methodName: " + declared.toString();
                                        break;
                                    }
                                }
                            } catch (PatternSyntaxException e) {
                                appAbstract.logError("AppAbstract.kA2Service()", e);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                if (detected) {
                    AppAbstract.instance.logError("AppAbstract.integrity service", new IllegalStateException(report));
                    // Unlike the scan-based checks, the remote-rule reaction also calls
                    // BinaryFormat.load with the app's binary and null before the common steps.
                    BinaryFormat.load(appAbstract.getBinary(), null);
                    BinaryUpdate.instance.updater.setDevice(null, null);
                    DeviceService.registerUpdateReceiver(appAbstract.getApplicationContext());
                    // The delay is nextInt(11000) + 21000, which gives 21000 to 31999 ms before
                    // lpt5(3) runs.
                    AppAbstract.instance.handler.postDelayed(new androidx.compose.ui.platform.lpt5(3), new Random().nextInt(11000) + 21000);
                }
            }
        } catch (JSONException e) {
            appAbstract.logError("AppAbstract.kA2Service()", e);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same steps as checkRemoteRulesService; only the log labels, the "main" report label and the
     * delayed lpt5 argument and range differ.
     */
    private void checkRemoteRulesMain() {
        final AppAbstract appAbstract = this.appAbstract;
        try {
            long[] months = StringDecoder.getMonths(appAbstract);
            // Same 8-hour gate: a gap of exactly 8 whole hours in either direction is enough to
            // proceed.
            if (Math.abs(ChronoUnit.HOURS.between(Instant.ofEpochMilli(months[1]), Clock.systemUTC().instant())) >= 8) {
                FirebaseRemoteConfig remoteConfig = AppAbstract.instance.getRemoteConfig();
                if (remoteConfig == null) {
                    return;
                }
                String string = remoteConfig.getString("integrity");
                if (string == null) {
                    return;
                }
                // blank rules mean there is nothing to check
                boolean hasContent = false;
                int length = string.length();
                int codePoint;
                for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                    codePoint = string.codePointAt(i);
                    if (!Character.isWhitespace(codePoint)) {
                        hasContent = true;
                        break;
                    }
                }
                if (!hasContent) {
                    return;
                }
                String report = "";
                boolean detected = false;
                // A malformed rule string throws JSONException here, which is logged under
                // "AppAbstract.kA3()" and ends the check.
                JSONObject rules = new JSONObject(string);
                JSONArray classes = rules.optJSONArray("classes");
                if (classes != null) {
                    for (int i = 0; i < classes.length(); i++) {
                        String className = classes.getJSONObject(i).getString("class");
                        try {
                            Method method = Class.class.getMethod(AppAbstract.decode(7, new byte[0]), String.class, Boolean.TYPE, ClassLoader.class);
                            // A call that returns without throwing counts as finding the class
                            // named in the rule.
                            method.invoke(null, className, Boolean.FALSE, appAbstract.getClass().getClassLoader());
                            report = "classes: " + method;
                            detected = true;
                            break;
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (!detected) {
                    JSONArray methods = rules.optJSONArray("methods");
                    if (methods != null) {
                        for (int i = 0; i < methods.length(); i++) {
                            JSONObject entry = methods.getJSONObject(i);
                            String className = entry.getString("class");
                            String methodPattern = entry.getString("method");
                            try {
                                Pattern pattern = Pattern.compile(methodPattern);
                                Method method = Class.class.getMethod(AppAbstract.decode(7, new byte[0]), String.class, Boolean.TYPE, ClassLoader.class);
                                for (Method declared : ((Class<?>) method.invoke(null, className, Boolean.FALSE, appAbstract.getClass().getClassLoader())).getDeclaredMethods()) {
                                    // The regex must match the entire Method.toString() text, so
                                    // partial names need ".*" around them.
                                    if (pattern.matcher(declared.toString()).matches()) {
                                        detected = true;
                                        report = report + "class: " + method + ", method: " + methodPattern + ", methodName: " + declared.toString();
                                        break;
                                    }
                                }
                            } catch (PatternSyntaxException e) {
                                // Skips only this rule entry; later entries are still evaluated.
                                appAbstract.logError("AppAbstract.kA3()", e);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                if (detected) {
                    AppAbstract.instance.logError("AppAbstract.integrity main", new IllegalStateException(report));
                    BinaryFormat.load(appAbstract.getBinary(), null);
                    BinaryUpdate.instance.updater.setDevice(null, null);
                    DeviceService.registerUpdateReceiver(appAbstract.getApplicationContext());
                    // The delay is nextInt(21000) + 11000, which gives 11000 to 31999 ms before
                    // lpt5(5) runs.
                    AppAbstract.instance.handler.postDelayed(new androidx.compose.ui.platform.lpt5(5), new Random().nextInt(21000) + 11000);
                }
            }
        } catch (JSONException e) {
            appAbstract.logError("AppAbstract.kA3()", e);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same scan as checkServiceIntegrity, but it reads the main asset directory, takes its name
     * fragments from decoded indices 3, 5, 7 and 9, logs under "integrity main" and reacts much
     * sooner.
     */
    private void checkMainIntegrity() {
        final AppAbstract appAbstract = this.appAbstract;
        try {
            String report = "";
            Object applicationInfo = Class.forName(appAbstract.className).getMethod(appAbstract.methodName, String.class, Integer.TYPE).invoke(appAbstract.getPackageManager(), appAbstract.getPackageName(), 0);
            // bit 1 of the flags marks a debuggable build
            boolean detected = ((applicationInfo.getClass().getField(appAbstract.fieldName).getInt(applicationInfo) >> 1) & 1) != 0;
            if (detected) {
                report = "debug: true";
            }
            try {
                // Reads StringDecoder.mainAssets rather than the service directory; any listed
                // entry sets detected without adding to the report.
                String[] list = appAbstract.getAssets().list(StringDecoder.mainAssets);
                if (list != null && list.length > 0) {
                    detected = true;
                }
            } catch (Exception ignored) {
            }
            // look for suspicious method names on the application class and its superclasses
            Class<?> cls = appAbstract.getClass();
            // Indices here are one lower than in checkServiceIntegrity, so the two scans can match
            // different method names.
            String nameFragment = AppAbstract.decode(3, new byte[0]);
            String otherNameFragment = AppAbstract.decode(5, new byte[0]);
            String exactName = AppAbstract.decode(7, new byte[0]);
            String otherExactName = AppAbstract.decode(9, new byte[0]);
            String excludedName = "getLoadedApkInfo".toUpperCase(Locale.ENGLISH);
            while (true) {
                if (cls == null || cls == Object.class) {
                    break;
                }
                Method[] declaredMethods = cls.getDeclaredMethods();
                int length = declaredMethods.length;
                int i = 0;
                while (i < length) {
                    Method method = declaredMethods[i];
                    String upperName = method.getName().toUpperCase(Locale.ENGLISH);
                    // Each class level can add up to two entries: one from its declared methods
                    // and one from its public methods.
                    if ((upperName.contains(nameFragment) && !excludedName.equals(upperName)) || upperName.contains(otherNameFragment) || upperName.equals(exactName) || upperName.equals(otherExactName)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(report);
                        sb.append(report.isEmpty() ? "method: " + cls.getCanonicalName() + "." + method.getName() : ", method: " + cls.getCanonicalName() + "." + method.getName());
                        report = sb.toString();
                        detected = true;
                        break;
                    }
                    i++;
                }
                Method[] methods = cls.getMethods();
                int publicLength = methods.length;
                int j = 0;
                while (j < publicLength) {
                    Method method = methods[j];
                    String upperName = method.getName().toUpperCase(Locale.ENGLISH);
                    if ((upperName.contains(nameFragment) && !excludedName.equals(upperName)) || upperName.contains(otherNameFragment) || upperName.equals(exactName) || upperName.equals(otherExactName)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(report);
                        sb.append(report.isEmpty() ? "method: " + cls.getCanonicalName() + "." + method.getName() : ", method: " + cls.getCanonicalName() + "." + method.getName());
                        report = sb.toString();
                        detected = true;
                        break;
                    }
                    j++;
                }
                cls = cls.getSuperclass();
            }
            Class<?> appClass = appAbstract.getClass();
            // The isAssignableFrom test on the superclass only looks one level above the app's
            // class.
            if (appAbstract instanceof InvocationHandler || AppAbstract.instance instanceof InvocationHandler || InvocationHandler.class.isAssignableFrom(appClass) || InvocationHandler.class.isAssignableFrom(appClass.getSuperclass())) {
                StringBuilder sb = new StringBuilder();
                sb.append(report);
                sb.append(report.isEmpty() ? "invocationHandler: true" : ", invocationHandler: true");
                report = sb.toString();
                detected = true;
            }
            // Skipped once anything has fired, so a proxy is reported only when every earlier rule
            // passed.
            if (!detected) {
                // check whether the package manager objects have been replaced by proxies
                try {
                    Class<?> holderClass = Class.forName(AppAbstract.decode(3, new byte[0]));
                    Object current = holderClass.getDeclaredMethod(AppAbstract.decode(4, new byte[0]), null).invoke(null, null);
                    Field declaredField = holderClass.getDeclaredField(AppAbstract.decode(5, new byte[0]));
                    declaredField.setAccessible(true);
                    Object sPackageManager = declaredField.get(current);
                    PackageManager packageManager = appAbstract.getPackageManager();
                    Field managerField = packageManager.getClass().getDeclaredField(AppAbstract.decode(6, new byte[0]));
                    managerField.setAccessible(true);
                    Object mPm = managerField.get(packageManager);
                    // The same decoded indices 3 to 8 as in the service scan select the holder,
                    // the fields and the proxy check, so both scans test the same objects.
                    Method proxyCheck = Class.forName(AppAbstract.decode(7, new byte[0])).getMethod(AppAbstract.decode(8, new byte[0]), Class.class);
                    if (((Boolean) proxyCheck.invoke(null, sPackageManager.getClass())).booleanValue()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(report);
                        sb.append(report.isEmpty() ? "proxy: sPackageManager" : ", proxy: sPackageManager");
                        report = sb.toString();
                        detected = true;
                    }
                    if (((Boolean) proxyCheck.invoke(null, mPm.getClass())).booleanValue()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(report);
                        sb.append(report.isEmpty() ? "proxy: mPM" : ", proxy: mPM");
                        report = sb.toString();
                        detected = true;
                    }
                } catch (Exception ignored) {
                }
            }
            if (detected) {
                AppAbstract.instance.logError("AppAbstract.integrity main", new IllegalStateException(report));
                BinaryUpdate.instance.updater.setDevice(null, null);
                DeviceService.registerUpdateReceiver(appAbstract.getApplicationContext());
                // The delay is nextInt(2500) + 523, which gives 523 to 3022 ms, far shorter than
                // the other reactions, before lpt5(2) runs.
                AppAbstract.instance.handler.postDelayed(new androidx.compose.ui.platform.lpt5(2), new Random().nextInt(2500) + 523);
            }
        } catch (Exception ignored) {
        }
    }
}
