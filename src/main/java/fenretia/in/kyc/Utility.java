/*
 * Static helpers for screens that take or pick photos: permission checks, a file-to-Bitmap loader
 * and a short toast. Each permission check asks for all of its missing camera or storage
 * permissions in a single request and returns at once. When a check returns false, the grant or
 * refusal arrives later in the activity's onRequestPermissionsResult, with request code 1 for
 * camera and 2 for gallery, so the caller's action has to continue from there.
 */
package fenretia.in.kyc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class Utility {

    private static String doob1;

    /**
     * Returns true only when camera, write-storage and read-storage are all granted. Otherwise it
     * requests just the missing ones (for example only CAMERA if both storage permissions are
     * already granted) and returns false without waiting for the answer.
     */
    public static boolean checkAndRequestCameraPermissions(Activity activity) {
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExternalStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // A non-empty list means at least one permission is missing. The request is asynchronous,
        // so false here means "asked", not "refused".
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermission(activity, listPermissionsNeeded, 1);
            return false;
        }
        return true;
    }

    /**
     * Same flow as the camera check without CAMERA. It uses request code 2 so the result handler
     * can tell the two requests apart.
     */
    public static boolean checkAndRequestGalleryPermissions(Activity activity) {
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExternalStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermission(activity, listPermissionsNeeded, 2);
            return false;
        }
        return true;
    }

    /**
     * permissionType becomes the request code that comes back in onRequestPermissionsResult. The
     * list is copied into a String[] because that is what the request API takes.
     */
    public static void requestPermission(Activity activity, List<String> listPermissionNeeded, int permissionType) {
        ActivityCompat.requestPermissions(activity, listPermissionNeeded.toArray(new String[listPermissionNeeded.size()]), permissionType);
    }

    // Method for getting bitmap
    public static Bitmap getBitmap(String bitmapPath) {
        // Any exception, such as a missing file or an unreadable path, is only printed and the
        // caller gets null. decodeStream can also return null for data it cannot decode, so a null
        // result covers both cases.
        try {
            File f = new File(bitmapPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 asks for four bytes per pixel with a full alpha channel.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // try-with-resources closes the stream whether decoding returns or throws.
            try (FileInputStream in = new FileInputStream(f)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
