package cn.callerio.news;

import cn.callerio.news.utils.sputils.DebugSpUtils;
import server.TestServer;

/**
 * One server stand-in for the whole test run, with the app's server setting pointed at it.
 */
public final class ServerHost {

    private static TestServer server;

    private ServerHost() {
    }

    public static synchronized TestServer start() throws Exception {
        if (server == null) {
            server = TestServer.start();
        }
        DebugSpUtils.INSTANCE.getDEBUG_URL().setValue(server.baseUrl());
        return server;
    }
}
