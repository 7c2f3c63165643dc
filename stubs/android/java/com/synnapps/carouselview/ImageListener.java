// Stand-in for com.synnapps.carouselview.ImageListener of the CarouselView library (not served by
// any package registry): the callback that fills one page of a CarouselView.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
