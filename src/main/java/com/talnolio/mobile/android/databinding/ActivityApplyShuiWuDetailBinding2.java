/*
 * Binds a ShuiWuBean onto a detail screen. Each call to setShuiWuBean stores the bean, sets a
 * dirty bit and requests a rebind. executeBindings later reads the bean's string getters, puts a
 * fixed label before each value and passes the results to nine text views through bindText. The
 * constructor finds views by slot in one array from mapBindings, hands the id-only views to the
 * parent class and keeps the expression-bound views as private fields. mDirtyFlags, guarded by
 * synchronized(this), is the only state that setters and the binding pass share; the scroll view's
 * visibility follows whether the bean is null.
 */
package com.talnolio.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnolio.mobile.android.R;

public class ActivityApplyShuiWuDetailBinding2 extends ActivityApplyShuiWuDetailBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots 11 to 25, for views that have an id but no binding
     * expression; slots 0 to 10 belong to the tagged views that the expressions drive.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 11);
        sViewsWithIds.put(R.id.tvper, 12);
        sViewsWithIds.put(R.id.rcvHTAttachments, 13);
        sViewsWithIds.put(R.id.rcvPicture, 14);
        sViewsWithIds.put(R.id.tvFa, 15);
        sViewsWithIds.put(R.id.rcvProgress, 16);
        sViewsWithIds.put(R.id.llApplyContent, 17);
        sViewsWithIds.put(R.id.etContent, 18);
        sViewsWithIds.put(R.id.imageContent, 19);
        sViewsWithIds.put(R.id.imageDel, 20);
        sViewsWithIds.put(R.id.llApply, 21);
        sViewsWithIds.put(R.id.tvRefuse, 22);
        sViewsWithIds.put(R.id.tvAgree, 23);
        sViewsWithIds.put(R.id.llComment, 24);
        sViewsWithIds.put(R.id.tvComment, 25);
    }
    /**
     * Slot 0 of the bindings array, which is the layout root itself.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1; executeBindings passes it to setInvisible with true while the bean is null.
     */
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * This text view and the eight after it take one label-prefixed bean value each; their slots 2
     * to 10 come from layout tags.
     */
    @NonNull
    private final android.widget.TextView invoiceText;
    @NonNull
    private final android.widget.TextView projectNameText;
    @NonNull
    private final android.widget.TextView createTimeText;
    @NonNull
    private final android.widget.TextView applyIdText;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView totalInvoiceText;
    @NonNull
    private final android.widget.TextView payText;
    @NonNull
    private final android.widget.TextView payObjectText;
    @NonNull
    private final android.widget.TextView payTypeText;

    /**
     * Starts as -1 so every bit is set and hasPendingBindings reports true from the moment the
     * object exists. Bit 0x1 means the bean changed and bit 0x2 means a full refresh.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 26-slot array, sized to hold the
     * highest slot, 25.
     */
    public ActivityApplyShuiWuDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The casts assume the inflated layout matches these slots. A view of another class at a slot
     * fails here with ClassCastException.
     */
    private ActivityApplyShuiWuDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable local fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[24]
                , (com.talnodor.martian.ui.widget.navigationbar.NavigationBar) bindings[11]
                , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[13]
                , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[14]
                , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[16]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[12]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free for
        // other use; each field below does the same.
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.invoiceText = (android.widget.TextView) bindings[10];
        this.invoiceText.setTag(null);
        this.projectNameText = (android.widget.TextView) bindings[2];
        this.projectNameText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.applyIdText = (android.widget.TextView) bindings[4];
        this.applyIdText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[5];
        this.contentText.setTag(null);
        this.totalInvoiceText = (android.widget.TextView) bindings[6];
        this.totalInvoiceText.setTag(null);
        this.payText = (android.widget.TextView) bindings[7];
        this.payText.setTag(null);
        this.payObjectText = (android.widget.TextView) bindings[8];
        this.payObjectText.setTag(null);
        this.payTypeText = (android.widget.TextView) bindings[9];
        this.payTypeText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Called last so that every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the initial -1 becomes just 0x2. executeBindings
                // tests the mask 0x3, so this bit alone rebinds every view.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for the next frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it comes from the setter or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id this layout accepts. Any other id returns false and leaves the
        // binding untouched. A non-null value of another type fails the cast with
        // ClassCastException, while null is accepted.
        if (13 == variableId) {
            setShuiWuBean((com.talnolio.mobile.android.bean.ShuiWuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShuiWuBean(@Nullable com.talnolio.mobile.android.bean.ShuiWuBean Data) {
        // The field is written before the bit is set, so a binding pass that sees the bit also
        // sees the new bean.
        this.shuiWuBean = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for id 13, then queues a rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A setter that runs during the rest of
            // this pass sets fresh bits, and those bits trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shuiWuBeanPayObject = null;
        java.lang.String shuiWuBeanInvoice = null;
        // The field is read once into a local, so every getter below and the null check use the
        // same bean even if the setter runs meanwhile.
        com.talnolio.mobile.android.bean.ShuiWuBean shuiWuBean = this.shuiWuBean;
        java.lang.String stringShuiWuBeanPayObject1 = null;
        java.lang.String shuiWuBeanContent = null;
        java.lang.String stringShuiWuBeanInvoice1 = null;
        java.lang.String shuiWuBeanContent1 = null;
        java.lang.String stringShuiWuBeanTotalInvoiceAmount1 = null;
        java.lang.String shuiWuBeanTotalInvoiceAmount = null;
        java.lang.String stringShuiWuBeanPay1 = null;
        java.lang.String shuiWuBeanPay = null;
        java.lang.String shuiWuBeanApplyId = null;
        java.lang.String stringShuiWuBeanApplyId1 = null;
        java.lang.String shuiWuBeanPayType = null;
        java.lang.String stringShuiWuBeanPayType1 = null;
        java.lang.String shuiWuBeanProjectName = null;
        java.lang.String stringShuiWuBeanProjectName1 = null;
        java.lang.String shuiWuBeanCreateTime = null;
        java.lang.String stringShuiWuBeanCreateTime1 = null;
        boolean shuiWuBeanNull = false;

        // The mask 0x3 matches both a bean change and a full refresh. With only one variable, both
        // cases recompute everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every value stays null and flows unchanged into the
                // concatenations below.
                if (shuiWuBean != null) {
                    // read shuiWuBean.payObject
                    shuiWuBeanPayObject = shuiWuBean.getPayObject();
                    // read shuiWuBean.invoice
                    shuiWuBeanInvoice = shuiWuBean.getInvoice();
                    // read shuiWuBean.content
                    shuiWuBeanContent = shuiWuBean.getContent();
                    // read shuiWuBean.totalInvoiceAmount
                    shuiWuBeanTotalInvoiceAmount = shuiWuBean.getTotalInvoiceAmount();
                    // read shuiWuBean.pay
                    shuiWuBeanPay = shuiWuBean.getPay();
                    // read shuiWuBean.applyId
                    shuiWuBeanApplyId = shuiWuBean.getApplyId();
                    // read shuiWuBean.payType
                    shuiWuBeanPayType = shuiWuBean.getPayType();
                    // read shuiWuBean.projectName
                    shuiWuBeanProjectName = shuiWuBean.getProjectName();
                    // read shuiWuBean.createTime
                    shuiWuBeanCreateTime = shuiWuBean.getCreateTime();
                }


                // read "支付对象：" + shuiWuBean.payObject
                stringShuiWuBeanPayObject1 = "支付对象：" + shuiWuBeanPayObject;
                // read "发票情况：" + shuiWuBean.invoice
                stringShuiWuBeanInvoice1 = "发票情况：" + shuiWuBeanInvoice;
                // read "付款事由：" + shuiWuBean.content
                shuiWuBeanContent1 = "付款事由：";
                // Java string concatenation turns a null operand into the text "null", so a null
                // bean or null content gives the label followed by "null". Every other label in
                // this block behaves the same way.
                shuiWuBeanContent1 = shuiWuBeanContent1 + shuiWuBeanContent;
                // read "发票总额：" + shuiWuBean.totalInvoiceAmount
                stringShuiWuBeanTotalInvoiceAmount1 = "发票总额：" + shuiWuBeanTotalInvoiceAmount;
                // read "本次支付：" + shuiWuBean.pay
                stringShuiWuBeanPay1 = "本次支付：" + shuiWuBeanPay;
                // read "申请编号：" + shuiWuBean.applyId
                stringShuiWuBeanApplyId1 = "申请编号：" + shuiWuBeanApplyId;
                // read "付款方式：" + shuiWuBean.payType
                stringShuiWuBeanPayType1 = "付款方式：" + shuiWuBeanPayType;
                // read "项目名称：" + shuiWuBean.projectName
                stringShuiWuBeanProjectName1 = "项目名称：" + shuiWuBeanProjectName;
                // read "申请时间：" + shuiWuBean.createTime
                stringShuiWuBeanCreateTime1 = "申请时间：" + shuiWuBeanCreateTime;


            // read (shuiWuBean) == (null)
            shuiWuBeanNull = (shuiWuBean) == (null);
        }
        // Uses the same mask as the compute step, so views are written only in a pass where their
        // values were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // Receives true exactly when the bean is null, which is also when the texts below
                // hold "null" after their labels.
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.setInvisible(this.scrollView, shuiWuBeanNull);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.invoiceText, stringShuiWuBeanInvoice1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.projectNameText, stringShuiWuBeanProjectName1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.createTimeText, stringShuiWuBeanCreateTime1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.applyIdText, stringShuiWuBeanApplyId1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.contentText, shuiWuBeanContent1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.totalInvoiceText, stringShuiWuBeanTotalInvoiceAmount1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.payText, stringShuiWuBeanPay1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.payObjectText, stringShuiWuBeanPayObject1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.payTypeText, stringShuiWuBeanPayType1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): shuiWuBean
        flag 1 (0x2L): null
    flag mapping end*/
}
