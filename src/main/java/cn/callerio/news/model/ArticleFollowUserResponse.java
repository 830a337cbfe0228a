package cn.callerio.news.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Media accounts the user follows, for the follow feed header.
 */
public class ArticleFollowUserResponse {
    public List<UserFollowListModel> list = new ArrayList<>();
    /** Recommended accounts when none is followed. */
    public List<UserFollowListModel> recommend = new ArrayList<>();
}
