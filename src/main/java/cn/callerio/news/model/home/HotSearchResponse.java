/*
 * Holds a success flag and a word list that starts empty rather than null.
 */
package cn.callerio.news.model.home;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggested search words.
 */
public class HotSearchResponse {
    public boolean success;
    public List<String> items = new ArrayList<>();
}
