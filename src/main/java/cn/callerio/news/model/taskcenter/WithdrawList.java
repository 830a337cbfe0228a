package cn.callerio.news.model.taskcenter;

/**
 * Recent withdrawals of the task center; the same data as the step page's list.
 */
public class WithdrawList extends cn.callerio.news.model.step.WithdrawList {
}
