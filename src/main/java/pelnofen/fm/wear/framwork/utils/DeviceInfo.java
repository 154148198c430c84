/*
 * Static helpers for app and device identity. getUniqueId keeps one id per process in a static
 * field. It loads the id from a checksummed file in the app's files directory. When that file is
 * missing, too short or fails its MD5 check, it derives a new id through generateDeviceId and
 * writes it back. collectDeviceStrings supplies the hardware strings for that id, preferring the
 * IMEI and falling back to the Android ID plus build properties. The remaining helpers report the
 * package name, version name and a local IP address.
 */
package pelnofen.fm.wear.framwork.utils;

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

public class DeviceInfo {

    /**
     * Any exception from the context yields an empty string instead of propagating.
     */
    public static String getPackageName(Context context) {
        try {
            return context.getPackageName();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Any failure, including an unknown package, yields an empty string.
     */
    public static String getAppVersion(Context context) {
        try {
            String pkgName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            return packageInfo.versionName;
        } catch (Exception e) {
        }
        return "";
    }
    /**
     * Returns the first non-loopback address over all interfaces in enumeration order, which may
     * be IPv6 or link-local. Returns null when there is none or on SocketException.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {

        }
        return null;
    }

    /**
     * The first check skips the lock once the id is set. The second check inside the lock keeps
     * two threads from both reading and creating the file.
     */
    public static String getUniqueId(Context context) {
        if (mDeviceId != null) {
            return mDeviceId;
        }

        synchronized (DeviceInfo.class) {
            if (mDeviceId != null) {
                return mDeviceId;
            }

            mDeviceId = tryGetIdFromFile(context);
        }

        return mDeviceId;
    }

    /**
     * Stays null until the first getUniqueId call. After that it holds the id, because
     * tryGetIdFromFile never returns null.
     */
    private static String mDeviceId;
    private static File getDeviceIdStoreFile(Context context) {
        return new File(context.getFilesDir(), "device_id_persistence_file_real");
    }

    private static String tryGetIdFromFile(Context context) {
        FileInputStream in = null;
        String deviceId = null;
        File file = getDeviceIdStoreFile(context);
        // Only the parent directory is created here. A missing file makes the FileInputStream
        // below throw, which leaves deviceId null and leads to the generation path.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }

        // File layout: 16 bytes MD5 of the id, followed by the id itself
        try {
            in = new FileInputStream(file);
            FileLock lock = null;
            try {
                // A shared lock lets readers run together while still waiting for a writer holding
                // the exclusive lock.
                lock = in.getChannel().lock(0L, Integer.MAX_VALUE, true);
                // This is a single read of at most 512 bytes, so an id longer than 496 bytes would
                // arrive cut short and fail the digest check.
                byte[] buff = new byte[512];
                int read = in.read(buff);
                // At least one id byte must follow the 16-byte digest. For example, a 52-byte file
                // yields a 36-character UUID string.
                if (read > 16) {
                    deviceId = new String(buff, 16, read - 16);
                    // Recomputes the digest of the decoded id and compares it byte by byte with
                    // the stored prefix. Any mismatch counts as a corrupt file.
                    byte[] md5 = MD5.md5Bytes(deviceId);
                    for (int index = 0; index < 16; index++) {
                        if (md5[index] != buff[index]) {
                            throw new IOException();
                        }
                    }
                } else {
                    throw new IOException();
                }
            } catch (Exception e) {
                // Every failure inside the lock resets the id, so a partial or corrupt value is
                // never returned.
                deviceId = null;
                e.printStackTrace();
            } finally {
                if (lock != null) {
                    lock.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (deviceId != null) {
            return deviceId;
        }

        // This path runs only when no valid stored id exists. The new id is returned even if
        // persisting it fails, in which case a later process generates again.
        deviceId = generateDeviceId(context);

        FileOutputStream out = null;
        FileLock lock = null;
        try {
            // Opening the stream truncates any old content. An exclusive lock then keeps readers
            // out until both writes finish.
            out = new FileOutputStream(file);
            lock = out.getChannel().lock();
            // The digest is written first and the id second, matching what tryGetIdFromFile
            // parses. getBytes and the reading String constructor both use the default charset.
            out.write(MD5.md5Bytes(deviceId));
            out.write(deviceId.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return deviceId;
    }


    /**
     * Builds a name-based UUID over the collected strings, each followed by a space. For example,
     * keys [A, B] hash "A B ", and a null entry appends as "null". Equal device strings therefore
     * give equal ids. An empty list gives a random UUID that differs on every call.
     */
    public static String generateDeviceId(Context context) {
        List<String> keys = new ArrayList<>();
        collectDeviceStrings(context, keys);

        if (keys.isEmpty()) {
            return UUID.randomUUID().toString();
        }

        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            builder.append(key);
            builder.append(" ");
        }

        byte[] bytes = builder.toString().getBytes();
        return UUID.nameUUIDFromBytes(bytes).toString();
    }

    private static void collectDeviceStrings(Context application, List<String> keys) {
        String imei = null;
        String serial = null;

        boolean hasPhoneState = HelpUtil.hasSelfPermission(application, Manifest.permission.READ_PHONE_STATE);
        if (hasPhoneState) {
            imei = Hardware.getIMEIOrEmpty(application);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (hasPhoneState) {
                // From Android O the serial needs READ_PHONE_STATE, so it is only read when that
                // permission is granted; from Android Q a normal app is refused it even then, which
                // counts as no serial, as a failed IMEI read does.
                try {
                    serial = Build.getSerial();
                } catch (Exception e) {
                    serial = "";
                }
            }
        } else {
            serial = Build.SERIAL;
        }

        // IMEI and serial are always added first, even when null or empty. A non-empty IMEI ends
        // the list at these two entries.
        keys.add(imei);
        keys.add(serial);
        if ((imei != null) && (imei.length() > 0)) {
            return;
        }

        String androidId = Hardware.getAndroidId(application);
        boolean noAndroidId = TextUtils.isEmpty(androidId);
        boolean noSerial = TextUtils.isEmpty(serial);
        // With neither Android ID nor serial, the list is cleared, so generateDeviceId falls back
        // to a random UUID instead of hashing build fields alone.
        if (noAndroidId && noSerial) {
            keys.clear();
            return;
        }

        keys.add(androidId);

        keys.add(Build.BOARD);
        keys.add(Build.BRAND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // ABIs are each followed by a semicolon, for example "arm64-v8a;armeabi-v7a;".
            StringBuilder builder = new StringBuilder();
            for (String abi : Build.SUPPORTED_ABIS) {
                builder.append(abi);
                builder.append(";");
            }

            keys.add(builder.toString());
        } else {
            keys.add(Build.CPU_ABI + ";" + Build.CPU_ABI2 + ";");
        }

        keys.add(Build.DEVICE);
        keys.add(Build.MANUFACTURER);
        keys.add(Build.MODEL);
        keys.add(Build.PRODUCT);
        keys.add(Build.USER);
    }

    /**
     * Works like getLocalIpAddress but also skips link-local addresses. Returns null when none
     * remain or on SocketException.
     */
    public static String getlocalIp() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();

                Enumeration<InetAddress> inetAddresses = networkInterface
                        .getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();

                    if (!inetAddress.isLoopbackAddress()
                            && !inetAddress.isLinkLocalAddress()) {

                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
        }

        return null;
    }
}
