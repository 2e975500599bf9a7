// Stand-in for the wheel view library of Android-PickerView (com.contrarywind:wheelview), which the
// registry here does not serve: an item that shows its own text on a picker wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
