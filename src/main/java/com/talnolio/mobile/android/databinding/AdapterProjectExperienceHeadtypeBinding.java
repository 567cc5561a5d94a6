/*
 * Binds a SelectWorkerDetail to a worker header of four text views and writes edits of the work
 * category text back into that bean. setSelectWorkerDetail or setVariable with id 21 sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies realName, workYear, workCategory
 * and sex into the views. Bit 0x2 also attaches workCategoryCallback as a text watcher, which
 * opens the reverse path from workCategoryView to data.setWorkCategory.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.bean.SelectWorkerDetail;

public class AdapterProjectExperienceHeadtypeBinding extends AdapterProjectExperienceHeadtypeBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views: all five slots come from layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView realNameView;
    @androidx.annotation.NonNull
    private final TextView workYearView;
    @androidx.annotation.NonNull
    private final TextView workCategoryView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener workCategoryCallback = new androidx.databinding.InverseBindingListener() {
        // Runs when workCategoryView's text changes and copies that text into data.workCategory.
        // selectWorkerDetail is read once into a local, so the null check and the write see the same bean. With
        // no bean set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of data.workCategory
            //         is data.setWorkCategory((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(workCategoryView);
            // localize variables for thread safety
            // data
            SelectWorkerDetail data = selectWorkerDetail;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setWorkCategory(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public AdapterProjectExperienceHeadtypeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slot count 5 covers the root, three local text views and tvCompanyName in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterProjectExperienceHeadtypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.realNameView = (TextView) bindings[1];
        this.realNameView.setTag(null);
        this.workYearView = (TextView) bindings[3];
        this.workYearView.setTag(null);
        this.workCategoryView = (TextView) bindings[4];
        this.workCategoryView.setTag(null);
        // tvCompanyName is a superclass field set by super(...) from bindings[2], so its tag can
        // only be cleared after that call.
        this.tvCompanyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 21 is accepted. Other ids return false and leave selectWorkerDetail unchanged.
        if (21 == variableId) {
            setSelectWorkerDetail((SelectWorkerDetail) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectWorkerDetail(@Nullable SelectWorkerDetail M) {
        // Null is accepted; the next pass then writes null to all four text views, and the
        // callback drops edits.
        this.selectWorkerDetail = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // SelectWorkerDetail is not observed, so changes made inside the bean show only after the
        // setter or invalidateAll runs again.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the null check and the getters use the same bean.
        com.talnolio.mobile.android.bean.SelectWorkerDetail data = selectWorkerDetail;
        java.lang.String dataRealName = null;
        java.lang.String dataWorkCategory = null;
        java.lang.String dataWorkYear = null;
        java.lang.String dataSex = null;
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.workCategory
                    dataWorkCategory = data.getWorkCategory();
                    // read data.workYear
                    dataWorkYear = data.getWorkYear();
                    // read data.sex
                    dataSex = data.getSex();
                    // read data.realName
                    dataRealName = data.getRealName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realNameView, dataRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workYearView, dataWorkYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workCategoryView, dataWorkCategory);
            // tvCompanyName receives data.sex.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, dataSex);
        }
        // Only a full refresh attaches the watcher, so it is registered once after construction
        // rather than on every bean change. In that first pass setText runs before the watcher is
        // attached, so the initial text does not reach the bean.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.workCategoryView, null, null, null, workCategoryCallback);
        }
    }
}
