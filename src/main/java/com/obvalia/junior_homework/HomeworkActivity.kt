/*
 * Hosts the homework screen. It takes kid from the launching Intent through ARouter injection,
 * then builds the routed homework fragment with the same kid and puts it in the root view with a
 * fade.
 */
package com.obvalia.junior_homework

import androidx.fragment.app.Fragment
import annotation.Injected
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.activity.RendaVelBaseActivity

@Route(path = "/junior_homework/homeworkactivity/homework")
class HomeworkActivity : RendaVelBaseActivity() {
    override val layoutResId: Int = LayoutResourceIds.activity_homework

    @Autowired
    @Injected
    var kid: Long = 0


    override fun initData(): Boolean {
        // Injection has to run before initViews, because initViews forwards kid to the fragment.
        ARouter.getInstance().inject(this)
        return true
    }

    override fun initViews() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        val fragment = ARouter.getInstance().build("/junior_homework/homeworkactivity/homework/fragment")
            .withLong("kid", kid).navigation() as Fragment
        fragmentTransaction.replace(ResourceIds.rootView, fragment)
        // Unlike commit, this does not throw once the activity's state is saved, but the
        // transaction may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun getViews() {

    }

    override fun registerListeners() {

    }

}
