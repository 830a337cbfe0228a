/*
 * Carries the refreshed result in a public field that the constructor sets without a null check.
 */
package cn.callerio.news.model.event;

import cn.callerio.news.model.PreAquireResult;

/** The pre-acquired reward was refreshed. */
public class UpdateEvent {
    public PreAquireResult result;

    public UpdateEvent(PreAquireResult result) {
        this.result = result;
    }
}
