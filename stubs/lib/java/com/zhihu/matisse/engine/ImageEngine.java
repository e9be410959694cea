/*
 * Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine), which no registry here serves: the
 * image loader a selection is given.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, ImageView imageView, Uri uri);
}
