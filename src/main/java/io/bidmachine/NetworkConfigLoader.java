/*
 * Reads a network description from a JSON asset, validates it and caches it by name.
 * loadNetworkInfo gets the raw text from readAsset and parses name, version, classpath and
 * sdk_version. It builds a NetworkInfo2 only when all four are non-empty and puts it in a shared
 * concurrent map, replacing any earlier entry with that name. A failure at any step is reported or
 * swallowed and yields null.
 */
package io.bidmachine;

import android.content.res.AssetManager;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public abstract class NetworkConfigLoader {

    public static final ConcurrentHashMap<String, NetworkInfo2> networkCache = new ConcurrentHashMap<>();

    @Nullable
    public static NetworkInfo2 loadNetworkInfo(AssetManager assets, String assetPath) {
        NetworkInfo2 networkInfo = null;
        try {
            if (!TextUtils.isEmpty(assetPath)) {
                final String configJson = NetworkConfigLoader.readAsset(assets, assetPath);
                if (!TextUtils.isEmpty(configJson)) {
                    final JSONObject data = new JSONObject(configJson);

                    // optString returns an empty string for a missing key, so a missing field
                    // fails the emptiness check below instead of throwing.
                    final String name = data.optString("name");
                    final String version = data.optString("version");
                    final String classPath = data.optString("classpath");
                    final String sdkVersion = data.optString("sdk_version");

                    if (!TextUtils.isEmpty(name) &&
                            !TextUtils.isEmpty(version) &&
                            !TextUtils.isEmpty(classPath) &&
                            !TextUtils.isEmpty(sdkVersion)) {
                        networkInfo = new NetworkInfo2(name, version, classPath, sdkVersion);
                    }
                }
            }
        } catch (Exception exception) {
            app.config.HttpFacade.reportError(exception);
        }
        if (networkInfo != null) {
            networkCache.put(networkInfo.name, networkInfo);
        }
        return networkInfo;
    }

    @Nullable
    public static String readAsset(AssetManager assets, String assetPath) {
        InputStream in;
        try {
            in = assets.open("bm_networks/" + assetPath);
        } catch (Throwable throwable) {
            app.config.HttpFacade.reportError(throwable);
            return null;
        }
        Handler handler = core.IoUtils.handler;
        ByteArrayOutputStream out = null;
        String string = null;
        try {
            out = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1, then decodes all the bytes as
            // UTF-8 at once, so a multi-byte character split across chunks still decodes whole.
            byte[] bytes = new byte[1024];
            int read;
            while ((read = in.read(bytes)) != -1) {
                out.write(bytes, 0, read);
            }
            string = out.toString("UTF-8");
        } catch (Throwable t) {
            return null;
        } finally {
            core.IoUtils.flushQuietly(out);
            core.IoUtils.closeQuietly(out);
            core.IoUtils.closeQuietly(in);
        }
        return string;
    }
}
