package cn.callerio.news.model;

public class RecordDes {
}
