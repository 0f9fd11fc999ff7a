// Stand-in for ypx ImagePicker's IPickerPresenter: the app's hooks into the picker. The stand-in picks
// through the system's own picker screen, which draws everything itself, so it asks nothing of it.
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
