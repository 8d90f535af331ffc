package com.bigkoo.pickerview.model;

/**
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry here
 * serves: an item that tells the picker the text it shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
