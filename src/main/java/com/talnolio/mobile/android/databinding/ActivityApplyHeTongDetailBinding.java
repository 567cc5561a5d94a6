/*
 * Shows one contract application's details. The constructor resolves 28 views from the root, hands
 * sixteen to the ApplyContractDetailBinding base and keeps twelve privately; setDetail stores an
 * HtDetailBean, sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits, builds ten label-prefixed strings from the bean's getters and writes them through
 * BindingAdaptersKt, along with the scroll view's visibility. Every read or write of the dirty
 * flags happens inside synchronized(this).
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.HtDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ActivityApplyHeTongDetailBinding extends ApplyContractDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view that has an id its slot in the mapBindings array, slots 12 to 27; slots 0 to
   * 11 hold the views this class binds, so 28 slots cover both groups.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.navigationBar, 12);
    sViewsWithIds.put(R.id.tvper, 13);
    sViewsWithIds.put(R.id.rcvHTAttachments, 14);
    sViewsWithIds.put(R.id.rcvPicture, 15);
    sViewsWithIds.put(R.id.tvFa, 16);
    sViewsWithIds.put(R.id.tvState, 17);
    sViewsWithIds.put(R.id.rcvProgress, 18);
    sViewsWithIds.put(R.id.llApplyContent, 19);
    sViewsWithIds.put(R.id.etContent, 20);
    sViewsWithIds.put(R.id.imageContent, 21);
    sViewsWithIds.put(R.id.imageDel, 22);
    sViewsWithIds.put(R.id.llApply, 23);
    sViewsWithIds.put(R.id.tvRefuse, 24);
    sViewsWithIds.put(R.id.tvAgree, 25);
    sViewsWithIds.put(R.id.llComment, 26);
    sViewsWithIds.put(R.id.tvComment, 27);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final ScrollView scrollView;

  @NonNull
  private final TextView opposingUnitManagerText;

  @NonNull
  private final TextView remarkText;

  @NonNull
  private final TextView projectNameText;

  @NonNull
  private final TextView createTimeText;

  @NonNull
  private final TextView applyTimeText;

  @NonNull
  private final TextView applyIdText;

  @NonNull
  private final TextView contractNumberText;

  @NonNull
  private final TextView ourUnitNameText;

  @NonNull
  private final TextView ourUnitManagerText;

  @NonNull
  private final TextView opposingUnitNameText;

  public ActivityApplyHeTongDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  /**
   * Each cast must line up with the base constructor's parameter order, e.g. slot 20 (etContent)
   * becomes contentEditText and slot 13 (tvper) becomes personText; a swap throws
   * ClassCastException or wires a view to the wrong field. The local field count is 0, so no
   * observable fields exist and onFieldChange has nothing to handle.
   */
  private ActivityApplyHeTongDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (EditText) bindings[20],
        (ImageView) bindings[21],
        (ImageView) bindings[22],
        (LinearLayout) bindings[23],
        (LinearLayout) bindings[19],
        (LinearLayout) bindings[26],
        (NavigationBar) bindings[12],
        (MyRecyclerView) bindings[14],
        (MyRecyclerView) bindings[15],
        (MyRecyclerView) bindings[18],
        (TextView) bindings[25],
        (TextView) bindings[27],
        (TextView) bindings[16],
        (TextView) bindings[24],
        (TextView) bindings[17],
        (TextView) bindings[13]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scrollView = (ScrollView) bindings[1];
    this.scrollView.setTag(null);
    this.opposingUnitManagerText = (TextView) bindings[10];
    this.opposingUnitManagerText.setTag(null);
    this.remarkText = (TextView) bindings[11];
    this.remarkText.setTag(null);
    this.projectNameText = (TextView) bindings[2];
    this.projectNameText.setTag(null);
    this.createTimeText = (TextView) bindings[3];
    this.createTimeText.setTag(null);
    this.applyTimeText = (TextView) bindings[4];
    this.applyTimeText.setTag(null);
    this.applyIdText = (TextView) bindings[5];
    this.applyIdText.setTag(null);
    this.contractNumberText = (TextView) bindings[6];
    this.contractNumberText.setTag(null);
    this.ourUnitNameText = (TextView) bindings[7];
    this.ourUnitNameText.setTag(null);
    this.ourUnitManagerText = (TextView) bindings[8];
    this.ourUnitManagerText.setTag(null);
    this.opposingUnitNameText = (TextView) bindings[9];
    this.opposingUnitNameText.setTag(null);
    // setRootTag stores this binding on the root view; invalidateAll comes last so the first
    // rebind sees every field assigned.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Overwrites all bits with 0x2 instead of OR-ing it in; because executeBindings masks with 0x3,
   * this bit alone rewrites every view even if setDetail was never called.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * True while any bit is set; executeBindings zeroes the flags, so this stays false until
   * setDetail or invalidateAll sets a bit again.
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
   * Only id 13 is accepted; any other id returns false and changes nothing. A value under id 13
   * that is not an HtDetailBean fails the cast with ClassCastException, while null passes and
   * clears the detail.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (13 == variableId) {
      setDetail((HtDetailBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The bean is stored before bit 0x1 is set, so the pass that sees the bit reads the new bean.
   * Two calls before a pass leave only the last bean and a single set bit.
   */
  @Override
  public void setDetail(@Nullable final HtDetailBean detail) {
    this.mDetail = detail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Taking and clearing the flags in one locked step means a setDetail that arrives during this
   * pass sets a fresh bit and earns another pass rather than being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    HtDetailBean detail = mDetail;
    boolean detailIsNull = false;
    String detailSealContent = null;
    // Both bits count: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are
    // written; with flags 0 the result is 0 and nothing is written.
    long detailDirty = dirtyFlags & 0x3L;
    String remarkString;
    String projectNameString;
    String applyTimeString;
    String applyIdString;
    String ourUnitManagerString;
    String createTimeString;
    String ourUnitNameString;
    String contractNumberString;
    String opposingUnitNameString;
    String opposingUnitManagerString;
    if (detailDirty != 0L) {
      String remark;
      String projectName;
      String ourUnit;
      String applyTime;
      String opposingUnit;
      String opposingUnitManager;
      String applyId;
      String ourUnitManager;
      String createTime;
      if (detail != null) {
        detailSealContent = detail.getSealContent();
        remark = detail.getRemark();
        projectName = detail.getProjectName();
        ourUnit = detail.getOurUnit();
        applyTime = detail.getApplyTime();
        opposingUnit = detail.getOpposingUnit();
        opposingUnitManager = detail.getOpposingUnitManager();
        applyId = detail.getApplyId();
        ourUnitManager = detail.getOurUnitManager();
        createTime = detail.getCreateTime();
      } else {
        remark = null;
        projectName = null;
        ourUnit = null;
        applyTime = null;
        opposingUnit = null;
        opposingUnitManager = null;
        applyId = null;
        ourUnitManager = null;
        createTime = null;
      }
      // detailIsNull stays false whenever a bean is set; it only drives the scroll view call
      // below.
      if (detail == null) {
        detailIsNull = true;
      }
      // Each text is a fixed label prefix plus one bean value, and contractNumberString takes
      // getSealContent. Java concatenation renders a null value as the text null, so with no bean
      // every text shows its label followed by null while the scroll view call gets true.
      contractNumberString = "\u5408\u540c\u7f16\u53f7\uff1a" + detailSealContent;
      remarkString = "\u5907\u6ce8\uff1a" + remark;
      projectNameString = "\u9879\u76ee\u540d\u79f0\uff1a" + projectName;
      ourUnitNameString = "\u6211\u65b9\u5355\u4f4d\u540d\u79f0\uff1a" + ourUnit;
      applyTimeString = "\u7b7e\u7ea6\u65e5\u671f\uff1a" + applyTime;
      opposingUnitNameString = "\u5bf9\u65b9\u5355\u4f4d\u540d\u79f0\uff1a" + opposingUnit;
      opposingUnitManagerString = "\u5bf9\u65b9\u5355\u4f4d\u8d1f\u8d23\u4eba\uff1a" + opposingUnitManager;
      applyIdString = "\u7533\u8bf7\u7f16\u53f7\uff1a" + applyId;
      ourUnitManagerString = "\u6211\u65b9\u8d1f\u8d23\u4eba\uff1a" + ourUnitManager;
      createTimeString = "\u7533\u8bf7\u65f6\u95f4\uff1a" + createTime;
    } else {
      remarkString = null;
      projectNameString = null;
      contractNumberString = null;
      applyTimeString = null;
      ourUnitNameString = null;
      opposingUnitNameString = null;
      applyIdString = null;
      ourUnitManagerString = null;
      createTimeString = null;
      opposingUnitManagerString = null;
    }
    if (detailDirty != 0L) {
      BindingAdaptersKt.setGone(scrollView, detailIsNull);
      BindingAdaptersKt.bindText(opposingUnitManagerText, opposingUnitManagerString);
      BindingAdaptersKt.bindText(remarkText, remarkString);
      BindingAdaptersKt.bindText(projectNameText, projectNameString);
      BindingAdaptersKt.bindText(createTimeText, createTimeString);
      BindingAdaptersKt.bindText(applyTimeText, applyTimeString);
      BindingAdaptersKt.bindText(applyIdText, applyIdString);
      BindingAdaptersKt.bindText(contractNumberText, contractNumberString);
      BindingAdaptersKt.bindText(ourUnitNameText, ourUnitNameString);
      BindingAdaptersKt.bindText(ourUnitManagerText, ourUnitManagerString);
      BindingAdaptersKt.bindText(opposingUnitNameText, opposingUnitNameString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): detail
      flag 1 (0x2L): null
    flag mapping end*/
}
