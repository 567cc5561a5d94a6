/*
 * Fills one material-line row from a ProjectMateApplyDetailListBean, showing nine labelled text
 * fields. The view at slot 10 is passed to the parent, and the rest are private mboundView fields.
 * setMaterialDetail sets dirty bit 0x1 and invalidateAll sets 0x2. On the next executeBindings
 * either bit causes the labels to be rebuilt. The labels are made from fixed prefixes, string
 * resources and the bean's values, and are then written to the text views.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.MaterApplyDetail;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public class ProjectMateApplyItemBinding extends ItemMaterialDetailMaterialInfoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 10 is the only view resolved by id. Slots 0 to 9 come from the layout's binding
        // tags.
        sViewsWithIds.put(R.id.rcvImage, 10);
    }

    public ProjectMateApplyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProjectMateApplyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the list at index 10 goes to the parent constructor. The root and text views stay
        // private to this class.
        super(bindingComponent, root, 0
            , (MyRecyclerView) bindings[10]
            );
        // Each view's binding tag is cleared right after it is cast, so the layout's tags are not
        // reused.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Called last so that every mboundView field is set before the first rebind; it replaces
        // the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means a setter or invalidateAll ran after the last executeBindings.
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
        // Handles only id 21; any other id returns false.
        if (21 == variableId) {
            setMaterialDetail((MaterApplyDetail.ProjectMaterialApplyJsonListBean.ProjectMateApplyDetailListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaterialDetail(@Nullable MaterApplyDetail.ProjectMaterialApplyJsonListBean.ProjectMateApplyDetailListBean Item) {
        // The bit is ORed in under the lock, which keeps a pending 0x2 from invalidateAll.
        this.mMaterialDetail = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2, which passes the 0x3 test and forces a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter called while binding runs
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MaterApplyDetail.ProjectMaterialApplyJsonListBean.ProjectMateApplyDetailListBean item = mMaterialDetail;
        String applyColor = null;
        String mateNameText = null;
        String mateSpeciText = null;
        String mateBrandText = null;
        String mateUnitText = null;
        String priceText = null;
        String stockNumText = null;
        String applyNumText = null;
        String yuLiangText = null;
        String feedTimeText = null;

        // The mask 0x3 matches both the setter bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {
                int limitNum = 0;
                String feedTime = null;
                String mateName = null;
                String applyPrice = null;
                String useNum = null;
                String applyNum = null;
                String mateBrand = null;
                String mateSpeci = null;
                String mateUnit = null;
                int mateStock = 0;
                // With a null bean, the numbers stay 0 and the strings stay null, so the labels
                // read like "prefix" + "null" and the stock shows 0.
                if (item != null) {
                    limitNum = item.getLimitNum();
                    feedTime = item.getFeedTime();
                    mateName = item.getMateName();
                    applyPrice = item.getApplyPrice();
                    useNum = item.getUseNum();
                    applyColor = item.getYuLiangColor();
                    applyNum = item.getApplyNum();
                    mateBrand = item.getMateBrand();
                    mateSpeci = item.getMateSpeci();
                    mateUnit = item.getMateUnit();
                    mateStock = item.getStockNum();
                }

                // Uses mboundView8's resources to read the string, so it needs the views already
                // set by the constructor.
                String str = (this.mboundView8.getResources().getString(R.string.yu_liang)) + (limitNum);
                feedTimeText = ("进场时间：") + feedTime;
                mateNameText = ("材料名称：") + mateName;
                priceText = ("价格：") + applyPrice;
                applyNumText = ("本次领料数量：") + applyNum;
                mateBrandText = ("材料品牌：") + mateBrand;
                mateSpeciText = ("规格型号：") + mateSpeci;
                mateUnitText = ("单位：") + mateUnit;
                // mateStock is an int, so it is appended as decimal digits; for example, 12
                // becomes "...12".
                stockNumText = ("库存数量：") + (mateStock);
                // The surplus text is built in three steps: the yu_liang string plus limitNum,
                // then the gang string, then useNum. For limitNum 5 and useNum "3", that gives
                // yu_liang + "5" + gang + "3".
                yuLiangText = (str) + (this.mboundView8.getResources().getString(R.string.gang));
                yuLiangText = (yuLiangText) + (useNum);
        }
        // The same 0x3 test guards the writes, so views are updated only in passes where the
        // strings above were rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.bindText(this.mboundView1, mateNameText);
            BindingAdaptersKt.bindText(this.mboundView2, mateSpeciText);
            BindingAdaptersKt.bindText(this.mboundView3, mateBrandText);
            BindingAdaptersKt.bindText(this.mboundView4, mateUnitText);
            BindingAdaptersKt.bindText(this.mboundView5, priceText);
            BindingAdaptersKt.bindText(this.mboundView6, stockNumText);
            BindingAdaptersKt.bindText(this.mboundView7, applyNumText);
            BindingAdaptersKt.bindText(this.mboundView8, yuLiangText);
            // Only the surplus line gets a colour, taken from the bean's colour string through the
            // helper.
            this.mboundView8.setTextColor(BindingAdaptersKt.parseColorOrBlack(applyColor));
            BindingAdaptersKt.bindText(this.mboundView9, feedTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
