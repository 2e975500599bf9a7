package wheelpicker;

import com.obvalia.picker.view.WheelView;

import java.util.Calendar;

/**
 * The settings a set of picker wheels takes, and the time they show.
 */
public interface WheelPicker {
    void setCyclic(boolean cyclic);

    void setRangDate(Calendar startDate, Calendar endDate);

    String getTime();

    void setDividerColor(int dividerColor);

    void setDividerType(WheelView.DividerType dividerType);

    void setLineSpacingMultiplier(float lineSpacingMultiplier);

    void setTextColorOut(int textColorOut);

    void setTextColorCenter(int textColorCenter);

    void setContentTextSize(float textSize);

    void setDividerWidth(float dividerWidth);

    void setGravity(int gravity);

    void setAlphaGradient(boolean alphaGradient);

    void isCenterLabel(boolean centerLabel);

    void setItemsVisible(int itemVisible);
}
