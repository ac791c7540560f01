/*
 * Holds process-wide settings in mutable static fields: user info, tbk and jd keys, API base URLs
 * and request URLs built from them. Field initializers run once, in textual order, when the class
 * is first used, and several read SharedPrefs through CaiNiaoApplication.getContext(), so that
 * context must already be available then. reloadConfig rereads the keys, rebuilds jdUnionUrl and
 * then calls CaiNiaoApplication.init; the final URL constants keep the base URLs seen at class
 * load.
 */
package com.zalnovio.jiwushangcheng.common;

import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.common.SharedPrefs;

public class AppConfig {

    public static String userName = "";
    public static String userPhone = "";

    /**
     * These start empty; reloadConfig fills them from SharedPrefs.
     */
    public static String jdKey = "";  //用户App Key
    public static String jdSecret = "";    //Secret Key
    public static String jdPosId = "";
    public static String jdAppKey = "";

    public static String jdUnionKey = "";
    public static String jdUnionSecret = "";

    public static String tbkAppKey = SharedPrefs.getString(CaiNiaoApplication.getContext(), "tbk_appkey", "");
    public static String tbkAppSecret = SharedPrefs.getString(CaiNiaoApplication.getContext(), "tbk_appsecret", "");
    public static String tbkRelationCode = SharedPrefs.getString(CaiNiaoApplication.getContext(), "tbk_relation_code", "");

    /**
     * reloadConfig leaves these two unchanged.
     */
    public static String tbkPid = "";
    public static String tbkSecretBackup = "";

    //http://apis.vephp.com/super
    public static String apisBaseUrl = SharedPrefs.getString(CaiNiaoApplication.getContext(), "", "").equals("") ? "http://apis.vephp.com" : SharedPrefs.getString(CaiNiaoApplication.getContext(), "", "");

    //http://api.vephp.com
    public static String apiBaseUrl = SharedPrefs.getString(CaiNiaoApplication.getContext(), "", "").equals("") ? "http://api.vephp.com" : SharedPrefs.getString(CaiNiaoApplication.getContext(), "", "");

    public static String salesListUrl = "http://shop-api.example//app.php?c=Haodanku&a=getSalesList";

    public static String token = "";
    /**
     * Concatenated once during static initialization; this works because the base URL fields are
     * declared above, and moving these lines before them would build URLs starting with "null".
     */
    public static final String superSearchUrl = AppConfig.apisBaseUrl + "/super?vekey=YOUR_VEKEY&start_price=1&end_price=10&sort=total_sales_des&pagesize=6&coupon=1&freeship=1";
    public static final String productsSalesUrl = AppConfig.apiBaseUrl + "/products?vekey=YOUR_VEKEY&sort=total_sales_des&pagesize=6";
    public static final String productsTkRateUrl = AppConfig.apiBaseUrl + "/products?vekey=YOUR_VEKEY&sort=tk_rate_des&pagesize=6";

    /**
     * Ends at para= with no value and sets no page size, unlike the other product URLs.
     */
    public static final String superParaUrl = AppConfig.apisBaseUrl + "/super?vekey=YOUR_VEKEY&para=";
    public static final String productsCouponUrl = AppConfig.apiBaseUrl + "/products?vekey=YOUR_VEKEY&sort=coupon_des&pagesize=6";

    public static final String pintuanUrl = AppConfig.apiBaseUrl + "/pintuan?vekey=YOUR_VEKEY&pid=YOUR_PID&page_size=10";

    public static String pageIndex = "0";

    /**
     * Built while jdAppKey is still empty, so the apikey parameter is blank until reloadConfig
     * rebuilds this URL.
     */
    public static String jdUnionUrl = "http://api-gw.haojingke.com/index.php/v1/api/jd/getunionurl?apikey=" + jdAppKey + "&type=1";

    public static double cachedLat = 0;
    public static double cachedLng = 0;

    /**
     * Order matters: jdAppKey must be reread before jdUnionUrl is rebuilt from it, and init runs
     * last, once every field holds its reloaded value.
     */
    public static void reloadConfig() {
        // These two are reset to empty rather than read from SharedPrefs.
        AppConfig.jdUnionKey = "";
        AppConfig.jdUnionSecret = "";
        AppConfig.tbkAppKey = SharedPrefs.getString(CaiNiaoApplication.getContext(), "tbk_appkey", "");
        AppConfig.tbkAppSecret = SharedPrefs.getString(CaiNiaoApplication.getContext(), "tbk_appsecret", "");
        AppConfig.tbkRelationCode = SharedPrefs.getString(CaiNiaoApplication.getContext(), "tbk_relation_code", "");

        AppConfig.jdKey = SharedPrefs.getString(CaiNiaoApplication.getContext(), "jd_key", "");
        AppConfig.jdSecret = SharedPrefs.getString(CaiNiaoApplication.getContext(), "jd_secret", "");
        AppConfig.jdPosId = SharedPrefs.getString(CaiNiaoApplication.getContext(), "jd_pos_id", "");
        AppConfig.jdAppKey = SharedPrefs.getString(CaiNiaoApplication.getContext(), "JD_APP_KEY_NEW", "");
        AppConfig.jdUnionUrl = "http://api-gw.haojingke.com/index.php/v1/api/jd/getunionurl?apikey=" + jdAppKey + "&type=1";

        CaiNiaoApplication.init(CaiNiaoApplication.getContext());
    }
}
