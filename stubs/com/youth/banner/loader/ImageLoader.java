// Stand-in for Banner 1.4.x's ImageLoader (com.youth.banner is not served): the app's loader puts
// each image of the banner into its page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
