/*
 * Checks that AppConfig.reloadConfig copies saved preference keys into its static fields. It also
 * checks that jdUnionUrl is rebuilt with the JD key as its apikey parameter.
 */
package com.zalnovio.jiwushangcheng.common;

import android.preference.PreferenceManager;

import com.zalnovio.jiwushangcheng.CaiNiaoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void reloadConfigPicksUpSavedKeys() {
        // commit() writes synchronously, so the values are stored before reloadConfig reads them.
        PreferenceManager.getDefaultSharedPreferences(CaiNiaoApplication.getContext()).edit()
                .putString("tbk_appkey", "tbk-1").putString("JD_APP_KEY_NEW", "jd-1").commit();
        AppConfig.reloadConfig();
        assertEquals("tbk-1", AppConfig.tbkAppKey);
        assertEquals("jd-1", AppConfig.jdAppKey);
        assertTrue(AppConfig.jdUnionUrl.contains("apikey=jd-1&"));
    }
}
