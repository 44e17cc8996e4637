/*
 * Subclasses Gson's TypeToken to capture List<FloatPoint> at runtime, so stored marker JSON parses
 * into that list type.
 */
package com.calrorel.m3rag;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class MarkerTypeToken extends TypeToken<List<FloatPoint>> {

    final Show_Text_Activity activity;

    public MarkerTypeToken(Show_Text_Activity activity) {
        super();
        this.activity = activity;
    }
}
