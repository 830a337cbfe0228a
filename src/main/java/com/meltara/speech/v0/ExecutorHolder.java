/*
 * Holds one process-wide single-thread executor, so submitted tasks run one at a time in
 * submission order; the nested holder creates an ExecutorHolder instance on first access.
 */
package com.meltara.speech.v0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    public static class SingletonHolder {
        public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    }

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

}
