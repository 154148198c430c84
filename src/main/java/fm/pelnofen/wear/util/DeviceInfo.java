/*
 * Gives the app's package name and version, a local IP address and a device id that stays the same
 * across launches. getUniqueId caches the id in a static field. On first use, tryGetIdFromFile
 * reads the id from a file in the app's files directory, where it is stored after its 16-byte MD5
 * digest, and checks that digest. When the file is missing, too short or fails the check,
 * generateDeviceId builds a new id from the strings collectDeviceStrings gathers through Hardware
 * and Build, and the new id is written back for the next run. The other getters catch their errors
 * and return an empty string or null.
 */
package fm.pelnofen.wear.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import fm.pelnofen.common.digest.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import pelnofen.fm.wear.framwork.utils.extend.ContextKt;

public class DeviceInfo {
    //应用包名
    public static String getPackageName(Context context) {
        // Falls back to an empty string if the context throws.
        String str = "";
        try {
            str = context.getPackageName();
        } catch (Exception ignored) {
        }
        return str;
    }

    //应用版本
    public static String getAppVersion(Context context) {
        String str = "";
        try {
            // Reads the manifest version of this same package; any failure, such as a missing
            // package, leaves the empty string.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            str = info.versionName;
        } catch (Exception ignored) {
        }
        return str;
    }

