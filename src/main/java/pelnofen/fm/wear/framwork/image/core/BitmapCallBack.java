/*
 * Receives the outcome of one bitmap load, either a loaded bitmap or the exception that made it
 * fail.
 */
package pelnofen.fm.wear.framwork.image.core;

import android.graphics.Bitmap;

public interface BitmapCallBack {

    /**
     * 图片加载成功
     */
    void onBitmapLoaded(Bitmap bitmap);

    /**
     * 图片加载失败
     */
    void onBitmapFailed(Exception e);

    /**
     * A no-op implementation that ignores both outcomes, for callers that must supply a callback
     * but do not need the result.
     */
    class EmptyCallback implements BitmapCallBack {
        @Override
        public void onBitmapLoaded(Bitmap bitmap) {

        }

        @Override
        public void onBitmapFailed(Exception e) {

        }
    }
}
