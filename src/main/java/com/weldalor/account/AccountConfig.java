package com.weldalor.account;

/** How the app's account is made: supportGuest keeps a guest account while nobody is signed in. */
public class AccountConfig {
    public boolean supportGuest = true;
}
