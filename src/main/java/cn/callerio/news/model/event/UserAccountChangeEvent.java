package cn.callerio.news.model.event;

/** The cached account of the user changed. */
public class UserAccountChangeEvent {
    public int totalScore;

    public UserAccountChangeEvent(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
