/*
 * Keeps a HoseTypeApproveDetailsHeadBean and a HoseTypeApproveDetailsBean in step with the text
 * and image views of its layout. Each setter stores its bean, sets one bit in mDirtyFlags under
 * the object's lock, announces the change and asks for a rebind. executeBindings later snapshots
 * and clears those bits, builds label strings from resource text plus bean fields, and updates
 * only the groups of views whose bits were set. The views come from mapBindings, which fills a
 * 19-slot array: tagged views at 0 to 6 and id-only views at 7 to 18 per sViewsWithIds. The
 * private constructor hands those views to the superclass.
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;

public class ActivityHoseTypeApproveDetailsBinding extends ActivityHoseTypeApproveBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that carry no binding expression to their slot; slots 0 to 6 are left
        // for tagged views, and these indices must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 7);
        sViewsWithIds.put(R.id.tv_file, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.llApplyContent, 10);
        sViewsWithIds.put(R.id.etContent, 11);
        sViewsWithIds.put(R.id.imageContent, 12);
        sViewsWithIds.put(R.id.imageDel, 13);
        sViewsWithIds.put(R.id.llApply, 14);
        sViewsWithIds.put(R.id.tvRefuse, 15);
        sViewsWithIds.put(R.id.tvAgree, 16);
        sViewsWithIds.put(R.id.llComment, 17);
        sViewsWithIds.put(R.id.tvComment, 18);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    /**
     * 19 is the bindings array size, one slot per index 0 to 18; sIncludes is null because no
     * included layouts are bound.
     */
    public ActivityHoseTypeApproveDetailsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Bit 0x2 makes the next executeBindings refresh projectImage and the four detail text views;
     * 13 is the id setVariable routes to this setter.
     */
    @Override
    public void setDetailBean(@androidx.annotation.Nullable com.talnolio.mobile.android.bean.HoseTypeApproveDetailsBean detailBean) {
        this.mDetailBean = detailBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x1 refreshes only layoutNameText; 17 is the id setVariable maps to this setter.
     */
    @Override
    public void setHeadBean(@androidx.annotation.Nullable com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean headBean) {
        this.mHeadBean = headBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * True while any bit is set, including the all-ones value the field starts with before the
     * first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 lies inside both the 0x5 and 0x6 masks, so every bound view is refreshed; plain
     * assignment is enough because 0x4 already covers both beans.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseName = null;
        com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean headBean = this.mHeadBean;
        boolean hasHouseTypeFile = false;
        java.lang.String houseTypeFile = null;
        java.lang.String personLabel = null;
        java.lang.String dateLabel = null;
        java.lang.String numLabel = null;
        java.lang.String projectNameLabel = null;
        com.talnolio.mobile.android.bean.HoseTypeApproveDetailsBean detailBean = this.mDetailBean;
        java.lang.String houseTypeNameLabel = null;
        java.lang.String constructionDate = null;
        java.lang.String createName = null;
        java.lang.String projectName = null;
        java.lang.String applyId = null;

        // Mask 0x5 is the headBean bit or the invalidate bit. For example, after setHeadBean alone
        // dirtyFlags is 0x1, 0x1 & 0x5 = 1 runs this block, and 0x1 & 0x6 = 0 skips the detail
        // block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null headBean, houseName stays null and Java string concatenation appends
                // the text "null" to the resource string.
                if (headBean != null) {
                    // read headBean.houseName
                    houseName = headBean.getHouseName();
                }


                // read layoutNameText.getResources().getString(R.string.houseTypeName) + headBean.houseName
                houseTypeNameLabel = layoutNameText.getResources().getString(R.string.houseTypeName) + houseName;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null detailBean leaves all five fields null, so the labels end in "null" and
                // hasHouseTypeFile is false.
                if (detailBean != null) {
                    // read detailBean.houseTypeFile
                    houseTypeFile = detailBean.getHouseTypeFile();
                    // read detailBean.createName
                    createName = detailBean.getCreateName();
                    // read detailBean.constructionDate
                    constructionDate = detailBean.getConstructionDate();
                    // read detailBean.applyId
                    applyId = detailBean.getApplyId();
                    // read detailBean.projectName
                    projectName = detailBean.getProjectName();
                }


                // read !TextUtils.isEmpty(detailBean.houseTypeFile)
                hasHouseTypeFile = !TextUtils.isEmpty(houseTypeFile);


                // read detailBean.createName + "发起的请求"
                personLabel = createName + "发起的请求";


                // read dateText.getResources().getString(R.string.shenQingRiQi) + detailBean.constructionDate
                dateLabel = dateText.getResources().getString(R.string.shenQingRiQi) + constructionDate;


                // read numText.getResources().getString(R.string.registNumber) + detailBean.applyId
                numLabel = numText.getResources().getString(R.string.registNumber) + applyId;


                // read projectNameText.getResources().getString(R.string.suoShuXiangMu) + detailBean.projectName
                projectNameLabel = projectNameText.getResources().getString(R.string.suoShuXiangMu) + projectName;
        }

        // The computed values are applied in a second pass under the same 0x6 test; a null or
        // empty URL still reaches loadImageUrl after setVisible gets false.
        if ((dirtyFlags & 0x6L) != 0) {

                BindingAdaptersKt.setVisible(this.projectImage, hasHouseTypeFile);
                BindingAdaptersKt.loadImageUrl(this.projectImage, houseTypeFile);
            TextViewBindingAdapter.setText(this.dateText, dateLabel);
            TextViewBindingAdapter.setText(this.numText, numLabel);
            TextViewBindingAdapter.setText(this.personText, personLabel);
            TextViewBindingAdapter.setText(this.projectNameText, projectNameLabel);
        }
        // layoutNameText depends only on headBean, hence the 0x5 mask.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.layoutNameText, houseTypeNameLabel);
        }
    }

    /**
     * Returns false for any id other than 17 or 13 so the caller knows the variable is not used
     * here; a value of the wrong bean type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setHeadBean((com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean) variable);
        }
        else if (13 == variableId) {
            setDetailBean((com.talnolio.mobile.android.bean.HoseTypeApproveDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headBean
        flag 1 (0x2L): detailBean
        flag 2 (0x4L): null
    flag mapping end*/

    private ActivityHoseTypeApproveDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers fix which mapped view fills each superclass parameter, so the casts
        // must stay in step with the layout; 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (com.talnodor.martian.ui.widget.navigationbar.NavigationBar) bindings[7]
            , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        // The tags of the tagged views (slot 0 and slots 1 to 6) are cleared, then setRootTag
        // attaches this binding to root so bind() can find it later.
        this.projectImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.layoutNameText.setTag(null);
        this.numText.setTag(null);
        this.personText.setTag(null);
        this.projectNameText.setTag(null);
        setRootTag(root);
        // Starts from bit 0x4 so the first executeBindings fills every bound view.
        invalidateAll();
    }
}
