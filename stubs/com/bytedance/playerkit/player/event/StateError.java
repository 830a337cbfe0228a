// Stand-in for the Volcengine PlayerKit: error state event (code 2009) carrying the error.
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.player.PlayerException;
import com.bytedance.playerkit.utils.event.Event;

public class StateError extends Event {
    public static final int CODE = 2009;
    public final PlayerException e;

    public StateError(PlayerException e) {
        super(CODE);
        this.e = e;
    }
}
