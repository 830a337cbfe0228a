/*
 * Each run moves at most one queued chat message into the live page's list and updates the reward
 * countdown. Once playback passes rewardSeconds, it sends a single live check through one of two
 * endpoints chosen by advert type, then marks the page as rewarded so later runs skip that part.
 * The state it works on is the page's message queue, adapter, last message time and rewarded flag.
 */
package com.meltara.speech.click;

import android.os.SystemClock;

import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;

import live.LiveMessageAdapter;
import voice.route.ActivityRouter;
import report.AdApiClient;

import java.util.Collections;

public class LiveProgressRunnable implements Runnable {
    public final LiveVideoPage page;

    public LiveProgressRunnable(LiveVideoPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        // A message is released when more than 3 are queued or more than 700 ms have passed since
        // the last release; for example, with 2 queued and 500 ms elapsed nothing happens. The
        // time is reset even when the queue turns out empty.
        if (page.messageQueue.size() > 3 || SystemClock.elapsedRealtime() - page.lastMessageTime > 700L) {
            LiveVideoDataInfo.ImListDTO message = page.messageQueue.poll();
            if (message != null) {
                // After the poll, fewer than 3 remaining means a single insert notification; a
                // larger backlog refreshes the whole list.
                boolean isNeedRefresh = page.messageQueue.size() < 3;
                LiveMessageAdapter adapter = page.messageAdapter;
                adapter.messages.add(message);
                if (isNeedRefresh) {
                    adapter.notifyItemInserted(adapter.messages.size() - 1);
                } else {
                    adapter.notifyDataSetChanged();
                }
                page.messageRecyclerView.scrollToPosition(page.messageAdapter.messages.size() - 1);
            }
            page.lastMessageTime = SystemClock.elapsedRealtime();
        }

        if (!page.rewarded) {
            long playSecond = page.player.getCurrentPosition() / 1000L;
            // The comparison uses whole seconds. With rewardSeconds 30, a position of 30999 ms
            // gives 30, which is not greater, so the text shows 0s; at 31000 ms the reward
            // triggers.
            if (playSecond > page.rewardSeconds) {
                boolean isAppList = ActivityRouter.appAdvertTypes.contains(page.adDetail.advertType);
                LiveCheckCallback callback = new LiveCheckCallback(page, isAppList);
                if (isAppList) {

                    AdApiClient.InstanceHolder.instance.liveCheck(page.adDetail.logId).enqueue(callback);
                } else {
                    String logId = page.adDetail.logId;
                    AdApiClient apiClient = AdApiClient.InstanceHolder.instance;
                    apiClient.service.liveVideoCheck(apiClient.buildParams(Collections.singletonMap("logId",logId))).enqueue(callback);
                }

                // The flag is set right after enqueuing, not in the callback, so the check is sent
                // only once whatever its outcome.
                page.rewarded = true;
                page.onRewarded();
                page.rewardTipView.setText("已获得奖励");
            } else {
                page.rewardTipView.setText(String.format("%ss后领奖",(page.rewardSeconds - playSecond)));
            }
        }
    }
}
