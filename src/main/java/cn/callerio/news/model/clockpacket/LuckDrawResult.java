package cn.callerio.news.model.clockpacket;

public class LuckDrawResult {
}
