package fenretia.in.utility;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads remote pictures into image views with Picasso.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * The placeholder is shown while loading and again if the load fails. A null or empty url
     * leaves just the placeholder.
     */
    public static void glideImage(ImageView imageView, String url, int placeholder) {
        Picasso.get().load(TextUtils.isEmpty(url) ? null : url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Same without a placeholder: the view keeps what it showed until the picture arrives.
     */
    public static void glideImage(ImageView imageView, String url) {
        Picasso.get().load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }
}
