/*
 * Shows the detail of one supplier purchase application and lets the user approve or reject it, or
 * chase the pending approver. The launch intent supplies the application id, the mode and the
 * project name. The detail request fills the header, the approval progress list and the material
 * list. The progress data sets approveType and decides whether the approval panel is shown. The
 * submit call sends that type with the typed opinion and any uploaded image URL, then posts an
 * event and closes the screen.
 */
package com.talnolio.mobile.android.ui.material

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import core.module.net.http.HttpCallback
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.api.upload.UploadRequests
import com.talnolio.mobile.android.net.api.material.ProjectApi.approveApply
import com.talnolio.mobile.android.net.api.material.ProjectApi.querySupplierApproveDetail
import com.talnolio.mobile.android.net.api.material.ProjectApi.sendInform
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.SupplierApproveDetail
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.ActivitySupplierApproveDetailBinding2
import com.talnolio.mobile.android.databinding.CopyNameItemBinding
import com.talnolio.mobile.android.databinding.ItemImageListBinding
import com.talnolio.mobile.android.databinding.SupplierApproveDetailItemBinding
import com.talnolio.mobile.android.databinding.ItemSupplierApproveDetailMaterialListBinding
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnolio.mobile.android.utils.ImagePickerUtils
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.ActivityUtils
import com.talnodor.martian.utils.bitmap.BitmapUtils
import com.talnodor.martian.utils.event.EventPoster
import com.talnodor.martian.utils.FileUtils
import com.talnodor.martian.utils.ToastUtils
import com.talnodor.martian.utils.glide.GlideUtils
import com.talnodor.martian.utils.rxjava.Bean.Basebean
import com.talnodor.martian.utils.rxjava.Bean.HttpResult

/**
 * 供应商采购申请审批详情界面
 */
@NavigationBarConfig(
    titleText = "供应商采购审批详情",
    backgroundColor = R.color.white,
    titleColor = R.color.black,
    leftSrc = R.mipmap.image_back_row,
)
/**
 * Screen state lives in three fields. applyId identifies the application. mode chooses between
 * approving ("1") and following up. imageUrl holds the optional uploaded attachment and is sent
 * with the approval.
 */
