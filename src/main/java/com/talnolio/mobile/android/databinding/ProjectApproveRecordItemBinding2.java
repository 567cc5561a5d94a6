/*
 * Fills one approval-record row from a ProjectApproveRecordListBean. A change is recorded as bits
 * in mDirtyFlags, and the next executeBindings pass reads and clears them. setApproveRecord sets
 * bit 0x1 and invalidateAll sets bit 0x2. Either one makes executeBindings read the bean's fields,
 * derive label strings and visibility flags from them, and push the results into the views through
 * BindingAdaptersKt helpers. The views come from mapBindings: some are handed to the parent class
 * and the rest are held in the private mboundView fields.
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
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.ProjectCheckUserBean;

public class ProjectApproveRecordItemBinding2 extends ItemCheckApproveDetailProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps four view ids to slots 9 through 12 of the bindings array. These views are passed
        // to the parent but never written during binding.
        sViewsWithIds.put(R.id.llLeft, 9);
        sViewsWithIds.put(R.id.vLine, 10);
        sViewsWithIds.put(R.id.llRight, 11);
        sViewsWithIds.put(R.id.tvRush, 12);
    }

    public ProjectApproveRecordItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 13 slots, covering indices 0 to 12. Indices without an id entry are views located
        // through the layout's own binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProjectApproveRecordItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor: slots 8, 1 and 4 are the avatar,
        // state and phone images, and slot 3 is the state text.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (View) bindings[10]
            );
        // Clears the binding tags the layout put on the views, so the tags no longer hold binding
        // data once the views are resolved.
        this.imageView.setTag(null);
        this.stateImage.setTag(null);
        this.phoneImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.stateText.setTag(null);
        // Marks the root so that this binding can later be found from that view.
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind sees all views. It replaces the
        // all-ones initial value with 0x2.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings has not yet consumed a change.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is handled. Any other id returns false and leaves the binding
        // unchanged.
        if (21 == variableId) {
            setApproveRecord((ProjectCheckUserBean.ProjectApproveRecordListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApproveRecord(@Nullable ProjectCheckUserBean.ProjectApproveRecordListBean Item) {
        this.mApproveRecord = Item;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 from invalidateAll survives until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; because the 0x2 bit alone passes the 0x3 test, every
                // view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observable local fields; the superclass was given a
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during binding then
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProjectCheckUserBean.ProjectApproveRecordListBean item = mApproveRecord;
        boolean boolIsContentShow = true;
        String managerPhone = null;
        String managerName = null;
        String stringReason = null;
        String statusText = null;
        String approveTime = null;
        String managerImageUrl = null;
        String applyColor = null;
        int applyState = 0;
        boolean boolIsManagerShow = false;
        boolean boolIsReasonShow = false;
        boolean boolIsShow = false;

        if ((dirtyFlags & 0x3L) != 0) {
                String managerReason = null;
                String managerStatusDesc = null;
                // A null bean leaves every string null and applyState at 0. With the flags below,
                // this hides the avatar, the phone icon and the reason.
                if (item != null) {
                    managerName = item.getManagerName();
                    managerPhone = item.getManagerPhone();
                    applyState = item.applyStateImage();
                    approveTime = item.getApproveTime();
                    applyColor = item.applyStateColor();
                    managerReason = item.getManagerReason();
                    managerStatusDesc = item.getManagerStatusDesc();
                    managerImageUrl = item.getManagerUrl();
                }

                // An empty phone hides the phone icon; for example, "" gives false.
                boolIsManagerShow = !TextUtils.isEmpty(managerPhone);
                // When managerReason is null, the concatenation appends the text "null". The same
                // null makes boolIsReasonShow false, so that line stays hidden.
                stringReason = "审批意见：" + managerReason;
                boolIsReasonShow = !TextUtils.isEmpty(managerReason);
                // Wraps the description in parentheses; a null description produces "(null)", and
                // that text is bound to stateText.
                statusText = "(" + managerStatusDesc + ")";
                boolIsShow = !TextUtils.isEmpty(managerImageUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(boolIsReasonShow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the reason block is shown when there is a reason or an avatar
        if ((dirtyFlags & 0x3L) != 0) {
            // The block is visible when there is a reason; otherwise it follows whether an avatar
            // URL exists.
            if (!boolIsReasonShow) {
                boolIsContentShow = boolIsShow;
            }
        }
        else {
            boolIsContentShow = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image URL is loaded even when empty; the visibility call right after it decides
            // whether the image shows.
            BindingAdaptersKt.loadImageUrl(this.imageView, managerImageUrl);
            BindingAdaptersKt.setVisible(this.imageView, boolIsShow);
            BindingAdaptersKt.setImageResource(this.stateImage, applyState);
            BindingAdaptersKt.setVisible(this.phoneImage, boolIsManagerShow);
            BindingAdaptersKt.bindText(this.mboundView2, managerName);
            BindingAdaptersKt.bindText(this.mboundView5, approveTime);
            BindingAdaptersKt.setVisible(this.mboundView6, boolIsContentShow);
            BindingAdaptersKt.setVisible(this.mboundView7, boolIsReasonShow);
            BindingAdaptersKt.bindText(this.mboundView7, stringReason);
            BindingAdaptersKt.bindText(this.stateText, statusText);
            // The colour string from the bean is converted by the helper before being applied as
            // the state text colour.
            this.stateText.setTextColor(BindingAdaptersKt.parseColorOrBlack(applyColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
