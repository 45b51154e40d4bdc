package com.velnofen.zzqf.http.param;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a request body map; getInstance() starts a new, empty one.
 */
public class ParamHelper {

    private final Map<String, Object> params = new HashMap<>();

    private ParamHelper() {
    }

    public static ParamHelper getInstance() {
        return new ParamHelper();
    }

    public ParamHelper add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> get() {
        return params;
    }
}
