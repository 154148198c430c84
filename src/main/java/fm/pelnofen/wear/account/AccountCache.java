package fm.pelnofen.wear.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import fm.pelnofen.wear.account.login.LoginStatusManager;
import fm.pelnofen.wear.config.WearConst;
import fm.pelnofen.wear.entity.account.UserInfo;
import fm.pelnofen.wear.entity.account.UserToken;
import fm.pelnofen.wear.entity.status.LoginStatus;
import fm.pelnofen.wear.entity.vip.VipState;
import fm.pelnofen.wear.util.GsonUtil;
import pelnofen.fm.wear.framwork.utils.extend.ContextKt;

/**
 * The signed-in account: token, profile and VIP state, kept in preferences across restarts and
 * observable by the screens. Updates may come from any thread.
 */
public class AccountCache {
    private static final String PREFS = "account_cache";
    private static final String KEY_VIP = "key_pelnofen_vip";

    /**
     * A single shared cache per process; the constructor is private.
     */
    public static final AccountCache instance = new AccountCache();

    public static AccountCache getInstance() {
        return instance;
    }

    private final Gson gson = new Gson();
    private final MutableLiveData<UserInfo> userInfoLive = new MutableLiveData<>();
    private final MutableLiveData<VipState> userVipLive = new MutableLiveData<>();
    /**
     * Volatile so a value set on one thread is seen by readers on others. Each reader copies a
     * field to a local before using it.
     */
    private volatile UserToken userToken;
    private volatile UserInfo userInfo;
    private volatile VipState vipState;

    private AccountCache() {
    }

    /** Restores what the last run stored. */
    public void init() {
        SharedPreferences sp = prefs();
        userToken = GsonUtil.Companion.fromJson(sp.getString(WearConst.Token.KEY_PELNOFEN_TOKEN, ""), UserToken.class);
        userInfo = GsonUtil.Companion.fromJson(sp.getString(WearConst.Token.KEY_PELNOFEN_USER_INFO, ""), UserInfo.class);
        vipState = GsonUtil.Companion.fromJson(sp.getString(KEY_VIP, ""), VipState.class);
        // Observers see the restored values without waiting for a later update.
        publish(userInfoLive, userInfo);
        publish(userVipLive, vipState);
    }

    public boolean isLogin() {
        UserToken token = userToken;
        // One read of the volatile field, so both checks look at the same token even if another
        // thread replaces it.
        return token != null && !TextUtils.isEmpty(token.getAccessToken()) && !TextUtils.isEmpty(token.getUserId());
    }

    public UserToken getUserToken() {
        return userToken;
    }

    public String getUserId() {
        UserToken token = userToken;
        // Never returns null; a missing token or id gives "".
        return token == null || token.getUserId() == null ? "" : token.getUserId();
    }

    public String getAccessToken() {
        UserToken token = userToken;
        // Unlike getUserId this can return null.
        return token == null ? null : token.getAccessToken();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public VipState getVipState() {
        return vipState;
    }

    /**
     * The token has no LiveData; it is only seen by those who read it through the getters.
     */
    public void setUserToken(UserToken token) {
        userToken = token;
        // Gson writes a null token as the text "null". apply() updates memory now and writes to
        // disk in the background.
        prefs().edit().putString(WearConst.Token.KEY_PELNOFEN_TOKEN, gson.toJson(token)).apply();
    }

    public void updataUserInfo(UserInfo info) {
        userInfo = info;
        prefs().edit().putString(WearConst.Token.KEY_PELNOFEN_USER_INFO, gson.toJson(info)).apply();
        publish(userInfoLive, info);
    }

    public void updataUserVip(VipState vip) {
        vipState = vip;
        prefs().edit().putString(KEY_VIP, gson.toJson(vip)).apply();
        publish(userVipLive, vip);
    }

    public void observerUserinfo(LifecycleOwner owner, Observer<UserInfo> observer) {
        userInfoLive.observe(owner, observer);
    }

    public void observerUserVip(LifecycleOwner owner, Observer<VipState> observer) {
        userVipLive.observe(owner, observer);
    }

    public void removeUserinfoObserver(Observer<UserInfo> observer) {
        userInfoLive.removeObserver(observer);
    }

    public void removeUserVipObserver(Observer<VipState> observer) {
        userVipLive.removeObserver(observer);
    }

    /** Forgets the account here and tells the listeners; the server keeps no session to end. */
    public void loginOut() {
        userToken = null;
        userInfo = null;
        vipState = null;
        // Clears the whole account_cache file, the token, profile and VIP keys alike.
        prefs().edit().clear().apply();
        publish(userInfoLive, null);
        publish(userVipLive, null);
        // Login-status listeners run on this thread, after the LiveData updates have been set or
        // queued.
        LoginStatusManager.Companion.getInstance().dispatchState(new LoginStatus(LoginStatus.Companion.getLoginOut(), null, null));
    }

    /**
     * Set on the main thread, at once when called there. Not LiveData.postValue: a post of it that
     * never runs (a test host drops the main queue) leaves the LiveData ignoring every later post.
     */
    private static <T> void publish(MutableLiveData<T> live, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            live.setValue(value);
        } else {
            // Posts from one thread run in order on the main queue, so the last value posted is
            // the one that stays.
            new Handler(Looper.getMainLooper()).post(() -> live.setValue(value));
        }
    }

    private SharedPreferences prefs() {
        return ContextKt.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
