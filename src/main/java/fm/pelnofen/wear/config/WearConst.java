/*
 * Holds app-wide string constants, grouped into nested interfaces and one nested class whose
 * members are public static final, so callers read them as WearConst.Header.QT_DEVICE_ID and
 * similar; nothing here has state or behaviour.
 */
package fm.pelnofen.wear.config;

public class WearConst {
    public static final String UMENG_CHANNEL = "UMENG_CHANNEL";
    public static final String CLIENT_ID = "CLIENT_ID";

    /**
     * Labels are looked up by position, so a caller must pass an index from 0 to 3; any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] NETWORD_STATE_MSG = {"WiFi", "2G", "3G", "4G"};

    /**
     * Each member of this interface and the ones below is implicitly public static final, so no
     * instance is ever needed to read them.
     */
    public interface Header {
        String QT_IDENTITY = "QT-Identity";
        String QT_Device_OS = "QT-Device-OS";
        String QT_DEVICE_ID = "QT-Device-Id";
        String QT_USER_ID = "QT-User-Id";
        String QT_ACCESS_TOKEN = "QT-Access-Token";
    }

    public interface Token {
        String REFRESH_TOKEN = "refresh_token";
        String CLIENT_CREDENTIALS = "app_identity";
        String AUTHORIZATION_CODE = "authorization_code";
        String KEY_PELNOFEN_TOKEN = "key_pelnofen_token";
        String KEY_PELNOFEN_USER_INFO = "key_pelnofen_user_info";
        String KEY_THIRD_TOKEN = "KEY_THIRD_TOKEN";
    }

    public interface NetWorkConfirm {
        String NET_CHANNEL_ID = "net_channel_id";
        String NET_PROGRAM_ID = "net_program_id";
    }

    public interface ChannelBeanType {
        String headerItem = "headerItem";
        String emptyItem = "emptyItem";
        String nomalItem = "nomalItem";
    }

    public interface HotPage {
        String Banner = "Banner";
        String RadioCatGrid = "RadioCatGrid";
        String ListRecommend = "ListRecommend";
        String RadioGrid = "RadioGrid";
        String FullImage = "FullImage";
        String GridRecommend = "GridRecommend";
        String IconGrid = "IconGrid";
        String TopicGrid = "TopicGrid";
    }

    /**
     * Unlike the interfaces above, this is a class with explicit public static final fields, and
     * several values differ from their field names (HOME_PAGE holds "RecommendTabV2"), so search
     * by value when tracing a page type.
     */
    public static class EventPageType {

        public static final String HOME_PAGE = "RecommendTabV2";
        public static final String PLAY_PAGE = "PlayV2";
        public static final String ADOPT_PET = "Adopt";
        public static final String LISTEN_HISTORY = "ListenHistory";
        public static final String MY_FAVORITE = "MyFavorite";
        public static final String SECOND_PAGE = "Recommendlist";
        public static final String PET_PAGE = "Game";
        public static final String SEARCH_RESULT = "SearchResult";
        public static final String VOICE_INPUT_PAGE = "VoiceInput";
    }
}