    // 取设备ip
    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback address in interface order, with link-local ones
            // included, so an IPv6 fe80:: address can come back; getlocalIp skips those. Null
            // means there is no such address or a SocketException was thrown.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return null;
    }

    /**
     * Process-wide cache of the id once it is read or generated; it stays null until the first
     * getUniqueId call finishes.
     */
    private static String mDeviceId = null;

    public static String getUniqueId() {
        // Fast path without locking. The second check inside the synchronized block makes sure
        // only one thread per process reads or creates the file when several threads call at once.
        if (null != mDeviceId) {
            return mDeviceId;
        }
        Context context = ContextKt.getAppContext();
        synchronized (DeviceInfo.class) {
            if (null != mDeviceId) {
                return mDeviceId;
            }
            mDeviceId = tryGetIdFromFile(context);
            return mDeviceId;
        }
    }

    private static File getDeviceIdStoreFile(Context context) {
        // Kept in the app's private files directory, so it survives restarts but not clearing app
        // data or uninstalling.
        return new File(context.getFilesDir(), "device_id_persistence_file_real");
    }

    private static String tryGetIdFromFile(Context context) {
        FileOutputStream fos = null;
        FileInputStream fis = null;
        String readId = null;
        final File file = getDeviceIdStoreFile(context);

        // Creates the files directory if it is absent, so the later write can create the file.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }

        try {
            // A missing file throws FileNotFoundException here. It is caught below, which leaves
            // readId null and leads to a new id.
            fis = new FileInputStream(file);
            FileLock lock = null;
            try {
                // Takes a shared lock while reading, so readers may overlap with each other but
                // not with the exclusive lock the writer takes below.
                lock = fis.getChannel().lock(0, Integer.MAX_VALUE, true);
                int bufLen = 512;
                byte[] buf = new byte[bufLen];

                // Does a single read of at most 512 bytes. A stored UUID id gives 16 digest bytes
                // plus 36 characters, so n is 52 and the id is bytes 16 to 51.
                int n = fis.read(buf);
                if (n <= 16) {//md5是16字节
                    throw new IOException();
                }
                readId = new String(buf, 16, n - 16);
                // Recomputes the digest of the stored id and compares it byte by byte with the
                // stored prefix; any mismatch is treated like an unreadable file.
                byte[] md5 = MD5.md5Bytes(readId);
                for (int i = 0; i < 16; i++) {
                    if (md5[i] != buf[i]) {
                        throw new IOException();
                    }
                }
            } catch (IOException e) {
                // Clearing readId makes the code below regenerate the id and overwrite the file.
                readId = null;
                e.printStackTrace();
            } finally {
                if (null != lock) {
                    lock.release();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (null != readId) {
            return readId;
        }

        // The file is rewritten even when only the check failed, so a damaged file is replaced.
        readId = generateDeviceId(context);
        try {
            // Truncates any old content. The exclusive lock makes readers that take their shared
            // lock above wait until the write is done.
            fos = new FileOutputStream(file);
            FileLock lock = null;
            try {
                lock = fos.getChannel().lock();
                //MD5和自身拼一起算附加校验信息
                fos.write(MD5.md5Bytes(readId));
                // Written after the digest, matching the layout the read path expects: digest
                // first, then the id bytes in the platform charset.
                fos.write(readId.getBytes());
            } finally {
                if (null != lock) {
                    lock.release();
                }
            }

            return readId;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // A failed write still returns the new id, so this run has an id, but the next process
        // will generate one again.
        return readId;
    }

    /**
     * Hashes the collected strings into a name-based (MD5, version 3) UUID, so the same device
     * strings always give the same id. With no strings it uses a random UUID instead, which stays
     * stable only through the stored file.
     */
    public static String generateDeviceId(Context context) {
        List<String> ids = new ArrayList<>();
        collectDeviceStrings(context, ids);
        if (ids.isEmpty()) {
            return UUID.randomUUID().toString();
        }
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            // Each entry is followed by a space, and a null entry appends the text null. For
            // example, entries 123 and abc hash the string "123 abc ".
            sb.append(id).append(" ");
        }
        return UUID.nameUUIDFromBytes(sb.toString().getBytes()).toString();
    }

    private static void collectDeviceStrings(Context context, List<String> ids) {
        // Without READ_PHONE_STATE the IMEI is null, and from API 26 on the serial is null as
        // well.
        boolean hasPhoneStatePermission = QTUtils.hasSelfPermission(context, Manifest.permission.READ_PHONE_STATE);

        String mIMEI = hasPhoneStatePermission ? Hardware.getIMEIOrEmpty(context) : null;
        // Build.getSerial()仅在有READ_PHONE_STATE权限时读取
        String serialNo;
        // From API 26 the serial needs getSerial() and READ_PHONE_STATE; older releases expose the
        // Build.SERIAL field directly.
        // From Android Q a normal app is refused the serial even with the permission, which counts
        // as no serial, as a failed IMEI read does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                serialNo = hasPhoneStatePermission ? Build.getSerial() : null;
            } catch (Exception e) {
                serialNo = "";
            }
        } else {
            serialNo = Build.SERIAL;
        }

        // IMEI and serial always come first, even when null or empty, so they take part in the
        // hash.
        ids.add(mIMEI);
        ids.add(serialNo);

        // IMEI基本唯一了，不获取其它字段了
        if (!TextUtils.isEmpty(mIMEI)) {
            return;
        }

        // Hardware.getAndroidId returns an empty string for a null or rejected value, never null.
        String androidId = Hardware.getAndroidId(context);
        // AndroidId和SerialNo都为空时不使用设备信息，改用随机ID
        if (TextUtils.isEmpty(androidId) && TextUtils.isEmpty(serialNo)) {
            ids.clear();
            return;
        }

        // Without an IMEI, the id rests on the Android id, the serial and these build fields.
        ids.add(androidId);
        ids.add(Build.BOARD);
        ids.add(Build.BRAND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StringBuilder sb = new StringBuilder();

            // Joins every supported ABI with a trailing semicolon, so arm64-v8a and armeabi-v7a
            // give "arm64-v8a;armeabi-v7a;". Older releases use the two legacy ABI fields in the
            // same format.
            for (String s : Build.SUPPORTED_ABIS) {
                sb.append(s).append(";");
            }

            ids.add(sb.toString());
        } else {
            ids.add(Build.CPU_ABI + ";" + Build.CPU_ABI2 + ";");
        }

        ids.add(Build.DEVICE);
        ids.add(Build.MANUFACTURER);
        ids.add(Build.MODEL);
        ids.add(Build.PRODUCT);
        ids.add(Build.USER);
    }

    // 取设备ip
    public static String getlocalIp() {
        // Same walk as getLocalIpAddress, but it skips link-local addresses as well as loopback
        // ones and returns the first remaining address or null.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return null;
    }
}
