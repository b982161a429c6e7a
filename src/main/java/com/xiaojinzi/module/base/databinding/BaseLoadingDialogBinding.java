/*
 * Wraps the root view inflated from base_loading_dialog; b inflates a fresh view and builds a new
 * wrapper on each call.
 */
package com.xiaojinzi.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.hh.emo.R;

/**
 * View binding of layout base_loading_dialog; {@link #b} inflates it.
 */
public final class BaseLoadingDialogBinding {

    private final View root;

    private BaseLoadingDialogBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static BaseLoadingDialogBinding b(LayoutInflater inflater) {
        // With no parent given, the layout root's own layout attributes are ignored.
        return new BaseLoadingDialogBinding(inflater.inflate(R.layout.base_loading_dialog, null, false));
    }

}
