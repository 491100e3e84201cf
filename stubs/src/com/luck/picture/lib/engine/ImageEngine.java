// Stand-in for PictureSelector 2.x (com.luck.picture.lib.engine.ImageEngine), cut down to the plain
// loading calls (utils/GlideEngine implements these three); the stand-in picker has no screen that
// calls them.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);

    void loadFolderImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);
}
