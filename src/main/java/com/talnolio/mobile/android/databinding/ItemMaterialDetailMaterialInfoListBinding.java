/*
 * Declares one view reference, the MyRecyclerView field imageList, and the bindable material
 * detail entry for the item_material_detail_material_info_list layout, with setMaterialDetail left
 * to a subclass. The static inflate and bind methods route through ViewDataBinding with that
 * layout id, and the short overloads supply DataBindingUtil's default component.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterApplyDetail;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public abstract class ItemMaterialDetailMaterialInfoListBinding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerView imageList;

  /**
   * Its type is the detail-list bean nested two levels inside MaterApplyDetail; it stays null
   * until assigned, and getMaterialDetail returns it unchanged.
   */
  @Bindable
  protected MaterApplyDetail.ProjectMaterialApplyJsonListBean.ProjectMateApplyDetailListBean mMaterialDetail;

  /**
   * Only stores imageList and forwards the component, root and local field count to
   * ViewDataBinding.
   */
  protected ItemMaterialDetailMaterialInfoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyRecyclerView imageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageList = imageList;
  }

  /**
   * getMaterialDetail returns mMaterialDetail, so an implementation has to store the bean there
   * for the getter to see it.
   */
  public abstract void setMaterialDetail(@Nullable MaterApplyDetail.ProjectMaterialApplyJsonListBean.ProjectMateApplyDetailListBean materialDetail);

  @Nullable
  public MaterApplyDetail.ProjectMaterialApplyJsonListBean.ProjectMateApplyDetailListBean getMaterialDetail(
      ) {
    return mMaterialDetail;
  }

  @NonNull
  public static ItemMaterialDetailMaterialInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMaterialDetailMaterialInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMaterialDetailMaterialInfoListBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMaterialDetailMaterialInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate variant ends here, passing this layout id to inflateInternal, which creates the
    // views and their binding.
    return ViewDataBinding.<ItemMaterialDetailMaterialInfoListBinding>inflateInternal(inflater, R.layout.item_material_detail_material_info_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMaterialDetailMaterialInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is not attached and the
    // caller places it.
    return ViewDataBinding.<ItemMaterialDetailMaterialInfoListBinding>inflateInternal(inflater, R.layout.item_material_detail_material_info_list, null, false, component);
  }

  @Deprecated
  public static ItemMaterialDetailMaterialInfoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (ItemMaterialDetailMaterialInfoListBinding)bind(component, view, R.layout.item_material_detail_material_info_list);
  }
}
