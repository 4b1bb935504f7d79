// Stand-in for Android-PickerView 3.x's IPickerViewData (com.bigkoo.pickerview is not served): an
// option that names the text its wheel shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