class SupplierApproveDetailActivity :
    BaseBindingActivity<ActivitySupplierApproveDetailBinding2>() {

    /**
     * 申请列表id
     */
    private var applyId = ""

    /**
     * 模式（1审批）
     */
    private var mode = ""

    /**
     * 图片url
     */
    private var imageUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_supplier_approve_detail
    }

    override fun initView(savedInstanceState: Bundle?) {



        //设置沉浸式状态栏

        NavigationBarUtils.initNavigationBar(this,mBinding.navigationBar)
        StatusBarUtils.setLightMode(this,true)

        // The non-null assertion throws if the intent carries no "applyId" extra.
        applyId = intent.getStringExtra("applyId")!!

        // A missing "id" extra defaults to approval mode "1". Any other value is used as given,
        // and only "1" enables the approve/refuse panel.
        mode = if (intent.getStringExtra("id")==null){
            "1"
        }else{
            intent.getStringExtra("id")!!
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.apply {
            //审批通过
            tvAgree.setOnClickListener {
                // "1" and "2" are the approval result codes expected by submitApproval.
                submitApproval("1")
            }

            //审批拒绝
            tvRefuse.setOnClickListener {
                submitApproval("2")
            }
            imageContent.setOnClickListener {
                // The picked image comes back through onActivityResult, which uploads it.
                ImagePickerUtils.openImagePicker(this@SupplierApproveDetailActivity)
            }
            imageDel.setOnClickListener {
                // Removing the image clears imageUrl, so a later submit sends an empty image URL.
                imageDel.visibility = View.GONE
                imageContent.setImageResource(R.drawable.image_add_materil)
                imageUrl = ""
            }

        }
    }

    override fun onAfterInit() {
        super.onAfterInit()
        // The request runs asynchronously, so the project name below is set before the detail
        // arrives.
        loadDetail()
        mBinding.tvPname.text= "项目名称："+intent.getStringExtra("name")
    }

    /**
     * 加载详情数据
     */
    private fun loadDetail() {
        showLoading()
        // Uses the applyId read in initView; an empty id would still be sent as-is.
        querySupplierApproveDetail(applyId, object :
            HttpCallback<SupplierApproveDetail>() {
            override fun onNext(bean: SupplierApproveDetail) {
                dialogDismiss()
                mBinding.apply {
                    // The order header goes to the layout's data-binding variable, while the two
                    // lists get their own adapters.
                    setData(bean.supplierOrder)

                    setupProgressData(
                        bean.projectMaterialApproveRecordList, bean.copyUserName
                    )
                    setupMaterialInfo(bean.list)
                }
            }

            override fun onError(errorType: Int, message: String?) {
                // On failure only the loading dialog is closed, and the lists stay empty.
                dialogDismiss()
            }
        })
    }

    /**
     * 上传选择的图片
     */

    private fun uploadImage(path: String?) {
        showLoading()
        // The picked file is compressed with the limit 1024, saved as a new file, and that file is
        // uploaded.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024)), object : HttpCallback<UpLoadBean>() {
            override fun onNext(bean: UpLoadBean) {
                dialogDismiss()
                mBinding.apply {
                    GlideUtils.loadImage(mContext, bean.fileURL, R.drawable.image_task_photo_bg, imageContent)
                    // The server URL, not the local path, is kept for the approval request.
                    imageUrl = bean.fileURL
                    imageDel.visibility = View.VISIBLE
                }
            }

            override fun onError(code: Int, message: String) {
                dialogDismiss()
            }
        })
    }

    /**
     * 发起催办
     */
    private fun sendRemind(userId: String) {
        // Builds the reminder request for the given approver with a fixed type value. Nothing is
        // shown on success or failure, because InformCallback ignores both.
        val params: Map<String, Any?> = mutableMapOf(
            "applyId" to applyId,
            "type" to "领料",
            "userId" to userId
        )
        sendInform(params, InformCallback())
    }

    /**
     * 设置图片列表数据
     */
    private fun setupImageRecycler(rcImageList: RecyclerView, imgList: List<String>) {
        // Five columns with 5 spacing, and scrolling is disabled so the grid sits inside the outer
        // list row.
        rcImageList.grid(5, scrollEnabled = false).dividerSpace(5, DividerOrientation.GRID).setup {
            //注册布局
            addType<String>(R.layout.item_image_list)

            onBind {
                GlideUtils.loadImage(
                    context,
                    getModel<String>(),
                    R.mipmap.icon_error,
                    getBinding<ItemImageListBinding>().imageView
                )
            }
        }.models = imgList
    }

    /**
     * 设置物料信息数据
     */
    private fun setupMaterialInfo(list: List<SupplierApproveDetail.ListDTO>) {
        mBinding.rcvMaterialInfo.linear().setup {
            addType<SupplierApproveDetail.ListDTO>(R.layout.item_supplier_approve_detail_material_list)
            onBind {
                val binding = getBinding<ItemSupplierApproveDetailMaterialListBinding>()

                var imgList = mutableListOf<String>()


                // Each material has at most one picture, so its grid holds a one-element list or
                // is hidden.
                if (getModel<SupplierApproveDetail.ListDTO>().pic != null) {
                    binding.rcvImage.visibility = View.VISIBLE
                    imgList.add(getModel<SupplierApproveDetail.ListDTO>().pic)
                    setupImageRecycler(binding.rcvImage, imgList)
                } else {
                    binding.rcvImage.visibility = View.GONE
                }

                // Rows are striped: odd positions are grey and even ones white, e.g. the second
                // material (position 1) is grey.
                if (layoutPosition % 2 != 0) {
                    binding.root.setBackgroundColor(Color.parseColor("#F2F3F8"))
                } else {
                    binding.root.setBackgroundColor(Color.parseColor("#FFFFFF"))

                }
            }
        }.models = list
    }

    /**
     * 当前待审批记录的类型
     */
    private var approveType = 0

    /**
     * 设置审批进度数据
     */
    private fun setupProgressData(
        list: List<SupplierApproveDetail.ProjectMaterialApproveRecordList>?,
        userCopyName: String
    ) {
        // With no records, approveType stays 0 and the approval panel keeps its layout visibility.
        if (list.isNullOrEmpty()) {
            return
        }
        //查找当前为待审批的位置
        val approveIndex = list.indexOfFirst { it.managerStatus == 0 }
        if (approveIndex >= 0) {
            // The type of the pending step is sent on approval, except for the final step, which
            // sends -1. With three records, pending at index 1 gives that record's type and
            // pending at index 2 gives -1.
            approveType = if (approveIndex != list.size - 1) {
                list[approveIndex].type.toInt()
            } else {
                -1
            }
        }

        // The approve controls appear only in approval mode and only while some step is still
        // pending.
        mBinding.llApply.visibility = if (mode == "1" && approveIndex >= 0) View.VISIBLE else View.GONE
        mBinding.llApplyContent.visibility = if (mode == "1" && approveIndex >= 0) View.VISIBLE else View.GONE

        // Progress records come first, then the copy-to names string as one last row. Adapter
        // positions 0..size-1 therefore match list indices, which the approveIndex check below
        // relies on.
        val finalData = mutableListOf<Any>()
        finalData.addAll(list)
        finalData.add(userCopyName)
        mBinding.rcvProgress.linear().setup {

            addType<SupplierApproveDetail.ProjectMaterialApproveRecordList>(R.layout.item_supplier_apply_detail_progress)
            addType<String>(R.layout.item_copys)

            onBind {
                when (itemViewType) {
                    R.layout.item_supplier_apply_detail_progress -> {
                        val binding = getBinding<SupplierApproveDetailItemBinding>()
                        //当前待审批的记录可催办
                        binding.tvRush.visibility =
                            if (mode != "1" && layoutPosition == approveIndex) View.VISIBLE else View.GONE
                    }
                    R.layout.item_copys -> {
                        val binding = getBinding<CopyNameItemBinding>()
                        binding.setText(getModel<String>())
                    }
                }

            }
            //发起催办
            onClick(R.id.tvRush) {
                // The reminder goes to the manager of the tapped record.
                sendRemind(getModel<SupplierApproveDetail.ProjectMaterialApproveRecordList>().managerId)
            }
            //打电话
            onClick(R.id.ivPhone) {
                val tel = getModel<SupplierApproveDetail.ProjectMaterialApproveRecordList>().managerPhone
                // With an empty phone number the tap does nothing, and a number opens the dialer
                // without calling.
                if (!tel.isNullOrEmpty()) {
                    val path = "tel:" + tel
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(path)))
                }
            }
            // Image taps are handled by ManagerImageClick, which reads the record from the holder.
            onClick(R.id.ivImage, block = ManagerImageClick::openImage)
        }.models = finalData
    }

    /**
     * 提交审批结果
     *
     * @param approved "1"通过，"2"拒绝
     */
    private fun submitApproval(approved: String) {
        // A blank or whitespace-only opinion is rejected before any request is sent.
        val etContent = mBinding.etContent.text.toString().trim()
        if (etContent.isEmpty()) {
            ToastUtils.show("请输入审批意见")
            return
        }

        // approveType comes from the last setupProgressData run, and imageUrl is empty when no
        // image was uploaded.
        approveApply(applyId, approved, approveType.toString(), etContent, imageUrl,
            object : HttpCallback<HttpResult<*>>() {
                override fun onNext(bean: HttpResult<*>?) {
                    dialogDismiss()
                    // An event with code 100 is posted before the screen closes, so screens
                    // subscribed to EventPoster can react.
                    val basebean= Basebean()
                    basebean.code=100
                    EventPoster.post(basebean)
                    finish()
                }

                override fun onError(code: Int, message: String) {
                    dialogDismiss()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying picked items are handled, and other result codes are ignored
        // silently.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Items arriving with no data or under another request code produce the "no data"
            // toast.
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS)
                        as ArrayList<ImageItem>?
                if (images != null && !images.isEmpty()) {
                    // Only the first picked image is used and copied to a .jpg path before upload.
                    val resultPath =
                        FileUtils.getPathFromUri(baseContext, images[0].uri, ".jpg")
                    uploadImage(resultPath)
                }
            } else {
                ToastUtils.show("没有数据")
            }
        }
    }

    /**
     * 催办请求回调
     */
    private class InformCallback : HttpCallback<HttpResult<*>>() {
        /**
         * The reminder response is discarded on success.
         */
        override fun onNext(bean: HttpResult<*>?) {
        }

        override fun onError(code: Int, message: String?) {
        }
    }

    /**
     * Opens the approver's image in ScanImageActivity, passing the record's managerUrl as the
     * "path" extra. openImage matches the adapter click-block signature, and position is unused
     * because the holder supplies the model.
     */
    object ManagerImageClick {

        private fun putImagePath(model: SupplierApproveDetail.ProjectMaterialApproveRecordList, intent: Intent) {
            intent.putExtra("path", model.managerUrl)
        }


        fun openImage(holder: BindingAdapter.BindingViewHolder, position: Int) {
            val project = holder.getModel<SupplierApproveDetail.ProjectMaterialApproveRecordList>()
            ActivityUtils.startActivity(ScanImageActivity::class.java) {
                putImagePath(project, it)
            }
        }

    }
}
