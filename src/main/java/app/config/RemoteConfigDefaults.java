package app.config;

import java.util.LinkedHashMap;

import gb.d_2;
import qa.c_2;
import qa.g_2;

/**
 * Default values keyed by config name, built once when the class is loaded.
 */
public abstract class RemoteConfigDefaults {

    public static final LinkedHashMap<String, Object> DEFAULTS;

    static {
        c_2[] pairs;
        // The array length must equal the number of entries below. A missing slot leaves a null
        // element, and an extra index throws ArrayIndexOutOfBoundsException.
        pairs = new c_2[29];
        pairs[0] = new c_2("TestConfig", "未获取到远端配置");
        pairs[1] = new c_2("new_min_rate_app_version_code", 0);
        pairs[2] = new c_2("wakelock_seconds", -1);
        pairs[3] = new c_2("first_guide_page", true);
        pairs[4] = new c_2("second_guide_page", true);
        pairs[5] = new c_2("third_guide_page", true);
        pairs[6] = new c_2("forth_guide_page", true);
        pairs[7] = new c_2("subscribe_button_text", 0);
        pairs[8] = new c_2("exit_native", 0);
        pairs[9] = new c_2("open_cache", 1);
        pairs[10] = new c_2("billing_after_inter", false);
        pairs[11] = new c_2("enable_inter_before_rate", false);
        // Literal types matter. Values with an L suffix are boxed as Long and the rest as Integer
        // or Boolean, so readers must cast to the matching boxed type.
        pairs[12] = new c_2("trial_transition", 1500L);
        pairs[13] = new c_2("splash_inter", false);
        pairs[14] = new c_2("not_selected", true);
        pairs[15] = new c_2("time1", 1000L);
        pairs[16] = new c_2("time2", 500L);
        pairs[17] = new c_2("selected_prod", 0);
        pairs[18] = new c_2("special_offer_delay", 7);
        pairs[19] = new c_2("promise_dialog", true);
        pairs[20] = new c_2("trial_days", 7);
        pairs[21] = new c_2("invalid_native", false);
        pairs[22] = new c_2("first_app_open", false);
        pairs[23] = new c_2("first_language", false);
        pairs[24] = new c_2("language_ad_style", 1L);
        pairs[25] = new c_2("detail_ad_style", 1L);
        pairs[26] = new c_2("detail_ad_type", 1L);
        pairs[27] = new c_2("guide_inter", true);
        pairs[28] = new c_2("code_open_inter", true);
        // The capacity is derived from the pair count.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(g_2.M(pairs.length));

        d_2.A0(map, pairs);
        DEFAULTS = map;
    }
}
