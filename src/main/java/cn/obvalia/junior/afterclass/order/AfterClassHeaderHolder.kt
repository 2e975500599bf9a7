/*
 * Collects the header's views from either of two generated layout bindings into one set of
 * nullable fields, so calling code can update the header without knowing which layout was
 * inflated. Each constructor copies the same ten views from its binding; only the binding type
 * differs, and nothing here reads or changes the views afterwards.
 */
package cn.obvalia.junior.afterclass.order

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import cn.obvalia.junior.afterclass.databinding.AfterClassHeaderBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassHeaderBinding2 as AfterClassHeaderGlobalBinding

class AfterClassHeaderHolder {
    /**
     * The fields are nullable vars, so readers use safe calls; both constructors fill every one of
     * them.
     */
    var root: View? = null
    var constrainRenew: View? = null
    var tvTitle: TextView? = null
    var ivBtn: ImageView? = null
    var lessonProgress: ProgressBar? = null
    var constrainShareCoin: View?= null
    var ivBoy: ImageView?= null
    var ivSun: ImageView?= null
    var tvCoinCount: TextView?= null
    var tvShareContent: TextView?= null

    /**
     * Used for the global-style layout binding.
     */
    constructor(dataBinding: AfterClassHeaderGlobalBinding){
        root = dataBinding.root
        constrainRenew = dataBinding.constrainRenew
        tvTitle = dataBinding.tvTitle
        ivBtn = dataBinding.ivBtn
        lessonProgress = dataBinding.lessonProgress
        constrainShareCoin = dataBinding.constrainShareCoin
        ivBoy = dataBinding.ivBoy
        tvCoinCount = dataBinding.tvCoinCount
        tvShareContent = dataBinding.tvShareContent
        ivSun = dataBinding.ivSun
    }
    constructor(dataBinding: AfterClassHeaderBinding){
        root = dataBinding.root
        constrainRenew = dataBinding.constrainRenew
        tvTitle = dataBinding.tvTitle
        ivBtn = dataBinding.ivBtn
        lessonProgress = dataBinding.lessonProgress
        constrainShareCoin = dataBinding.constrainShareCoin
        ivBoy = dataBinding.ivBoy
        ivSun = dataBinding.ivSun
        tvCoinCount = dataBinding.tvCoinCount
        tvShareContent = dataBinding.tvShareContent
    }
}
