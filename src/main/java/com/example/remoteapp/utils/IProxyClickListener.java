/*
 * Lets a proxy decide whether a wrapped click listener runs. WrapClickListener holds the original
 * listener and the proxy. On a click it asks the proxy first; unless the proxy consumes the click
 * by returning true, it runs the original listener and then a short vibration.
 */
package com.example.remoteapp.utils;

import android.view.View;

import com.example.remoteapp.activity.MyApplication;

public interface IProxyClickListener {

    /**
     *
     * @param listener
     * @param view
     * @return true: 不最终触发onClick, false：最终触发onClick
     */
    public boolean onProxyClick(WrapClickListener listener, View view);

    class WrapClickListener implements View.OnClickListener {
        View.OnClickListener mBaseListener;
        IProxyClickListener mProxyListener;

        public WrapClickListener(View.OnClickListener onClickListener, IProxyClickListener proxyClickListener) {
            mBaseListener = onClickListener;
            mProxyListener = proxyClickListener;
        }

        @Override
        public void onClick(View v) {
            // A null proxy means every click passes through to the base listener.
            if (mProxyListener == null || !mProxyListener.onProxyClick(this, v)) {
                if (mBaseListener != null) {
                    mBaseListener.onClick(v);
                    // Vibrates only after a base listener has actually run.
                    VibrateHelp.vSimple(MyApplication.context);
                }
            }
        }
    }
}
