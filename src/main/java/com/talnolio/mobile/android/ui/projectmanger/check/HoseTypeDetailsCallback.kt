/*
 * Turns the hose-type details response into rows for the attachment recycler and sets which
 * approval panels show. Construct rows, the head row, approval records and copy names are appended
 * to the given list in that order. The first record with managerStatus 0 sets the activity's
 * currentPosition and, together with applyStatus, the panel visibility.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean
import com.talnolio.mobile.android.bean.MaterialPersonBean
import com.talnolio.mobile.android.ui.projectmanger.check.HoseTypeApproveActivity.ProgressLayoutSelector
import core.module.net.http.HttpCallback

class HoseTypeDetailsCallback(
	private val activity: HoseTypeApproveActivity,
	private val list: MutableList<Any?>
) :
	HttpCallback<HoseTypeApproveDetailsHeadBean>() {
	override fun onNext(data: HoseTypeApproveDetailsHeadBean?) {
		activity.mBinding.headBean = data
		// Creator name and phone are copied from detailBean, so it must be bound before this runs
		// or both become null.
		activity.mBinding.headBean?.createName = activity.mBinding.detailBean?.createName
		activity.mBinding.headBean?.applyPhone = activity.mBinding.detailBean?.applyPhone
		// Number of construct rows appended here, passed on to the item binder.
		var count = 0
		if (data != null) {
			val constructList = data.houseTypeConstructList
			if (!constructList.isNullOrEmpty()) {
				list.addAll(constructList)
				count += constructList.size
			}
		}
		//表头
		list += activity.mBinding.headBean
		val detailsList = activity.mBinding.detailBean?.projectApproveRecordList
		if (!detailsList.isNullOrEmpty()) {
			list.addAll(detailsList)
		}
		//抄送人列表
		activity.mBinding.detailBean?.copyNames?.let { list += it }
		// Treated as empty when detailsBean or its record list is null, as the lines above treat both
		// as nullable.
		val recordList = activity.mBinding.detailBean?.projectApproveRecordList.orEmpty()
		//筛选出当前的位置
		val currentPosition = recordList.indexOfFirst { it?.managerStatus == 0 }
		// If no record is pending, activity.currentPosition keeps its previous value.
		if (currentPosition >= 0) {
			// For example, with three records a pending one at index 2 gives -1, while one at
			// index 0 gives that record's type, or 0 when the type is null.
			activity.currentPosition = if (currentPosition == recordList.size - 1) -1 else recordList[currentPosition]?.type ?: 0
		}
		val editable = activity.applyStatus == "1"
		// Apply panels need applyStatus "1" and a pending record.
		activity.mBinding.applyLayout.visibility = if (editable && currentPosition >= 0) View.VISIBLE else View.GONE
		activity.mBinding.applyContentLayout.visibility = if (editable && currentPosition >= 0) View.VISIBLE else View.GONE
		activity.mBinding.commentLayout.visibility = if (editable) View.GONE else View.VISIBLE

		activity.mBinding.attachmentRecycler.linear().setup {

			addType<HoseTypeApproveDetailsHeadBean.HouseTypeConstruct>(R.layout.adapter_hosetype_process_name)
			addType<HoseTypeApproveDetailsHeadBean>(R.layout.adapter_hosetype_process_name2)
			addType<MaterialPersonBean>(ProgressLayoutSelector)
			addType<String>(R.layout.item_copys)
			onBind(ProgressItemBinder(count, activity, currentPosition))
			R.id.tvRush.onClick(ManagerClickListener(activity))
			R.id.ivPhone.onClick(PhoneClickListener(activity))
			R.id.ivImage.onClick(ScanImageClickListener)
		}.models = list
	}

	override fun onError(code: Int, message: String?) {}
}
