/*
 * Public-field holder for registration inputs; birthTime defaults to -1, version to 0, autoName
 * false.
 */
package com.obvalia.account;

public class RegisterRequest {
    public String countryCode;
    public String phone;
    public String nickname;
    public String password;
    public int birthTime = -1;
    public int gender;
    public String verifyCode;
    public int version = 0;
    public boolean autoName = false;
}
