package com.quavifen.gshangtong.base;

/**
 * Marker for every contract View; BaseObserver takes it to find the screen that shows the loading
 * dialog.
 */
public interface BaseView {
}
