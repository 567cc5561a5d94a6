/*
 * Fills one approval-progress row from an ApproveProgressBean: approver name, status icon, an
 * optional left image loaded from a URL, the status description in brackets in a colour from the
 * bean, the update time and an optional remark. Setting the bean sets bit 1 of the dirty word and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the word
 * under the lock, derives every display value, and writes the views only when either bit was set.
 * The bean and several of the views are held in parent fields.
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ApproveProgressBean;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;

public class ItemSupplierPaymentApplyDetailProgressBinding extends SupplierPaymentApplyProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView approverNameText;
    @NonNull
    private final TextView updateTimeText;
    @NonNull
    private final LinearLayout remarkLayout;
    @NonNull
    private final TextView remarkText;

    static {
        viewsWithIds = new SparseIntArray();
        // Only slots 8 to 10 are keyed by view id; mapBindings fills slots 0 to 7 without this
        // table.
        viewsWithIds.put(R.id.llLeft, 8);
        viewsWithIds.put(R.id.vLine, 9);
        viewsWithIds.put(R.id.llRight, 10);
    }

    public ItemSupplierPaymentApplyDetailProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11
                , includes, viewsWithIds));
    }

    @Override
    public void setApproveProgress(@Nullable ApproveProgressBean approveProgress) {
        this.approveProgress = approveProgress;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full rebind, so the mask 3 in executeBindings catches either a
            // new bean or an invalidation.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The word is copied and zeroed under the lock, so a setter that runs during the
            // binding marks it dirty again rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ApproveProgressBean approveProgress = this.approveProgress;

        String approverName = null;
        String stateImageLeftUrl = null;
        String updateTime1 = null;
        int status = 0;

        String stateTextText = null;
        String remarkTextText = null;
        boolean isRemarkVisible = false;
        String stateTextColor = null;
        boolean isStatusVisible = false;
        boolean isRemarkLayoutVisible = false;
        boolean isStatus = false;
        String timeText = null;

        int stateImage = 0;

        long approveProgressDirty = dirtyFlags & 3L;
        if (approveProgressDirty != 0) {
            // With a null bean every value keeps its default: both optional views stay hidden,
            // status 0 counts as pending, and the time text is empty.
            if (approveProgress != null) {
                approverName = approveProgress.getApproverName();
                stateImageLeftUrl = approveProgress.getUrl();
                updateTime1 = approveProgress.getStatusDesc();
                stateImage = approveProgress.stateImage();
                remarkTextText = approveProgress.getRemark();
                stateTextColor = approveProgress.statusColor();
                status = approveProgress.getStatus();
            }

            isStatusVisible = !TextUtils.isEmpty(stateImageLeftUrl);
            // updateTime1 still holds the status description here, so "Approved" becomes
            // "(Approved)"; it may be overwritten with the update time only after this line.
            stateTextText = "(" + updateTime1 + ")";
            isRemarkVisible = !TextUtils.isEmpty(remarkTextText);
            remarkTextText = "审批意见：" + remarkTextText;
            // Bits 8 and 4 record which status branch was taken; bit 4 is what makes the update
            // time get read below.
            isStatus = status == 0;
            // the update time is only read for a non-zero status
            if (approveProgressDirty != 0) {
                if (isStatus) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (isRemarkVisible) {
                    dirtyFlags |= 32L;
                } else
                    dirtyFlags |= 16L;
            }
        }

        // Example: status 2 sets bit 4, so getUpdateTime replaces updateTime1 and becomes
        // timeText, while stateText keeps the bracketed description built earlier.
        if ((dirtyFlags & 4L) != 0) {
            if (approveProgress != null) {
                updateTime1 = approveProgress.getUpdateTime();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // the remark row shows when there is a remark or an image url
            isRemarkLayoutVisible = isRemarkVisible ? true : isStatusVisible;
        }

        if ((dirtyFlags & 3L) != 0) {
            // Status 0 shows an empty time; any other status shows the value read from
            // getUpdateTime.
            timeText = isStatus ? "" : updateTime1;
        }

        // All view writes share this one mask check, so a rebind with neither bit set leaves every
        // view as it was.
        if ((dirtyFlags & 3L) != 0) {
            BindingAdaptersKt.loadImageUrl(this.stateImageLeft, stateImageLeftUrl);
            BindingAdaptersKt.setVisible(this.stateImageLeft, isStatusVisible);
            BindingAdaptersKt.setImageResource(this.stateImage, stateImage);
            BindingAdaptersKt.bindText(this.approverNameText, approverName);
            BindingAdaptersKt.bindText(this.updateTimeText, timeText);
            BindingAdaptersKt.setVisible(this.remarkLayout, isRemarkLayoutVisible);
            BindingAdaptersKt.setVisible(this.remarkText, isRemarkVisible);
            BindingAdaptersKt.bindText(this.remarkText, remarkTextText);
            BindingAdaptersKt.bindText(this.stateText, stateTextText);
            this.stateText.setTextColor(BindingAdaptersKt.parseColorOrBlack(stateTextColor));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so callers can tell that this binding does not hold that
        // variable.
        if (21 == variableId) {
            setApproveProgress((ApproveProgressBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ItemSupplierPaymentApplyDetailProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's six views are taken from slots 7, 1, 8, 10, 3 and 9 in its parameter order;
        // this class keeps slots 0, 2, 4, 5 and 6.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[3]
                , (View) bindings[9]
        );
        // Every bit is set first; invalidateAll below then replaces the word with 2.
        this.dirtyFlags = -1L;
        // Tags are cleared on each view that executeBindings writes, including the ones held in
        // parent fields.
        this.stateImageLeft.setTag(null);
        this.stateImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.approverNameText = (TextView) bindings[2];
        this.approverNameText.setTag(null);
        this.updateTimeText = (TextView) bindings[4];
        this.updateTimeText.setTag(null);
        this.remarkLayout = (LinearLayout) bindings[5];
        this.remarkLayout.setTag(null);
        this.remarkText = (TextView) bindings[6];
        this.remarkText.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
