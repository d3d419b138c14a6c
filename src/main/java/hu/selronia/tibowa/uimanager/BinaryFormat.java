package hu.selronia.tibowa.uimanager;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import app.device.AppPreferences;
import app.device.StringDecoder;

import hu.selronia.tibowa.ui.IabActivityAbstract;

/**
 * The purchase checks of the billing screen: the store's signature over a purchase, and the
 * owned products kept in the settings store.
 */
public final class BinaryFormat {
    /** The store's public key (a hidden string). */
    public static final String publicKey = StringDecoder.decode(new byte[]{}, "");

    private BinaryFormat() {
    }

    /**
     * True only when the signature over the purchase's JSON verifies with the store's key. Without
     * a key, data or signature nothing verifies.
     */
    public static boolean verifySignature(String signedData, String signature) throws Exception {
        if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(key);
        verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    }

    /** Keeps the verified owned products in the store (read back by its is...Enabled checks). */
    public static void attach(IabActivityAbstract activity, AppPreferences preferences) {
        preferences.putBoolean(AppPreferences.PRIMARY_KEY, IabActivityAbstract.ownsSkuPrimary);
        preferences.putBoolean(AppPreferences.SECONDARY_KEY, IabActivityAbstract.ownsSkuSecondary);
        preferences.putBoolean(AppPreferences.TERTIARY_KEY, IabActivityAbstract.ownsSkuTertiary);
    }

    /** Copies the store's owned products into the activity's preferences. */
    public static void sync(AppPreferences preferences, SharedPreferences target) {
        if (target == null) {
            return;
        }
        target.edit()
                .putBoolean(AppPreferences.PRIMARY_KEY, preferences.isPrimaryEnabled())
                .putBoolean(AppPreferences.SECONDARY_KEY, preferences.isSecondaryEnabled())
                .putBoolean(AppPreferences.TERTIARY_KEY, preferences.isTertiaryEnabled())
                .apply();
    }
    /** True when a file or folder stands at the path. */
    public static boolean fileExists(String path) {
        return path != null && new java.io.File(path).exists();
    }

    /** Deletes the file, or the folder with all it holds; true when nothing stands there after. */
    public static boolean deleteFile(String path) {
        java.io.File file = new java.io.File(path);
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteFile(child.getPath());
            }
        }
        return file.delete() || !file.exists();
    }

    /** Adds the path of every file under the folder, its subfolders walked in turn (folders themselves are not added). */
    public static void listFiles(String dir, java.util.ArrayList<String> files) {
        java.io.File[] children = new java.io.File(dir).listFiles();
        if (children == null) {
            return;
        }
        for (java.io.File child : children) {
            if (child.isDirectory()) {
                listFiles(child.getPath(), files);
            } else {
                files.add(child.getPath());
            }
        }
    }
}
