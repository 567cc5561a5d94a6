package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;
import com.talnodor.martian.utils.glide.GlideUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.PreferenceUtils;

/**
 * Entry row with the user's name, a comment box and one image slot whose pick and removal are
 * handled by the listener.
 */
public class MaterialAddView extends CommonWidgetLayout {
    private TextView titleView;
    private EditText contentEdit;
    private ImageView imageView;
    private ImageView deleteView;
    private View lineView;

    /**
     * The listener is set after super(), so initAttributes runs before it exists; it is used only
     * later, on click.
     */
    public MaterialAddView(Context context, ImageActionListener listener) {
        super(context);
        this.listener = listener;
    }

    private ImageActionListener listener;

    @Override
    protected int getlyout() {
        return R.layout.material_add_view;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        titleView = (TextView) holder.findView(R.id.tv_name);
        contentEdit = (EditText) holder.findView(R.id.edit_msg);
        imageView = (ImageView) holder.findView(R.id.image_content);
        deleteView = (ImageView) holder.findView(R.id.image_del);
        lineView = holder.findView(R.id.view_line);
        // The title is the stored user name, not a caller-supplied value.
        titleView.setText(PreferenceUtils.getString(R.string.key_username));
        RxClickUtils.bindClicks(this::onImageClick, imageView);
        RxClickUtils.bindClicks(this::onRemoveClick, deleteView);
    }

    private void onImageClick(Object event) throws Exception {
        // A visible delete icon means an image is present, so picking happens only when the slot
        // is empty.
        if (deleteView.getVisibility() == View.GONE) {
            listener.onPick();
        }
    }

    private void onRemoveClick(Object event) throws Exception {
        // The listener is told first, then the slot goes back to the add image.
        listener.onRemove();
        imageView.setImageResource(R.drawable.image_add_materil);
        deleteView.setVisibility(View.GONE);
    }

    public void hideLine() {
        lineView.setVisibility(View.INVISIBLE);
    }

    public String getContent() {
        // Trimmed, so text of only spaces gives an empty string.
        return contentEdit.getText().toString().trim();
    }

    public void setImage_content(String url) {
        GlideUtils.loadImage(getContext(), url, R.drawable.image_default_video, imageView);
        // Showing the delete icon blocks further picks until removal.
        deleteView.setVisibility(View.VISIBLE);
    }

    public interface ImageActionListener {
        void onPick();

        void onRemove();
    }
}
