package dr;

/**
 * Where the video module keeps downloaded videos; a DownloadConfig may carry one.
 */
public interface DownloadStorage {
}
