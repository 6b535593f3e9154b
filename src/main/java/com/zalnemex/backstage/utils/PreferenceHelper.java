/*
 * Reads and writes settings and whole objects in the private "backstage_settings" preferences
 * file, fetched anew on each call. Writes use apply(), so reads see them at once while the disk
 * write happens later. setObject stores an object as Base64 text of its Java serialization, and
 * getObject reverses that, so the stored class must still deserialize when read back.
 */
package com.zalnemex.backstage.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * App settings kept in one SharedPreferences file. Objects are stored as serialized Base64 text.
 */
public class PreferenceHelper {
    private static final String FILE_NAME = "backstage_settings";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void write(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void write(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String readString(Context context, String key) {
        // Returns null when the key is absent.
        return readString(context, key, null);
    }

    public static String readString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static int readInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clearSp(Context context) {
        sp(context).edit().clear().apply();
    }

    public static void setObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Encoding happens only after close() has flushed every byte. Any failure, such as a
            // non-Serializable object, is logged and the key keeps its previous value.
            out.close();
            write(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public static Object getObject(Context context, String key) {
        String text = readString(context, key);
        // A missing key and a value that fails to decode or deserialize both give null, so callers
        // can't tell them apart.
        if (text == null) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            return in.readObject();
        } catch (Exception e) {
            LogUtil.e(e);
            return null;
        }
    }
}
