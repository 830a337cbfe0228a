package cn.callerio.news.helper;

import java.util.EnumMap;
import java.util.Map;

import cn.callerio.news.basic.event.RxStickyBus;
import cn.callerio.news.model.event.ArticleReadTimeEvent;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.utils.SP2Util;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds up the user's reading time and reports it to the server.
 * Seconds not yet reported are kept across restarts (saveReadTimeRecord / initReadTimeRecord).
 */
public final class ReadTimeHelper {

    /** What was read; {@code code} is the type the server counts it under. */
    public enum RecordTimeType {
        ARTICLE(1);

        public final int code;

        RecordTimeType(int code) {
            this.code = code;
        }

        String spKey() {
            return "read_time_record_" + name();
        }
    }

    private static final ReadTimeHelper INSTANCE = new ReadTimeHelper();

    /** Seconds read and not yet reported, by type. */
    private final Map<RecordTimeType, Long> pending = new EnumMap<>(RecordTimeType.class);

    private ReadTimeHelper() {
    }

    public static ReadTimeHelper getInstance() {
        return INSTANCE;
    }

    /** Loads the seconds that were left unreported when the app closed. */
    public synchronized void initReadTimeRecord() {
        for (RecordTimeType type : RecordTimeType.values()) {
            long stored = SP2Util.getLong(type.spKey(), 0L);
            if (stored > 0) {
                pending.put(type, get(type) + stored);
                SP2Util.remove(type.spKey());
            }
        }
    }

    /** Keeps the unreported seconds for the next start. */
    public synchronized void saveReadTimeRecord() {
        for (RecordTimeType type : RecordTimeType.values()) {
            long seconds = get(type);
            if (seconds > 0) {
                SP2Util.putLong(type.spKey(), seconds);
            } else {
                SP2Util.remove(type.spKey());
            }
        }
    }

    public synchronized void addTime(long seconds, RecordTimeType type) {
        if (seconds > 0 && type != null) {
            pending.put(type, get(type) + seconds);
        }
    }

    /** Reports every type. */
    public void sendReadTime() {
        for (RecordTimeType type : RecordTimeType.values()) {
            sendReadTime(type);
        }
    }

    /** Reports the seconds of {@code type}; on failure they are kept for the next report. */
    public void sendReadTime(RecordTimeType type) {
        if (type == null) {
            return;
        }
        final long seconds;
        synchronized (this) {
            seconds = get(type);
            if (seconds <= 0) {
                return;
            }
            pending.put(type, 0L);
        }
        ApiService.getInstance()
                .readTime(seconds, type.code)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // the server took the report: home's reading widget and the article header refresh
                    if (response.success) RxStickyBus.getInstance().post(new ArticleReadTimeEvent());
                    else addTime(seconds, type);
                }, error -> addTime(seconds, type));
    }

    private long get(RecordTimeType type) {
        Long seconds = pending.get(type);
        return seconds == null ? 0L : seconds;
    }
}
