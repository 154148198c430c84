/*
 * An image loader contract: a request goes in through loadImage, other calls pause or resume
 * requests, and memory and disk caches are cleared per Context.
 */
package pelnofen.fm.wear.framwork.image.core;

import android.content.Context;

import pelnofen.fm.wear.framwork.image.entity.LoaderOptions;

public interface ILoaderStrategy {

    /**
     * Everything a request needs is carried by the LoaderOptions object rather than by separate
     * arguments.
     */
    void loadImage(LoaderOptions options);

    /**
     * 暂停请求
     */
    void pauseRequest(Context context);

    /**
     * 恢复请求
     */
    void resumRequest(Context context);


    /**
     * 清理内存缓存
     */
    void clearMemoryCache(Context context);


    /**
     * 清理磁盘缓存
     */
    void clearDiskCache(Context context);
}
