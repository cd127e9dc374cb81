/*
 * A single step that binds a load to an ImageView and returns its ImageTarget.
 */
package cn.evvitra.ad.inland.support;

import android.widget.ImageView;

public interface LoaderBuilder {
    ImageTarget intoImageView(ImageView imageView);
}
