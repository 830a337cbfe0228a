// Stand-in for RePlugin: the installed-plug-in record; the RePlugin stand-in never hands one out.
package com.qihoo360.replugin.model;

public class PluginInfo {
    private final int version;

    private PluginInfo(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
