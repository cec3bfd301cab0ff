/*
 * Base for the current user's own message bubbles, adding a resend icon and a progress bar on top
 * of BaseViewholder. Subclasses call setStateResend while binding to show the message's send state
 * and wire the resend tap, and the adapter supplies the ResendCallBack through setCallBack.
 */
package com.lk.chatlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.adapter.ResendCallBack;
import com.squareup.picasso.Picasso;

public abstract class BaseSelfViewholder extends BaseViewholder {
    @BindView(R.id.id_sendFail)
    public ImageView reSend;

    @BindView(R.id.id_send_progress)
    public ProgressBar progressBar;

    /**
     * Read at tap time, so it can be set before or after setStateResend.
     */
    private ResendCallBack callBack;

    public BaseSelfViewholder(Context context, Activity activity, View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache, greenDaoManager);
    }

    protected void setStateResend(final ChatMessage message) {
        // send state: 0 sent, 1 sending, 2 failed
        switch (message.getSendState()){
            case 0:
                reSend.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                reSend.setVisibility(View.VISIBLE);
                break;
            case 1:
                progressBar.setVisibility(View.VISIBLE);
                reSend.setVisibility(View.GONE);
                break;
        }
        // A new listener is set on each bind so it holds this row's current message, not one from
        // before recycling.
        reSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack == null) return ;
                // Shows sending at once, before the callback's outcome is known; the next bind
                // shows whatever send state the message then holds.
                reSend.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                callBack.send(message);
            }
        });
    }

    public void setCallBack(ResendCallBack callBack) {
        this.callBack = callBack;
    }
}
