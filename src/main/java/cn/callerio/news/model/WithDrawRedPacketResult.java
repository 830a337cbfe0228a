/*
 * Result of a red packet withdraw: a success flag, the score and extra score granted, a message,
 * plus the navigation fields it inherits.
 */
package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

public class WithDrawRedPacketResult extends NavInfo {
    public boolean isSuccess;
    public String score;
    public String extra_score;
    public String message;
}
