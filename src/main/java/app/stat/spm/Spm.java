/*
 * Holds a five-part tracking code of site, page, block, position and extra. It is filled from a
 * dot-separated string by setSpm or setSpmForAutoCodeGenerator, or part by part through the
 * setters, and is rendered back by toString. Every field starts as an empty string, so a field
 * becomes null only when a setter is passed null. toString treats an empty or "_" block as absent
 * and fills "_" placeholders so the result keeps five slots, but it returns "" when site or page
 * is empty.
 */
package app.stat.spm;

import android.text.TextUtils;

public class Spm {
    private String mSite = "";
    private String mPage = "";
    private String mBlock = "";
    private String mPosition = "";
    private String mExtra = "";

    public String getA() {
        return mSite;
    }

    public String getB() {
        return mPage;
    }

    public String getC() {
        return mBlock;
    }

    public String getD() {
        return mPosition;
    }

    public String getE() {
        return mExtra;
    }

    /**
     * Tests only for null, not for empty, so a fresh object with "" site and page counts as legal
     * even though its toString is "".
     */
    public boolean isIllegal() {
        return mSite == null || mPage == null;
    }

    /**
     * A null block also counts, since TextUtils.isEmpty is true for null; this is the same test
     * toString uses to choose the "._._." branch.
     */
    public boolean isPageSpm() {
        return TextUtils.isEmpty(mBlock) || mBlock.equals("_");
    }

    public void setA(String site) {
        mSite = site;
    }

    public void setB(String page) {
        mPage = page;
    }

    public void setC(String block) {
        mBlock = block;
    }

    public void setD(String position) {
        mPosition = position;
    }

    public void setE(String extra) {
        mExtra = extra;
    }

    /**
     * Only the slots present in the string are written; the rest keep their earlier values, and
     * mExtra is never touched. For example, after "a.b.c.d", setSpm("x.y") leaves block c and
     * position d in place. split drops trailing empty parts, so "a.b." gives two parts. An input
     * made only of dots, such as "..", gives zero parts and changes nothing.
     */
    public void setSpm(String spmStr) {
        String[] spmArr = spmStr.split("\\.");
        // Five or more parts, as in "a.b.c.d.e", throw a RuntimeException before any field
        // changes.
        if (spmArr.length > 4) {   // spm string: site.page.block.position
            throw new RuntimeException("SPM string is illegal");
        }
        switch (spmArr.length) {
            case 4:
                mSite = spmArr[0];
                mPage = spmArr[1];
                mBlock = spmArr[2];
                mPosition = spmArr[3];
                break;
            case 3:
                mSite = spmArr[0];
                mPage = spmArr[1];
                mBlock = spmArr[2];
                break;
            case 2:
                mSite = spmArr[0];
                mPage = spmArr[1];
                break;
            case 1:
                mSite = spmArr[0];
                break;
            case 0:
                break;
        }
    }

    /**
     * Same parsing shifted by one slot: the site is left alone and the parts fill page, block and
     * position, so "p.b.1" sets page p, block b and position 1. Four or more parts throw.
     */
    public void setSpmForAutoCodeGenerator(String spmStr) {
        String[] spmArr = spmStr.split("\\.");
        if (spmArr.length > 3) {   // spm string: page.block.position
            throw new RuntimeException("SPM string is illegal");
        }
        switch (spmArr.length) {
            case 3:
                mPage = spmArr[0];
                mBlock = spmArr[1];
                mPosition = spmArr[2];
                break;
            case 2:
                mPage = spmArr[0];
                mBlock = spmArr[1];
                break;
            case 1:
                mPage = spmArr[0];
                break;
            case 0:
                break;
        }
    }

    /**
     * Worked traces: site "s", page "p", block "_" and extra "" give "s.p._._."; block "b" with an
     * empty position and extra "x" gives "s.p.b._.x"; position "3" instead gives "s.p.b.3.x". A
     * null extra is written as the text null by string concatenation.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Site and page are required; if either is empty, anything already appended is dropped and
        // "" is returned.
        if (!TextUtils.isEmpty(mSite)) {
            builder.append(mSite);
        } else {
            return "";
        }
        if (!TextUtils.isEmpty(mPage)) {
            builder.append("." + mPage);
        } else {
            return "";
        }
        if (!TextUtils.isEmpty(mBlock) && !mBlock.equals("_")) {
            builder.append("." + mBlock);
            if (!TextUtils.isEmpty(mPosition)) {
                builder.append("." + mPosition + "." + mExtra);
            } else {
                builder.append("._." + mExtra);
            }
        } else {
            builder.append("._._." + mExtra);
        }
        return builder.toString();
    }
}
