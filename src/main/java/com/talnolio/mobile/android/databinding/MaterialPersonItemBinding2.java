/*
 * Binds a MaterialPersonBean to an approval-record row. setPerson stores the bean, flags it dirty
 * and requests a rebind. executeBindings then reads the manager name, approval time, reason,
 * status description, image URL, state image and state color, and pushes them into views through
 * BindingAdaptersKt helpers. Views come from mapBindings in thirteen slots: eight go to the base
 * constructor and five are kept here. Visibility is derived: the reason text shows only when a
 * reason exists, the manager image only when a URL exists, and the reason row when either does.
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialPersonBean;

public class MaterialPersonItemBinding2 extends MaterialPersonItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 8 to 12 are found by view id. Slots 0 to 7 have no entry here, so mapBindings
        // finds them by binding tag.
        sViewsWithIds.put(R.id.llLeft, 8);
        sViewsWithIds.put(R.id.vLine, 9);
        sViewsWithIds.put(R.id.llRight, 10);
        sViewsWithIds.put(R.id.ivPhone, 11);
        sViewsWithIds.put(R.id.tvRush, 12);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout llReason;
    @NonNull
    private final TextView tvApproveTime;
    @NonNull
    private final TextView tvManagerName;
    @NonNull
    private final TextView tvReason;
    /**
     * Bit 0x1 is set by setPerson and bit 0x2 by invalidateAll; the starting value -1 makes the
     * first pass fully dirty.
     */
    private long mDirtyFlags = -1L;
    public MaterialPersonItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12, the highest index read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPerson(@Nullable MaterialPersonBean materialPerson) {
        // The bean is stored before the flag is set, so the scheduled rebind reads the new bean.
        this.person = materialPerson;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 21 that setVariable maps to setPerson.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setPerson arriving during the pass
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringTvReason = null;
        MaterialPersonBean materialPerson = this.person;
        String materialPersonManagerName = null;
        boolean tvReasonVisible = false;
        boolean ivImageVisible = false;
        boolean llReasonVisible = true;
        String materialPersonManagerStatusDesc = null;
        String javaLangStringMaterialPersonManagerStatusDesc = null;
        int materialPersonApplyStateImage = 0;
        String materialPersonManagerReason = null;
        String materialPersonApplyStateColor = null;
        String materialPersonManagerUrl = null;
        String materialPersonApproveTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every getter is skipped: all strings stay null and the state
                // image id stays 0, and the values below are computed from those defaults.
                if (materialPerson != null) {
                    materialPersonManagerName = materialPerson.getManagerName();
                    materialPersonApplyStateImage = materialPerson.applyStateImage();
                    materialPersonApproveTime = materialPerson.getApproveTime();
                    materialPersonApplyStateColor = materialPerson.applyStateColor();
                    materialPersonManagerReason = materialPerson.getManagerReason();
                    materialPersonManagerStatusDesc = materialPerson.getManagerStatusDesc();
                    materialPersonManagerUrl = materialPerson.getManagerUrl();
                }

            // A fixed label is prefixed to the reason. A null reason gives the label plus "null",
            // but TextUtils.isEmpty(null) is true, so tvReasonVisible hides tvReason in that case.
            javaLangStringTvReason = "审批意见：" + materialPersonManagerReason;

            tvReasonVisible = !TextUtils.isEmpty(materialPersonManagerReason);
            // The status description is wrapped in parentheses, so "X" becomes "(X)" and null
            // becomes "(null)".
            javaLangStringMaterialPersonManagerStatusDesc = ("(") + (materialPersonManagerStatusDesc) + (")");

            ivImageVisible = !TextUtils.isEmpty(materialPersonManagerUrl);

            if ((dirtyFlags & 0x3L) != 0) {
                if(tvReasonVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Trace: a reason with no URL shows tvReason, hides the image and shows the row. An empty
        // reason with a URL shows the row through ivImageVisible. Both empty hide the row.
        if ((dirtyFlags & 0x3L) != 0) {
            // the reason row is shown when there is a reason or a manager image
            if (!tvReasonVisible) {
                llReasonVisible = ivImageVisible;
            }
        }
        else {
            llReasonVisible = false;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Every setter runs on each dirty pass, including when the bean is null, so each view
            // receives the values computed above.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.loadImageUrl(this.image, materialPersonManagerUrl);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.image, ivImageVisible);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setImageResource(this.imageState, materialPersonApplyStateImage);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvManagerName, materialPersonManagerName);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvApproveTime, materialPersonApproveTime);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.llReason, llReasonVisible);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.tvReason, tvReasonVisible);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvReason, javaLangStringTvReason);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.stateText, javaLangStringMaterialPersonManagerStatusDesc);
            // The text color is set directly on stateText, using the int that parseColorOrBlack
            // returns for the state color string, which may be null.
            this.stateText.setTextColor(com.talnolio.mobile.android.adapters.BindingAdaptersKt.parseColorOrBlack(materialPersonApplyStateColor));
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            // A value for id 21 that is not a MaterialPersonBean fails the cast with
            // ClassCastException; any other id returns false.
            setPerson((MaterialPersonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    private MaterialPersonItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 1, 11, 8, 10, 12, 3 and 9 are passed in this order, which must line up with the
        // base constructor's parameter list.
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[7]
              , (android.widget.ImageView) bindings[1]
              , (android.widget.ImageView) bindings[11]
              , (android.widget.LinearLayout) bindings[8]
              , (android.widget.LinearLayout) bindings[10]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[3]
              , (android.view.View) bindings[9]
            );
        // image, imageState and stateText are base-class fields. Their tags are cleared here along
        // with those of the five local views from slots 0, 2, 4, 5 and 6.
        this.image.setTag(null);
        this.imageState.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvManagerName = (android.widget.TextView) bindings[2];
        this.tvManagerName.setTag(null);
        this.tvApproveTime = (android.widget.TextView) bindings[4];
        this.tvApproveTime.setTag(null);
        this.llReason = (android.widget.LinearLayout) bindings[5];
        this.llReason.setTag(null);
        this.tvReason = (android.widget.TextView) bindings[6];
        this.tvReason.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings runs every setter, even before setPerson is
        // called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields to handle.
        return false;
    }
}
