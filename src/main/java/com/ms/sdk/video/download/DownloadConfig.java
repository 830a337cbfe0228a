/*
 * Holds the immutable download and playback settings, built through a fluent Builder. Each setter
 * stores one value and returns the same Builder so calls can be chained, and build() copies every
 * field into a new DownloadConfig with public final fields. The constructor substitutes defaults
 * when no player or render factory was given, so those two fields are never null after build().
 * Storage, listener and context stay null unless set.
 */
package com.ms.sdk.video.download;

import android.content.Context;

import com.ms.sdk.video.surface.RenderTextureViewFactory;
import com.ms.sdk.video.surface.RenderViewFactory;
import com.ms.sdk.vplayer.VideoPlayer;

import dq.DefaultPlayerFactory;
import dr.DownloadStorage;

public class DownloadConfig {
    public final boolean continueDownload;
    public final boolean useSystemPlayer;
    public final boolean overwrite;
    public final boolean resumable;
    public final DownloadStorage storage;
    public final int maxConcurrent;
    public final VideoPlayer player;
    public final DownloadListener2 listener;
    public final RenderViewFactory renderFactory;
    public final boolean cacheEnabled;
    public final Context context;
    public final boolean debug;
    public final long timeout;

    /**
     * Each call returns a fresh Builder that carries the defaults declared on its fields.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from Builder.build(). Values are copied once, so later
     * changes to the Builder do not reach a config that is already built.
     */
    private DownloadConfig(Builder builder) {
        this.continueDownload = builder.continueDownload;
        this.useSystemPlayer = builder.useSystemPlayer;
        this.overwrite = builder.overwrite;
        this.resumable = builder.resumable;
        this.storage = builder.storage;
        this.maxConcurrent = builder.maxConcurrent;
        // A null player falls back to DefaultPlayerFactory.create(), so a Builder that never
        // called setPlayer still yields a player.
        if (builder.player == null)
            this.player = DefaultPlayerFactory.create();
        else
            this.player = builder.player;
        this.listener = builder.listener;
        // Without an explicit factory, the config renders through views made by
        // RenderTextureViewFactory.
        if (builder.renderFactory == null)
            this.renderFactory = RenderTextureViewFactory.create();
        else
            this.renderFactory = builder.renderFactory;
        this.cacheEnabled = builder.cacheEnabled;
        this.context = builder.context;
        this.debug = builder.debug;
        this.timeout = builder.timeout;
    }

    public static final class Builder {
        /**
         * resumable and cacheEnabled start true, and continueDownload and debug start false. Unset
         * primitives take Java zero values, so maxConcurrent is 0 and useSystemPlayer and
         * overwrite are false unless set.
         */
        private boolean continueDownload = false;
        private boolean useSystemPlayer;
        private boolean overwrite;
        private boolean resumable = true;
        private DownloadStorage storage;
        private int maxConcurrent;
        private VideoPlayer player;
        private DownloadListener2 listener;
        private RenderViewFactory renderFactory;
        private boolean cacheEnabled = true;
        private Context context;
        private boolean debug = false;
        /**
         * The default timeout is 5. No unit is applied or checked here, and setTimeout accepts any
         * long, including zero or negative values.
         */
        private long timeout = 5;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUseSystemPlayer(boolean useSystemPlayer) {
            this.useSystemPlayer = useSystemPlayer;
            return this;
        }

        public Builder setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        public Builder setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public Builder setStorage(DownloadStorage storage) {
            this.storage = storage;
            return this;
        }

        public Builder setContinueDownload(boolean continueDownload) {
            this.continueDownload = continueDownload;
            return this;
        }

        public Builder setPlayer(VideoPlayer player) {
            this.player = player;
            return this;
        }

        public Builder setListener(DownloadListener2 listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Stored as given with no range check, so zero or negative values reach the built config
         * unchanged.
         */
        public Builder setMaxConcurrent(int maxConcurrent) {
            this.maxConcurrent = maxConcurrent;
            return this;
        }

        public Builder setRenderFactory(RenderViewFactory renderFactory) {
            this.renderFactory = renderFactory;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * May be called more than once, and each call builds an independent config from the
         * Builder's current values.
         */
        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
