package androidx.appcompat.app;

import com.google.android.material.snackbar.Snackbar;

/**
 * The app's outlined helpers filed under this name.
 */
public final class Com1_2 {
    private Com1_2() {
    }

    /** The unsigned number held in length bytes of bytes from offset, most significant first when bigEndian. */
    public static int interface_(byte[] bytes, int offset, int length, boolean bigEndian) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = bytes[offset + (bigEndian ? i : length - 1 - i)] & 0xff;
            value = (value << 8) | b;
        }
        return value;
    }

    /** length bytes of bytes from offset, copied. */
    public static byte[] q(int offset, int length, byte[] bytes) {
        return java.util.Arrays.copyOfRange(bytes, offset, offset + length);
    }

    /** The value as two bytes, least significant first. */
    public static byte[] p(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /** The value as four bytes, most significant first when bigEndian. */
    public static byte[] static_(int value, boolean bigEndian) {
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            bytes[bigEndian ? 3 - i : i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /** The short held in the first two bytes, least significant first. */
    public static short protected_(byte[] bytes) {
        return (short) ((bytes[0] & 0xff) | (bytes[1] & 0xff) << 8);
    }

    /** The bytes a hex string spells, two digits a byte ("0A1F" gives 0x0A, 0x1F). */
    public static byte[] try_(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Whether the screen may talk to the watch: with Bluetooth off it asks to turn it on, with the
     * watch not connected it says so; both give false.
     */
    public static boolean this_(androidx.fragment.app.Fragment fragment) {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            fragment.startActivityForResult(new android.content.Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE), 100);
            return false;
        }
        if (!app.device.MiBandSupport.isConnected()) {
            Snackbar.make(fragment.requireView(), hu.selronia.haylou.hello.R.string.message_not_connected, 0).show();
            return false;
        }
        return true;
    }

    /** The base of an endpoint URL (scheme and authority) that a request pairs with its path. */
    public static String throw_(java.net.URL url) {
        return url.getProtocol() + "://" + url.getAuthority();
    }

    /** The URL text parsed into its parts (a port not given is 0: the scheme's own). */
    public static app.wrappers.Request extends_(String url) {
        java.net.URI uri = java.net.URI.create(url);
        String scheme = uri.getScheme() == null ? "http" : uri.getScheme();
        int defaultPort = "https".equals(scheme) || "wss".equals(scheme) ? 443 : 80;
        String userInfo = uri.getRawUserInfo();
        String user = null;
        String password = null;
        if (userInfo != null) {
            int colon = userInfo.indexOf(':');
            user = colon < 0 ? userInfo : userInfo.substring(0, colon);
            password = colon < 0 ? null : userInfo.substring(colon + 1);
        }
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        java.util.List<String> segments = new java.util.ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new app.wrappers.Request(new app.wrappers.Scheme(scheme, defaultPort), uri.getHost() == null ? "" : uri.getHost(),
                Math.max(uri.getPort(), 0), segments, new app.wrappers.HeaderMap(0), path, user, password,
                "https".equals(scheme) || "wss".equals(scheme), url);
    }

    /**
     * Copies the source URL builder into the target (an HTTP request builder's takeFrom): scheme, host, port, path,
     * user info, parameters (the target's own store holds exactly the source's, so the target's decoded view of them
     * stays current) and the secure flag.
     */
    public static void r(app.wrappers.RequestBuilder target, app.wrappers.RequestBuilder source) {
        target.scheme = source.scheme;
        target.setHost(source.getHost());
        target.setPort(source.getPort());
        target.setPathSegments(source.getPathSegments());
        target.setEncodedPath(source.getEncodedPath());
        target.setUser(source.getUser());
        target.setPassword(source.getPassword());
        app.wrappers.CookieStore from = source.getCookieStore();
        app.wrappers.CookieStore to = target.getCookieStore();
        if (to != from) {
            to.clear();
            for (Object name : from.names()) {
                to.putValues((String) name, from.getValues((String) name));
            }
        }
        target.setSecure(source.getSecure());
    }

    /** The JSON object's entries as a map, in the object's key order (the analytics events' general parameters). */
    public static java.util.Map<String, Object> while_(org.json.JSONObject json) {
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<>();
        java.util.Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

}
