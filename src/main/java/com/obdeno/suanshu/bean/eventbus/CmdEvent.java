package com.obdeno.suanshu.bean.eventbus;

/**
 * 用于EventBus 的 Cmd 发送
 */
public enum  CmdEvent{
    /**
     * desc:  练习 - 选择题目范围
     */
    PRACTICE_RANGE,

    /**
     * desc:  题目上传成功 - 进入奖励页面查看广告
     */
    FILESUCCESS_GO_AD,

    /**
     * desc:  切换年级
     */
    CHANGE_GRADE
}
