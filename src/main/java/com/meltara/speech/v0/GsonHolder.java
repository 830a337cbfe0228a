/*
 * A single Gson with default settings, shared through a static field.
 */
package com.meltara.speech.v0;

import com.google.gson.Gson;

public final class GsonHolder {

    public static final Gson GSON = new Gson();

    private GsonHolder() {
    }
}
