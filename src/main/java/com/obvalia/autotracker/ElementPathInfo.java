/*
 * Builds dotted path strings that identify a view by where it sits on its screen. The constructor
 * collects the view and each View ancestor, then generateNpm fills five fields from the Activity
 * behind the view's context. npm_a comes from SpmHelper.getAppProduct(), npm_b is the Activity's
 * simple class name, npm_c is an MD5 hex of the ancestors' class names and child indexes, npm_d is
 * the view's class name plus the tail of its index path, and npm_e comes from
 * SpmHelper.getSpmSignature(). The three getters join subsets of these fields with dots.
 */
package com.obvalia.autotracker;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.obvalia.autotracker.common.CommonUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class ElementPathInfo {
    /**
     * Holds the target view at index 0, then each parent in turn up to the topmost View, because
     * recursiveView appends a child before its parent.
     */
    private List<View> viewPaths = new ArrayList<View>();
    //page info
    public int npm_a;
    public String npm_b = "";
    //Block info
    public String npm_c = "";
    //element info
    public String npm_d = "";//=view name(position)
    public String npm_e = "";

    public ElementPathInfo(View view) {
       if(view != null){
           recursiveView(view);
       }
       generateNpm(view.getContext());
    }

    /**
     * Returns early with the defaults (npm_a 0, empty strings) when the context has no Activity;
     * with an empty path only npm_a and npm_b get set.
     */
    private void generateNpm(Context context){
        Activity activity = CommonUtils.getActivityFromContext(context);
        if(activity == null){
            return;
        }
        npm_a = SpmHelper.getAppProduct();
        npm_b = CommonUtils.getSimpleClassName(activity.getClass());
        if(viewPaths.size() == 0){
            return;
        }
        StringBuilder blockBuilder = new StringBuilder();
        StringBuilder elementPositionBuilder = new StringBuilder();
        String tarElementName = "";

        // Runs from the topmost ancestor down to the target, so both strings read outermost first.
        // Example: a LinearLayout at index 0 holding a TextView at index 2 gives block
        // "LinearLayout0" and positions "0-2".
        for (int i = viewPaths.size() - 1; i >= 0; --i){
            View sourceNode = viewPaths.get(i);
            String className = CommonUtils.getSimpleClassName(sourceNode.getClass());
            // The target's name is taken before the -1 check, so it is kept even when the target
            // has no ViewGroup parent.
            if(i == 0){
                tarElementName = className;
            }
            int indexOfChild = viewPosition(sourceNode);
            // A view whose parent is not a ViewGroup, such as the topmost one, adds nothing to
            // either string.
            if(indexOfChild == -1){
                continue;
            }
            // The target is left out of the block string, so siblings in the same container share
            // one block hash.
            if(i != 0) {
                blockBuilder.append(blockBuilder.length() == 0 ? "" : "-").append(className).append(indexOfChild);
            }
            elementPositionBuilder.append(elementPositionBuilder.length() == 0  ? "" : "-").append(indexOfChild);
        }
        npm_c = stringToMD5(blockBuilder.toString());

        // keep only the last 5 characters of the position path
        String pos = elementPositionBuilder.substring(Math.max(0, elementPositionBuilder.length() - 5));
        // Example: positions "0-1-3-2" keep their last five characters, giving "TextView(1-3-2)".
        String elementName = tarElementName + "(" + pos + ")";
        this.npm_d = elementName;
        npm_e = SpmHelper.getSpmSignature();
    }

    private void recursiveView(View v){
        viewPaths.add(v);
        if(v.getParent() instanceof View){
            View nextView = (View) v.getParent();
            recursiveView(nextView);
        }
    }

    /**
     * Pads the hex to 32 digits because BigInteger drops leading zeros; a digest starting with
     * byte 0x0a yields 31 hex digits and gets one "0" prepended.
     */
    private String stringToMD5(String str){
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("md5").digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            return Base64.encodeToString(str.getBytes(), Base64.DEFAULT).substring(0, 24);
        }
        StringBuilder text = new StringBuilder();
        String hex = new BigInteger(1, hash).toString(16);
        for (int i = 0; i < (32 - hex.length()); i++) {
            text.append("0");
        }
        text.append(hex);
        return text.toString();
    }

    /**
     * Returns the view's index among its parent's children, or -1 when the parent is not a
     * ViewGroup or does not hold the view.
     */
    private int viewPosition(View view){
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewgroup = (ViewGroup) parent;
            int count = viewgroup.getChildCount();
            for (int i = 0; i < count; i++) {
                if (view == viewgroup.getChildAt(i)){
                    return i;
                }
            }
        }
        return -1;
    }

    public String getBlockPath(){
        //appProduct, pageName, blockHash, spmSignature
        StringBuilder builder = new StringBuilder().append(npm_a).append(".")
                .append(npm_b).append(".").append(npm_c).append(".").append(npm_e);
        return builder.toString();
    }
    public String getElementPath(){
        //appProduct, pageName, blockHash, elementName, spmSignature
        StringBuilder builder = new StringBuilder().append(npm_a).append(".")
                .append(npm_b).append(".").append(npm_c).append(".").append(npm_d).append(".")
                .append(npm_e);
        return builder.toString();
    }

    /**
     * Puts "_" in the block and element slots so the page path has the same five dotted parts as
     * the element path.
     */
    public String getPagePath(){
        return npm_a + "." + npm_b + "._._." + npm_e;
    }
}
