package com.obvalia.account;

/** Events the account posts on the EventBus around a logout. */
public enum AccountEventType {
    kBeforeLoggedOut,
    kLoggedOut
}
