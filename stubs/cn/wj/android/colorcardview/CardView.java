// Stand-in for cn.wj.android colorcardview (CardView): the AndroidX CardView under the library's name.
package cn.wj.android.colorcardview;

import android.content.Context;
import android.util.AttributeSet;

public class CardView extends androidx.cardview.widget.CardView {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
