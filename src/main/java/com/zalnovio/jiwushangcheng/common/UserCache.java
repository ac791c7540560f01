package com.zalnovio.jiwushangcheng.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A small key-to-file cache in the app's cache dir: the login keeps the user's token, group_id and user_info here.
 */
public class UserCache {

    private final File dir;

    private UserCache(File dir) {
        this.dir = dir;
    }

    public static UserCache get(Context context) {
        File dir = new File(context.getCacheDir(), "UserCache");
        dir.mkdirs();
        return new UserCache(dir);
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The value kept under key, or null when there is none. */
    public String getAsString(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            return new String(bytes, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
