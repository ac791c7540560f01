/*
 * Gson deserializer that yields a String: a JSON array becomes its compact JSON text, an empty
 * array or empty string becomes "", and other primitives their string form.
 */
package com.zalnovio.jiwushangcheng.common;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class JsonStringDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return readAsString(json, typeOfT, context);
    }

    public String readAsString(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Arrays are checked first because Gson's getAsString throws on an array unless it holds
        // exactly one element.
        if (json.isJsonArray()) {
            String res = json.getAsJsonArray().toString();
            if (TextUtils.isEmpty(res)) {
                return "";
            } else {
                //空数组按空串处理
                if (res.substring(0, 1).equals("["))
                    if (res.substring(1, 2).equals("]")) {
                        // "[]" returns "", while [1,2] keeps its text.
                        return "";
                    }
            }
            return res;
        }

        String res1 = json.getAsString();
        if (TextUtils.isEmpty(res1)) {
            return "";
        }

        return res1;
    }
}
