// Base of the factories that create the view a player renders into.
package com.ms.sdk.video.surface;

import android.content.Context;

public abstract class RenderViewFactory {
    public abstract RenderView createRenderView(Context context);
}
