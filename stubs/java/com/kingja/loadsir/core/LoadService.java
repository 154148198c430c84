package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

/**
 * Stand-in for LoadSir's LoadService (com.kingja.loadsir): swaps the registered view for a
 * callback's view and back.
 */
public class LoadService<T> {
    private final LoadSir loadSir;
    private final View target;
    private final Callback.OnReloadListener onReloadListener;
    private final FrameLayout loadLayout;
    private Callback current;

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.target = target;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        show(target);
        if (loadSir.defaultCallback != null) {
            showCallback(loadSir.defaultCallback);
        }
    }

    public View getLoadLayout() {
        return loadLayout;
    }

    public void showSuccess() {
        detachCurrent();
        show(target);
    }

    public void showCallback(Class<? extends Callback> callback) {
        for (Callback c : loadSir.callbacks) {
            if (c.getClass() == callback) {
                detachCurrent();
                View view = c.getRootView(target.getContext(), onReloadListener);
                show(view);
                current = c;
                c.onAttach(target.getContext(), view);
                return;
            }
        }
        throw new IllegalArgumentException("The Callback (" + callback + ") is not registered");
    }

    private void detachCurrent() {
        if (current != null) {
            current.onDetach();
            current = null;
        }
    }

    private void show(View view) {
        if (view.getParent() != loadLayout) {
            loadLayout.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            loadLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
