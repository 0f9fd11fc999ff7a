// Stand-in for ypx ImagePicker's PickerError: why a pick ended without images.
package com.ypx.imagepicker.bean;

public enum PickerError {
    /** The user backed out of the picker or the camera. */
    CANCEL,
    /** The picked images could not be read, or the camera is missing. */
    PICK_FAILED
}
