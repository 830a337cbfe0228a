package cn.callerio.news.ui.splash.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.callerio.news.basic.event.RxStickyBus;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.model.ChannelItem;
import cn.callerio.news.model.event.NotifyChannelEvent;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.utils.SP2Util;
import io.reactivex.schedulers.Schedulers;

/**
 * Home (type 0) and video (type 1) channels: fetched from the server, kept as JSON in
 * SharedPreferences, and announced with {@link NotifyChannelEvent} when they change.
 */
public final class AppChannelHelper {
    private static final String TAG = "AppChannelHelper";
    public static final int TYPE_HOME = 0;
    public static final int TYPE_VIDEO = 1;
    static final String SP_HOME = "app_channel_home_json";
    static final String SP_VIDEO = "app_channel_video_json";
    /** + type: the ids of the reader's channels, in order. */
    static final String SP_MINE = "app_channel_mine_";
    private static final Gson GSON = new Gson();

    private AppChannelHelper() {
    }

    public static void init() {
        requestHomeChannel(false);
        requestVideoChannel(false);
    }

    /** Fetches the home channels; posts the event when they changed or {@code force} is set. */
    public static void requestHomeChannel(boolean force) {
        ApiService.getInstance().getChannel()
            .subscribeOn(Schedulers.io())
            .subscribe(r -> save(TYPE_HOME, r.getItems(), force), e -> YouthLogger.e(TAG, "home channel: " + e));
    }

    public static void requestVideoChannel(boolean force) {
        ApiService.getInstance().getVideoChannel()
            .subscribeOn(Schedulers.io())
            .subscribe(r -> save(TYPE_VIDEO, r.getItems(), force), e -> YouthLogger.e(TAG, "video channel: " + e));
    }

    private static void save(int type, List<ChannelItem> items, boolean force) {
        if (items == null || items.isEmpty()) return;
        String key = type == TYPE_HOME ? SP_HOME : SP_VIDEO;
        String json = GSON.toJson(items);
        boolean changed = !json.equals(SP2Util.getString(key, ""));
        SP2Util.putString(key, json);
        if (changed || force) {
            notifyChannels(type);
        }
    }

    private static void notifyChannels(int type) {
        RxStickyBus.getInstance().post(new NotifyChannelEvent(selectChannelBy(type),
            type == TYPE_HOME ? NotifyChannelEvent.TYPE_HOME : NotifyChannelEvent.TYPE_VIDEO));
    }

    /** The reader's channels of a type, in the reader's order (all of them until the reader chose). */
    public static List<ChannelItem> selectChannelBy(int type) {
        List<ChannelItem> all = allChannelsBy(type);
        List<ChannelItem> mine = new ArrayList<>();
        for (String id : SP2Util.getString(SP_MINE + type, "").split(",")) {
            for (ChannelItem item : all) {
                if (String.valueOf(item.id).equals(id)) mine.add(item);
            }
        }
        return mine.isEmpty() ? all : mine;
    }

    /** Keeps the reader's channels (ChannelEditFragment), in this order, and tells the feeds. */
    public static void saveReaderChannels(int type, List<ChannelItem> items) {
        StringBuilder ids = new StringBuilder();
        for (ChannelItem item : items) ids.append(ids.length() == 0 ? "" : ",").append(item.id);
        SP2Util.putString(SP_MINE + type, ids.toString());
        notifyChannels(type);
    }

    /** The server's channels of a type; a lone "推荐" channel before the first fetch. */
    public static List<ChannelItem> allChannelsBy(int type) {
        String json = SP2Util.getString(type == TYPE_HOME ? SP_HOME : SP_VIDEO, "");
        List<ChannelItem> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = GSON.fromJson(json, new TypeToken<ArrayList<ChannelItem>>() {
                }.getType());
            } catch (RuntimeException e) {
                YouthLogger.e(TAG, "bad channel json: " + e);
            }
        }
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
            list.add(new ChannelItem(0, "推荐", 0));
        }
        return list;
    }

    /**
     * Drops null and repeated channels (by id); with {@code dropUnnamed} also channels without a
     * name, which a tab could not show.
     */
    public static List<ChannelItem> filterChannelBy(List<ChannelItem> list, boolean dropUnnamed) {
        List<ChannelItem> result = new ArrayList<>();
        if (list == null) return result;
        Set<Integer> ids = new HashSet<>();
        for (ChannelItem item : list) {
            if (item == null) continue;
            if (dropUnnamed && TextUtils.isEmpty(item.name)) continue;
            if (ids.add(item.id)) {
                result.add(item);
            }
        }
        return result;
    }
}
