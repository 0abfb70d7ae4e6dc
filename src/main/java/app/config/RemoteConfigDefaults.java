/*
 * Builds, once when the class loads, one insertion-ordered map from remote configuration keys to
 * their default values. The values mix strings, booleans, Integers and Longs, so a reader must
 * cast each to the boxed type stored here.
 */
package app.config;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class RemoteConfigDefaults {

    public static final LinkedHashMap<String, Object> DEFAULTS;

    static {
        Pair[] pairs;
        pairs = new Pair[29];
        pairs[0] = new Pair("TestConfig", "未获取到远端配置");
        pairs[1] = new Pair("new_min_rate_app_version_code", 0);
        pairs[2] = new Pair("wakelock_seconds", -1);
        pairs[3] = new Pair("first_guide_page", true);
        pairs[4] = new Pair("second_guide_page", true);
        pairs[5] = new Pair("third_guide_page", true);
        pairs[6] = new Pair("forth_guide_page", true);
        pairs[7] = new Pair("subscribe_button_text", 0);
        pairs[8] = new Pair("exit_native", 0);
        pairs[9] = new Pair("open_cache", 1);
        pairs[10] = new Pair("billing_after_inter", false);
        pairs[11] = new Pair("enable_inter_before_rate", false);
        // Longs and Integers never compare equal as boxed objects, so the default 1500L is not
        // equal to the Integer 1500.
        pairs[12] = new Pair("trial_transition", 1500L);
        pairs[13] = new Pair("splash_inter", false);
        pairs[14] = new Pair("not_selected", true);
        pairs[15] = new Pair("time1", 1000L);
        pairs[16] = new Pair("time2", 500L);
        pairs[17] = new Pair("selected_prod", 0);
        pairs[18] = new Pair("special_offer_delay", 7);
        pairs[19] = new Pair("promise_dialog", true);
        pairs[20] = new Pair("trial_days", 7);
        pairs[21] = new Pair("invalid_native", false);
        pairs[22] = new Pair("first_app_open", false);
        pairs[23] = new Pair("first_language", false);
        pairs[24] = new Pair("language_ad_style", 1L);
        pairs[25] = new Pair("detail_ad_style", 1L);
        pairs[26] = new Pair("detail_ad_type", 1L);
        pairs[27] = new Pair("guide_inter", true);
        pairs[28] = new Pair("code_open_inter", true);
        // mapCapacity sizes the map so its 29 entries fit without a rehash.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(MapsKt.mapCapacity(pairs.length));

        // Entries go in array order, which the LinkedHashMap keeps when iterated; a repeated key
        // would keep its later value.
        MapsKt.putAll(map, pairs);
        DEFAULTS = map;
    }
}
