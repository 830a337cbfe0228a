package cn.callerio.news.model;

public class SimpleMobRoi10Config {
}
