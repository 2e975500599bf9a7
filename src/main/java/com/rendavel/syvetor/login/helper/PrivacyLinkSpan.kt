/*
 * A clickable text span that opens a policy web page through WebManager when tapped, and draws its
 * text in a fixed color without underline or shadow.
 */
package com.rendavel.syvetor.login.helper

import android.app.Activity
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rendavel.syvetor.web.helper.WebManager

/**
 * Type 1 to 3 open fixed pages, and type 4 opens urlSpan. Any other type, or type 4 with a null
 * urlSpan, makes a tap do nothing.
 */
class PrivacyLinkSpan(private var type:Int, var activity: Activity, private var urlSpan:String?=null) : ClickableSpan(){
    override fun onClick(widget: View) {
        when(type){
            1->{
                WebManager.openPrivacy(
                    activity,
                    "https://www.company.example/static/privacy-policy.html"
                )
            }
            2->{
                WebManager.openPrivacy(
                    activity,
                    "https://www.company.example/static/terms-of-service.html"
                )
            }
            3->{
                WebManager.openPrivacy(
                    activity,
                    "https://www.company.example/static/children-privacy-policy.html"
                )
            }
            4->{
                urlSpan?.let{
                    WebManager.openPrivacy(
                        activity,
                        it
                    )
                }
            }
        }
    }

    /**
     * The parent sets the link color and underline first, then this overrides both.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds);
        ds.isUnderlineText = false;
        ds.color = Color.parseColor("#10FFFF");
        ds.clearShadowLayer();
    }
}
