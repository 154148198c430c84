/*
 * Pulls a channel id and a program id out of the path of a deep-link Uri. getSchemePar finds the
 * path segments named in Key.Path with the case-insensitive helpers and parses the segment after
 * each one as an int. Key also holds scheme, host, query and page names for such links.
 */
package fm.pelnofen.wear.util;

import android.net.Uri;

import java.util.List;

public class SchemeUtils {

    /**
     * 从scheme中取频道和节目参数
     */
    public static int[] getSchemePar(Uri uri) {
        // Index 0 is the channel id and index 1 the program id. A value of 0 means not found, and
        // this array is what every path returns.
        int[] par = {0, 0};

        if (uri == null) {
            return par;
        }

        try {
            String path = uri.getPath();
            List<String> segments = uri.getPathSegments();
            String query = uri.getQuery();

            // No path, or a path without segments, gives {0, 0}.
            if (path == null || path.equalsIgnoreCase("") || segments == null || segments.size() == 0) {
                return par;
            }

            int count = segments.size();
            // The loop runs once and serves only as a block that break can leave early. A program
            // id is read only after a channel id was found with a segment after it. For example,
            // /channels/123/programs/456 gives {123, 456}, while /programs/456 alone gives {0, 0}.
            while (true) {
                if (containsIgnoreCase(segments, Key.Path.CHANNELS)) {
                    // Only the first case-insensitive match counts, and the id must be the segment
                    // right after it.
                    int index = indexOfIgnoreCase(segments, Key.Path.CHANNELS);
                    if (index > -1 && index + 1 < count) {
                        // A non-numeric segment throws NumberFormatException, which is caught
                        // below. So /channels/abc gives {0, 0} and /channels/12/programs/x gives
                        // {12, 0}.
                        par[0] = Integer.parseInt(segments.get(index + 1));
                    } else {
                        break;
                    }
                } else {
                    break;
                }


                if (containsIgnoreCase(segments, Key.Path.PROGRAMS)) {
                    int index = indexOfIgnoreCase(segments, Key.Path.PROGRAMS);
                    if (index > -1 && index + 1 < count) {
                        par[1] = Integer.parseInt(segments.get(index + 1));
                    }
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return par;
    }

    /**
     * Names of link parts; getSchemePar reads only CHANNELS and PROGRAMS.
     */
    class Key {
        static final String SCHEME = "qingtingfm";
        static final String HOST = "app.pelnofen.fm";

        class Path {
            static final String CHANNELS = "channels";
            static final String CHANNELS_BY_LABEL = "channelsByLabel";
            static final String CATEGORIES = "categories";
            static final String ATTRS = "attrs";
            static final String PAGE = "page";
            static final String MAIN_TAB = "mainTab";
            static final String TOP_TAB = "toptab";
            static final String PLAY = "play";
            static final String PROGRAMS = "programs";//专辑子节目列表
            static final String PODCASTERS = "podcasters";
            static final String VCHANNELS = "vchannels";
            static final String ORDER = "order";//排序
            static final String NATIVE_PAGE = "nativepage";//消息目的页
        }

        class Query {
            static final String PAGE_URL = "page_url";//网页地址
            static final String PAGE_TITLE = "page_title";//网页标题
            static final String PAGE_SHARE = "page_share";//分享标识
            static final String ORDER = "order";
        }

        class NativePageType {
            static final String MESSAGE_CENTER = "messagecenter";
            static final String PURCHASE_PRESENT = "purchasepresent";
            static final String MY_COUPON = "mycoupon";
            static final String MY_DOWNLOAD = "mydownload";
            static final String MY_PLAYHISTORY = "playhistory";
        }
    }

    /**
     * Returns false for a null list or key; null entries are skipped.
     */
    private static boolean containsIgnoreCase(List<String> stringList, String s) {
        if (stringList == null || s == null) {
            return false;
        }
        for (String str : stringList) {
            if (str != null && s.equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the position of the first entry equal to s ignoring case, or -1 when there is none or
     * either argument is null. Null entries are skipped but still counted in the position.
     */
    public static int indexOfIgnoreCase(List<String> stringList, String s) {
        if (stringList == null || s == null) {
            return -1;
        }
        int index = -1;
        for (String str : stringList) {
            index++;
            if (str != null && str.equalsIgnoreCase(s)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Uri decodes query parameter values, and an absent key gives defaultValue.
     */
    private static String getUriQueryParamter(Uri source, String key, String defaultValue) {
        String value = source.getQueryParameter(key);
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }
}
