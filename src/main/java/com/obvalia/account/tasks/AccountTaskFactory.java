package com.obvalia.account.tasks;

import com.obvalia.account.AccountTask;

/**
 * 此类用来创建账号相关的Task
 */
public class AccountTaskFactory {

    /**
     * 创建一个AccountTask的实例
     *
     * @param supportGuestAccount true 支持游客登录 false，不支持游客登录
     * @return 一个AccountTask对象
     */
    public static AccountTask getAccountTask(boolean supportGuestAccount) {
        // AccountTaskManager is package-private, so this is how outside code obtains one.
        return new AccountTaskManager(supportGuestAccount);
    }
}
