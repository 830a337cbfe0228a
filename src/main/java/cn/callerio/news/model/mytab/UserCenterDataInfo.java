package cn.callerio.news.model.mytab;

/**
 * Account data of the mine tab header.
 */
public class UserCenterDataInfo {
    public String score;
    public String today_score;
    /** Red packet in thousandths of a fen (shown as red_packet / 10000 yuan). */
    public int red_packet;
    /** The coins expressed in money, may be empty. */
    public String money_str;
    /** Message center entry with its unread badge. */
    public UserCenterItemInfo msg_notice;
    /** Withdraw entry of the header. */
    public UserCenterItemInfo read_time_type;
    /** 1 shows the step entry. */
    public Integer is_show_step;
    public int unread_message;
    public int unread_notice;

    public String getScore() {
        return score;
    }

    public String getToday_score() {
        return today_score;
    }

    public int getRed_packet() {
        return red_packet;
    }

    public String getMoney_str() {
        return money_str;
    }

    public UserCenterItemInfo getMsg_notice() {
        return msg_notice;
    }

    public UserCenterItemInfo getRead_time_type() {
        return read_time_type;
    }

    public Integer is_show_step() {
        return is_show_step;
    }

    public int getUnread_message() {
        return unread_message;
    }

    public int getUnread_notice() {
        return unread_notice;
    }
}
