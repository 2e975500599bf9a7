package com.obvalia.network;

/** Events a request posts on the EventBus when the server refuses its authorization. */
public enum NetlibEventType {
    /** The token was refused: the account refreshes it. */
    kEventAuthFail,
    /** A guest's token was refused (error -12): the guest logs in again. */
    kVisitorAuthFail
}
