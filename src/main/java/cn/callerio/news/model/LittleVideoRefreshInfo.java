package cn.callerio.news.model;

import java.util.ArrayList;

/**
 * A loaded page of little videos: refreshType 0 replaces the list, 1 appends; footType is the
 * footer state.
 */
public class LittleVideoRefreshInfo {
    public int refreshType;
    public ArrayList<LittleVideoBean> array;
    public int footType;

    public LittleVideoRefreshInfo(int refreshType, ArrayList<LittleVideoBean> array, int footType) {
        this.refreshType = refreshType;
        this.array = array;
        this.footType = footType;
    }
}
