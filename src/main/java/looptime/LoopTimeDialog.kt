/*
 * A dialog lets the user either choose no loop count or pick one from 2 to 20 with minus and plus
 * buttons, then reports the choice through a ResultCallback. setView inflates either the pad or
 * the regular layout, depending on isPad, and binds both to the same view fields. The lateinit
 * fields must be assigned there before onViewCreated reads setCount and wires the listeners. The
 * views' selected state doubles as the dialog's mode: setButton.isSelected gates the counter, and
 * noSetButton.isSelected decides whether confirm reports 0.
 */
package looptime

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import app.classroom.binding.SetLoopTimeDialogBinding
import app.classroom.binding.SetLoopTimePadBinding
import app.view.setSafeOnClickListener
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.base.BaseDialog
import callback.ResultCallback

/**
 * A setCount of 0 means no count was chosen yet; onViewCreated then shows the default of 2.
 */
class LoopTimeDialog(
    var mContext: Context,
    private var setCount: Int = 0,
    private var confirmCLick: ResultCallback
) :
    BaseDialog(mContext) {

    private lateinit var mrdSetLoopTimeBinding: SetLoopTimeDialogBinding
    private lateinit var mrdSetLoopTimePadBinding: SetLoopTimePadBinding

    private lateinit var noSetButton: View
    private lateinit var setTimeTV: View
    private lateinit var minusBtn: View
    private lateinit var plusBtn: View
    private lateinit var countView: TextView
    private lateinit var setButton: View
    private lateinit var confirmButton: View

    /**
     * count is the value shown when setCount arrives as 0, and min and max bound every change made
     * with the buttons.
     */
    private val count = 2
    private val min = 2
    private val max = 20
    /**
     * setEnable selects "set" mode and highlights the counter views, while setUnEnable does the
     * reverse; callers re-derive the minus and plus state afterwards.
     */
    private fun setEnable() {
        noSetButton.isSelected = false
        setButton.isSelected = true
        minusBtn.isSelected = true
        plusBtn.isSelected = true
        countView.isSelected = true
        setTimeTV.isSelected = true
    }

    private fun setUnEnable() {
        noSetButton.isSelected = true
        setButton.isSelected = false
        minusBtn.isSelected = false
        plusBtn.isSelected = false
        countView.isSelected = false
        setTimeTV.isSelected = false
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // A setCount below 2 opens in "no set" mode. For example, 20 opens in set mode with plus
        // deselected and minus selected.
        if (setCount >= 2) {
            setEnable()
            plusBtn.isSelected = setCount < max
            minusBtn.isSelected = setCount > min
        } else {
            setUnEnable()
            minusBtn.isSelected = false
        }
        // This runs after the mode choice, so an incoming 0 still opens in "no set" mode but
        // displays 2.
        if (setCount == 0) {
            setCount = count
        }
        countView.text = setCount.toString()

        noSetButton.setSafeOnClickListener {
            setUnEnable()
        }
        setButton.setSafeOnClickListener {
            setEnable()
            // setEnable selects both arrow buttons, so their real state is recomputed from the
            // current count.
            minusBtn.isSelected = setCount > min
            plusBtn.isSelected = setCount < max
        }
        minusBtn.setSafeOnClickListener {
            // In "no set" mode, taps are ignored and setCount is kept, so switching back to "set"
            // restores the previous number.
            if (setButton.isSelected) {
                if (setCount > min) {
                    setCount--
                    countView.text = setCount.toString()
                } else {
                    ToastManager.showLENGTH_SHORT("循环次数不能小于2次")
                }
                // For example, from 3 one tap gives 2, which deselects minus and leaves plus
                // selected.
                minusBtn.isSelected = setCount > min
                plusBtn.isSelected = setCount < max
            }
        }
        plusBtn.setSafeOnClickListener {
            if (setButton.isSelected) {
                // At 20 the count stays put and a toast explains the upper limit instead.
                if (setCount < max) {
                    setCount++
                    countView.text = setCount.toString()
                } else {
                    ToastManager.showLENGTH_SHORT("循环次数不能大于20次")
                }
                plusBtn.isSelected = setCount < max
                minusBtn.isSelected = setCount > min
            }
        }
        confirmButton.setSafeOnClickListener {
            // 0 is reported when no loop count is chosen
            confirmCLick.invoke(if (noSetButton.isSelected) 0 else setCount)
            dismiss()
        }
    }


    /**
     * Both branches fill the same fields, so the rest of the class does not depend on the layout.
     * The context is cast to Activity, so any other Context type throws here.
     */
    override fun setView(context: Context?): View {
        if (isPad) {
            mrdSetLoopTimePadBinding = SetLoopTimePadBinding.inflate((context as Activity).layoutInflater)
            noSetButton = mrdSetLoopTimePadBinding.noSetButton
            setTimeTV = mrdSetLoopTimePadBinding.tvLabel
            minusBtn = mrdSetLoopTimePadBinding.btnMinus
            plusBtn = mrdSetLoopTimePadBinding.btnPlus
            countView = mrdSetLoopTimePadBinding.tvCount
            setButton = mrdSetLoopTimePadBinding.setButton
            confirmButton = mrdSetLoopTimePadBinding.tvConfirmChange

            setContentView(mrdSetLoopTimePadBinding.root)
            return mrdSetLoopTimePadBinding.root
        } else {

            mrdSetLoopTimeBinding = SetLoopTimeDialogBinding.inflate(
                (context as Activity).layoutInflater
            )

            noSetButton = mrdSetLoopTimeBinding.noSetButton
            setTimeTV = mrdSetLoopTimeBinding.tvLabel
            minusBtn = mrdSetLoopTimeBinding.btnMinus
            plusBtn = mrdSetLoopTimeBinding.btnPlus
            countView = mrdSetLoopTimeBinding.tvCount
            setButton = mrdSetLoopTimeBinding.setButton
            confirmButton = mrdSetLoopTimeBinding.tvConfirmChange

            setContentView(mrdSetLoopTimeBinding.root)
            return mrdSetLoopTimeBinding.root
        }


    }
}
