package fenretia.in;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.google.android.material.snackbar.Snackbar;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * Small helpers shared by the screens: connection banners, the fade-in of lists, sharing a title,
 * device addresses, the update check and date formatting.
 */
public final class Utils {

    private static final int FADE_DURATION = 1000;

    private Utils() {
    }

    /**
     * Shows an offline banner at the bottom of the given root view. It stays until the success
     * message replaces it.
     */
    public static void displayInternetErrorMessage(Context context, View parentLayout) {
        Snackbar.make(parentLayout, "No internet connection", Snackbar.LENGTH_INDEFINITE).show();
    }

    /**
     * Replaces the offline banner with a short "back online" one.
     */
    public static void displayInternetSuccessMessage(Context context, View parentLayout) {
        Snackbar.make(parentLayout, "Back online", Snackbar.LENGTH_SHORT).show();
    }

    public static void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    /**
     * Opens the share chooser with the text the caller built (it already holds the title's link).
     * The title id and the poster url go along as extras "movie_id" and "image_url".
     */
    public static void shareApp(Activity activity, String text, String movieId, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("image_url", imageUrl);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * First non-loopback address of any interface, IPv4 or IPv6 as asked; "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = addr instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return addr.getHostAddress();
                    }
                    if (!useIPv4 && !isIPv4) {
                        // Drops the zone suffix, e.g. "fe80::1%wlan0" gives "FE80::1".
                        String host = addr.getHostAddress();
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Hardware address of the named interface as "AA:BB:CC:DD:EE:FF"; "" when it is unknown.
     */
    public static String getMACAddress(String interfaceName) {
        try {
            NetworkInterface intf = NetworkInterface.getByName(interfaceName);
            byte[] mac = intf == null ? null : intf.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder buf = new StringBuilder();
            for (byte b : mac) {
                if (buf.length() > 0) {
                    buf.append(':');
                }
                buf.append(String.format("%02X", b));
            }
            return buf.toString();
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Compares dotted versions part by part, e.g. "3.9" against "3.10" is true. Missing parts count
     * as 0 and only the digits of a part are read.
     */
    public static boolean isNewVersionAvailable(String currentVersion, String onlineVersion) {
        String[] current = currentVersion.split("\\.");
        String[] online = onlineVersion.split("\\.");
        for (int i = 0; i < Math.max(current.length, online.length); i++) {
            long cur = versionPart(current, i);
            long onl = versionPart(online, i);
            if (onl != cur) {
                return onl > cur;
            }
        }
        return false;
    }

    private static long versionPart(String[] parts, int index) {
        String digits = index < parts.length ? parts[index].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Converts yyyy-MM-dd to dd-MMM-yyyy, with the month name abbreviated in the default locale.
     * Parsing is lenient, so an out-of-range month or day rolls over instead of failing. Input
     * that cannot be parsed returns null.
     */
    public static String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd-MMM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
