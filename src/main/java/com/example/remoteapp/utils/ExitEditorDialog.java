/*
 * A layout that shows an agreement panel on first use and calls back when the user confirms. A
 * "FIRST" flag in the "AppNAME" preferences decides whether the panel is shown, and both the
 * confirm button and the privacy link clear it. Once it is cleared, setListener fires the callback
 * at once, so a returning user goes straight past the panel.
 */
package com.example.remoteapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.remoteapp.R;
import com.example.remoteapp.activity.AgreementActivity;

public class ExitEditorDialog extends LinearLayout {

    public ClickListener listener;
    /**
     * Set in init, so it is ready before setListener reads it.
     */
    SharedPreferences setting ;

    public interface ClickListener {
        void doConfirm();
    }


    public ExitEditorDialog(Context context) {
        super(context);
        init(context, null);
    }

    public ExitEditorDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExitEditorDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        // Inflates into this view itself, so inflate.findViewById and findViewById search the same
        // tree.
        View inflate = LayoutInflater.from(context).inflate(R.layout.exit_dialog_layout, this);
        setting = context.getSharedPreferences("AppNAME", Context.MODE_PRIVATE);

        // The flag defaults to true, so a fresh install shows the panel.
        if(setting.getBoolean("FIRST", true)){
            findViewById(R.id.layouttt).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.layouttt).setVisibility(View.GONE);
        }

        inflate.findViewById(R.id.xieyi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,AgreementActivity.class));
            }
        });

        // Unlike the agreement link above, opening this link also marks the panel as seen.
        inflate.findViewById(R.id.yinsi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,AgreementActivity.class));
                // commit writes synchronously, before the click handler returns.
                setting.edit().putBoolean("FIRST", false).commit();
            }
        });


        inflate.findViewById(R.id.tv_right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden and the flag cleared even when no listener is set.
                if (listener != null) {
                    listener.doConfirm();//回调
                }
                findViewById(R.id.layouttt).setVisibility(View.GONE);

                setting.edit().putBoolean("FIRST", false).commit();

            }
        });


    }

    public ClickListener getListener() {
        return listener;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
        // Covers a panel confirmed in an earlier session: with FIRST false and a non-null
        // listener, the caller gets one doConfirm as soon as it registers.
        if (!setting.getBoolean("FIRST", true) && listener != null) {
            listener.doConfirm();//回调
        }
    }


}
