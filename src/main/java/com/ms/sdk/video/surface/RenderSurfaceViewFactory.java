/*
 * A factory that makes a new RenderSurfaceView on each createRenderView call, and create() returns
 * a fresh factory each time.
 */
package com.ms.sdk.video.surface;

import android.content.Context;

public class RenderSurfaceViewFactory extends RenderViewFactory {
    public static RenderSurfaceViewFactory create(){
        return new RenderSurfaceViewFactory();
    }

    @Override
    public RenderView createRenderView(Context context) {
        return new RenderSurfaceView(context);
    }
}
