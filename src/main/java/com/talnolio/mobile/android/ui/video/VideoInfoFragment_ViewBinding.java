/*
 * Binds the fragment's view fields to views in the inflated layout by id and clears them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each of the thirteen views
 * with findRequiredViewAsType, which throws if a view is missing or of the wrong type and names
 * the field in its message. unbind may run only once: the first call clears the target reference,
 * so a second call throws IllegalStateException.
 */
package com.talnolio.mobile.android.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MediaListPlayer;

public class VideoInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null state marks the bindings as
     * cleared.
     */
    private VideoInfoFragment target;

    @UiThread
    public VideoInfoFragment_ViewBinding(VideoInfoFragment target, View source) {
        this.target = target;
        // Each id must match a view of the stated class in source, or binding fails for the whole
        // fragment.
        target.media_palyer = Utils.findRequiredViewAsType(source, R.id.media_palyer, "field 'media_palyer'", MediaListPlayer.class);
        target.image_talk = Utils.findRequiredViewAsType(source, R.id.image_talk, "field 'image_talk'", ImageView.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
        target.imageHeart = Utils.findRequiredViewAsType(source, R.id.image_heart, "field 'imageHeart'", ImageView.class);
        target.tvLikeWhite = Utils.findRequiredViewAsType(source, R.id.tv_like_white, "field 'tvLikeWhite'", TextView.class);
        target.tvLikeBlack = Utils.findRequiredViewAsType(source, R.id.tv_like_black, "field 'tvLikeBlack'", TextView.class);
        target.tvTalkWhite = Utils.findRequiredViewAsType(source, R.id.tv_talk_white, "field 'tvTalkWhite'", TextView.class);
        target.tvTalkBlack = Utils.findRequiredViewAsType(source, R.id.tv_talk_black, "field 'tvTalkBlack'", TextView.class);
        target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are nulled, so the fragment keeps no views from
        // a destroyed layout and any later access to them sees null.
        this.target = null;
        target.media_palyer = null;
        target.image_talk = null;
        target.layout_bottom = null;
        target.imageHeart = null;
        target.tvLikeWhite = null;
        target.tvLikeBlack = null;
        target.tvTalkWhite = null;
        target.tvTalkBlack = null;
        target.imageShare = null;
        target.imageHead = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
