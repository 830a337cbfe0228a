// Stand-in for Getui push SDK: receives the debug log lines the push stand-in writes.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
