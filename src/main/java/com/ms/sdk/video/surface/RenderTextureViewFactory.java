/*
 * A factory that makes a new RenderTextureView on each createRenderView call, and DownloadConfig
 * uses it when no render factory is supplied.
 */
package com.ms.sdk.video.surface;

import android.content.Context;

/**
 * 渲染控件工厂类
 */
public class RenderTextureViewFactory extends RenderViewFactory {
    public static RenderTextureViewFactory create(){
        return new RenderTextureViewFactory();
    }

    @Override
    public RenderView createRenderView(Context context) {
        return new RenderTextureView(context);
    }
}
