/*
 * Binds a ProjectExperinceBean to an editable form in both directions. setItem registers the bean
 * as observed slot 0, so each property change sets its own dirty bit and executeBindings rewrites
 * only the view that depends on it. Three InverseBindingListeners copy text typed into
 * etProjectName, etWorkType and tvStartTime back into the bean. endTime and workLength only flow
 * from the bean to the views. The watchers that drive those listeners are installed only on a full
 * pass, when bit 6 is set.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectExperinceBean;

public class ActivityProjectExperienceBinding2 extends ActivityProjectExperienceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6–9 hold the views with ids; slots 0–5 hold the bound views, which mapBindings
        // finds by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 6);
        sViewsWithIds.put(R.id.ll_one, 7);
        sViewsWithIds.put(R.id.ll_two, 8);
        sViewsWithIds.put(R.id.btn_add_experience, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText etProjectName;
    @NonNull
    private final android.widget.TextView tvWorkLength;
    @NonNull
    private final android.widget.EditText etWorkType;
    // listeners
    private InverseBindingListener etProjectNameandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the view's current text and stores it as projectName. When mItem is null the edit
        // is dropped rather than kept anywhere.
        @Override
        public void onChange() {
            // Inverse of item.projectName
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(ActivityProjectExperienceBinding2.this.etProjectName);
            ProjectExperinceBean item = mItem;
            if (item != null) {
                item.setProjectName(callbackArg0);
            }
        }
    };
    /**
     * Same write-back as for projectName, here into workType.
     */
    private InverseBindingListener etWorkTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.workType
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(ActivityProjectExperienceBinding2.this.etWorkType);
            ProjectExperinceBean item = mItem;
            if (item != null) {
                item.setWorkType(callbackArg0);
            }
        }
    };
    /**
     * tvStartTime is a TextView, and text set on it by other code also reaches startTime through
     * this listener. tvEndTime has no listener, so its text never returns to the bean.
     */
    private InverseBindingListener tvStartTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.startTime
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(ActivityProjectExperienceBinding2.this.tvStartTime);
            ProjectExperinceBean item = mItem;
            if (item != null) {
                item.setStartTime(callbackArg0);
            }
        }
    };

    public ActivityProjectExperienceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot (9) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProjectExperienceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which setItem fills through updateRegistration(0, …).
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.talnodor.martian.ui.widget.navigationbar.NavigationBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etProjectName = (android.widget.EditText) bindings[1];
        this.etProjectName.setTag(null);
        this.tvWorkLength = (android.widget.TextView) bindings[4];
        this.tvWorkLength.setTag(null);
        this.etWorkType = (android.widget.EditText) bindings[5];
        this.etWorkType.setTag(null);
        // tvEndTime and tvStartTime are base-class fields taken from slots 3 and 2. They are bound
        // views too, so their tags are cleared here as well.
        this.tvEndTime.setTag(null);
        this.tvStartTime.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 64L is flag 6. Every mask in executeBindings includes 0x40, so this pass reads all
            // five properties, sets all texts and attaches the watchers.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setItem((ProjectExperinceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProjectExperinceBean Data) {
        // Observes the new bean in slot 0 and drops any earlier registration, so the bean's
        // property events reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mItem = Data;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; events for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ProjectExperinceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ProjectExperinceBean Data, int fieldId) {
        // fieldId 0 means the whole bean changed and sets bit 0, which every read mask contains.
        // Each named property sets only its own bit. Returning true lets the base class schedule a
        // rebind; unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // projectName
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // startTime
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // endTime
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // workLength
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 33) {
            // workType
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProjectName = null;
        java.lang.String itemStartTime = null;
        java.lang.String itemWorkType = null;
        com.talnolio.mobile.android.bean.ProjectExperinceBean item = mItem;
        java.lang.String itemEndTime = null;
        java.lang.String itemWorkLength = null;

        // 0x7f covers all seven flags.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is 0x40 | 0x1 | that property's bit. Example: a projectName event sets
            // 0x2, so 0x2 & 0x43 ≠ 0 and projectName is read, while 0x2 & 0x45 = 0 and startTime
            // is left alone.
            if (((dirtyFlags & 0x43L) != 0)) {
                    if (item != null) {
                        // read item.projectName
                        itemProjectName = item.getProjectName();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                    if (item != null) {
                        // read item.startTime
                        itemStartTime = item.getStartTime();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                    if (item != null) {
                        // read item.workLength
                        itemWorkLength = item.getWorkLength();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                    if (item != null) {
                        // read item.endTime
                        itemEndTime = item.getEndTime();
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (item != null) {
                        // read item.workType
                        itemWorkType = item.getWorkType();
                    }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // TextViewBindingAdapter.setText leaves the view unchanged when the text already
            // matches, which keeps a write-back from the inverse listener from setting the same
            // text again.
            TextViewBindingAdapter.setText(this.etProjectName, itemProjectName);
        }
        // Only invalidateAll and the starting all-ones value set bit 6, so replacing the item does
        // not attach the watchers a second time.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etProjectName, null, null, null, etProjectNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etWorkType, null, null, null, etWorkTypeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvStartTime, null, null, null, tvStartTimeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.tvWorkLength, itemWorkLength);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.etWorkType, itemWorkType);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // One-way only: no watcher is installed on tvEndTime.
            TextViewBindingAdapter.setText(this.tvEndTime, itemEndTime);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.tvStartTime, itemStartTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.projectName
        flag 2 (0x4L): item.startTime
        flag 3 (0x8L): item.endTime
        flag 4 (0x10L): item.workLength
        flag 5 (0x20L): item.workType
        flag 6 (0x40L): null
    flag mapping end*/
}
