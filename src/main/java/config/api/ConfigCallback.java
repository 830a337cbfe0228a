/*
 * Delivers a ConfigResult when config is ready; its message is discarded.
 */
package config.api;

public interface ConfigCallback {
    void onConfigReady(ConfigResult result);

    final class ConfigResult {
        public ConfigResult(String msg) {
        }
    }
}
