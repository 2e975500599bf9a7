/*
 * Holds the five dot-separated parts A to E of an SPM tracking code, each starting as an empty
 * string. setSpm splits a string into A to D, setSpmForAutoCodeGenerator puts the same kind of
 * split into B to D, and toString joins the parts back, writing "_" for a missing C or D. Parts
 * that a split does not reach keep their earlier values, and only setE changes E.
 */
package spm;

import android.text.TextUtils;

/**
 * SPM统计页面参数,SPM的规范使用 [A,B,C,D,E].
 */
public class Spm {

    private String mA = "";

    private String mB = "";

    private String mC = "";

    private String mD = "";

    private String mE = "";

    public String getA() {
        return mA;
    }

    public String getB() {
        return mB;
    }

    public String getC() {
        return mC;
    }

    public String getD() {
        return mD;
    }

    public String getE() {
        return mE;
    }

    /**
     * SPM参数的A和B是必填
     */
    public boolean isIllegal() {
        // The fields start as "" and only the setters can make them null, so this detects explicit
        // nulls, not empty values.
        return mA == null || mB == null;
    }

    /**
     * SPM参数其中C为_,_表示为页面spm参数
     */
    public boolean isPageSpm() {
        // A null or empty C also counts as page level, not only "_".
        return TextUtils.isEmpty(mC) || mC.equals("_");
    }

    public void setA(String a) {
        mA = a;
    }

    public void setB(String b) {
        mB = b;
    }

    public void setC(String c) {
        mC = c;
    }

    public void setD(String d) {
        mD = d;
    }

    public void setE(String e) {
        mE = e;
    }

    public void setSpm(String spm) {
        // The split treats the dot literally. Trailing empty pieces are dropped, so "a.b." sets
        // only A and B, and "" yields one empty piece that clears A. With "a.b.c", D and E keep
        // their old values, and five or more pieces throw.
        String[] params = spm.split("\\.");
        if (params.length > 4) {
            throw new RuntimeException("SPM string is illegal");
        }
        switch (params.length) {
            case 4: {
                mA = params[0];
                mB = params[1];
                mC = params[2];
                mD = params[3];
            }
            break;
            case 3: {
                mA = params[0];
                mB = params[1];
                mC = params[2];
            }
            break;
            case 2: {
                mA = params[0];
                mB = params[1];
            }
            break;
            case 1: {
                mA = params[0];
            }
            break;
        }
    }

    /**
     * 供自动代码生成工具备用
     */
    public void setSpmForAutoCodeGenerator(String spm) {
        // The pieces shift one place right: "x.y" sets B to x and C to y, A is never touched, and
        // four or more pieces throw.
        String[] params = spm.split("\\.");
        if (params.length > 3) {
            throw new RuntimeException("SPM string is illegal");
        }
        switch (params.length) {
            case 3: {
                mB = params[0];
                mC = params[1];
                mD = params[2];
            }
            break;
            case 2: {
                mB = params[0];
                mC = params[1];
            }
            break;
            case 1: {
                mB = params[0];
            }
            break;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A null or empty A or B makes the whole code "", even when the later parts are set.
        if (TextUtils.isEmpty(mA)) {
            return "";
        }
        builder.append(mA);
        if (TextUtils.isEmpty(mB)) {
            return "";
        }
        builder.append("." + mB);
        // At page level C and D are both written as "_" and the stored D is ignored: A "a", B "b",
        // C "", E "e" gives "a.b._._.e".
        if (TextUtils.isEmpty(mC) || mC.equals("_")) {
            builder.append("._._." + mE);
            return builder.toString();
        } else {
            builder.append("." + mC);
        }

        // E is appended even when empty: A "a", B "b", C "c", D "", E "" gives "a.b.c._." with a
        // trailing dot.
        if (TextUtils.isEmpty(mD)) {
            builder.append("._." + mE);
        } else {
            builder.append("." + mD);
            builder.append("." + mE);
        }
        return builder.toString();
    }
}
