package cn.callerio.news.model.mytab;

public class UserCenterDataInfo {
}
