package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.activities.photopicker.PhotoPickerActivity;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.lk.chatlibrary.utils.PicassoTransformation;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * A picture the user sent, with its sending state; a tap shows it full screen.
 */
public class SelfImageViewholder extends BaseSelfViewholder {

    @BindView(R.id.chat_image)
    ImageView image;

    public SelfImageViewholder(Context context, Activity activity, View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache, greenDaoManager);
    }

    @Override
    public void setData(List<ChatMessage> messages, int position) {
        ChatMessage message = messages.get(position);
        setSender(message);
        setTime(messages, position);
        setTvLineVisible(position == 0);
        // Only rows the user sent show the sending state and the resend control.
        setStateResend(message);
        // true selects the self-side transformation.
        showPicture(context, activity, picasso, image, message.getContent(), true);
    }

    /**
     * The content is the picture's URL, or its local path while it is being sent.
     */
    static void showPicture(Context context, Activity activity, Picasso picasso, ImageView image, String content, boolean isSelf) {
        // Anything not starting with "http" (https included) is taken as a local file path; a null
        // content would throw here.
        final boolean local = !content.startsWith("http");
        final String url = content.replace("\\", "");
        (local ? picasso.load(new File(content)) : picasso.load(url))
                .transform(PicassoTransformation.getChat(isSelf, image.getResources()))
                .into(image);
        // A local picture opens as a file Uri, a remote one as the stripped URL. The listener is
        // set on every bind, so a recycled row opens its current picture.
        image.setOnClickListener(v -> {
            if (local) {
                PhotoPickerActivity.newIntent(context, activity, Uri.fromFile(new File(content)));
            } else {
                PhotoPickerActivity.newIntent(context, activity, url);
            }
        });
    }
}
