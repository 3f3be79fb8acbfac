/*
 * Vibrates whenever any view in a tree sends a click accessibility event. The constructor
 * registers a global-layout listener on the root. Each layout pass then walks the tree and sets
 * this object as the accessibility delegate of every view that is not GONE, so views added later
 * are picked up on the next layout. The root is held weakly, so the tracker does not keep a
 * destroyed screen alive.
 */
package com.example.remoteapp.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;

import com.example.remoteapp.activity.MyApplication;

import java.lang.ref.WeakReference;

public class ViewClickTracker extends View.AccessibilityDelegate {
    /**
     * Becomes true after the first install pass that finishes without an exception.
     */
    boolean mInstalled = false;
    WeakReference<View> mRootView = null;
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = null;

    public ViewClickTracker(View rootView) {
        // With a null root no listener is registered, and the tracker does nothing.
        if (rootView != null && rootView.getViewTreeObserver() != null) {
            mRootView = new WeakReference<View>(rootView);
            mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final View view = mRootView == null ? null : mRootView.get();
                    // Skips the pass once the root has been collected or its observer is no longer
                    // alive.
                    if (view == null || view.getViewTreeObserver() == null
                            || !view.getViewTreeObserver().isAlive()) {
                        return;
                    }
                    try {
                        // Runs on every layout pass, so it also re-sets views that already have
                        // this delegate.
                        installAccessibilityDelegate(view);
                        if (!mInstalled) {
                            mInstalled = true;
                        }
                    } catch (Exception e) {
                        // An exception in one pass is printed, and the next layout tries again.
                        e.printStackTrace();
                    }
                }
            };
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    private void installAccessibilityDelegate(View view) {
        if (view != null) {
            view.setAccessibilityDelegate(this);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                final int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = viewGroup.getChildAt(i);
                    // GONE subtrees are skipped; they are covered once they become visible and a
                    // layout follows.
                    if (child.getVisibility() != View.GONE) {
                        installAccessibilityDelegate(child);
                    }
                }
            }
        }
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        // Calling super first keeps normal accessibility event delivery.
        super.sendAccessibilityEvent(host, eventType);
        // Only click events on a non-null host trigger the vibration.
        if (AccessibilityEvent.TYPE_VIEW_CLICKED == eventType && host != null) {
            VibrateHelp.vSimple(MyApplication.context);
        }
    }


}
