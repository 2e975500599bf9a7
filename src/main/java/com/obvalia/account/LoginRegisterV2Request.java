/*
 * Public-field holder for loginRegisterV2 inputs; gender and birth time default to -1 when unset.
 */
package com.obvalia.account;

public class LoginRegisterV2Request {
    public String mPhone;
    public String mPassword;
    public String mCode;
    public String mArea;
    public int mAtype;
    public int mGender = -1;
    public int mBirthTime = -1;
    public String mSrcreg;
    public String mVtype;
    public int mCate;
    public String mReferCode;
}
