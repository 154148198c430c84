package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for LoadSir's Callback (com.kingja.loadsir), which no registry serves: one page state
 * (loading, empty, error ...) with its layout. A tap on its view asks for a reload.
 */
public abstract class Callback {
    private View rootView;

    protected abstract int onCreateView();

    protected void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    /**
     * Inflates the view on first use; later calls return the same view.
     */
    public View getRootView(Context context, final OnReloadListener onReloadListener) {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
            // Every tap reloads; LoadSir first asks onReloadEvent, which may stop it.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
