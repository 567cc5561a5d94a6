package com.talnolio.mobile.android.ui.wage

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.api.payment.ProjectApi
import com.talnolio.mobile.android.api.upload.UploadRequests
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.AttachmentsBean
import com.talnolio.mobile.android.bean.FaPiaoBean
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.ApplyFaPiaoDetailBinding
import com.talnolio.mobile.android.databinding.ContractWageApplyProgressBinding
import com.talnolio.mobile.android.databinding.ItemContractWageApplyProgressCommentBinding
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity
import com.talnolio.mobile.android.utils.ImagePickerUtils
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.talnolio.mobile.android.utils.widget.MyRecyclerView
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.FileUtils
import com.talnodor.martian.utils.ToastUtils
import com.talnodor.martian.utils.bitmap.BitmapUtils
import com.talnodor.martian.utils.event.EventPoster
import com.talnodor.martian.utils.glide.GlideUtils
import com.talnodor.martian.utils.rxjava.Bean.Basebean
import com.talnodor.martian.utils.rxjava.Bean.HttpResult
import core.module.net.http.HttpCallback

/**
 * 开票审批详情: the application of "applyId" with its approval progress. With id "1" the viewer is
 * the pending approver and approves or refuses with an opinion and a photo; otherwise the pending
 * node can be reminded and a comment added.
 */
@NavigationBarConfig(
    titleText = "开票审批详情",
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row,
    titleColor = R.color.black
)
class ApplyFaPiaoDetailActivity : BaseBindingActivity<ApplyFaPiaoDetailBinding>() {

    private var applyId = ""

    private var id = "" //1，申请，2，查看

    private var imageUrl = ""

    /**
     * Sent as "type" when submitting: the type of the first pending approval node, -1 when it is
     * the last one.
     */
    private var type = -1

    private var copyNames = ""

    override fun getLayoutId() = R.layout.activity_apply_fa_piao_detail

    override fun initView(savedInstanceState: Bundle?) {
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
        applyId = intent.getStringExtra("applyId") ?: ""
        id = intent.getStringExtra("id") ?: "1"
    }

    override fun onAfterInit() {
        super.onAfterInit()
        loadApplyDetail()
    }

    override fun initListener() {
        super.initListener()
        mBinding.tvAgree.setOnClickListener { submitApproval("1") }
        mBinding.tvRefuse.setOnClickListener { submitApproval("2") }
        mBinding.imageContent.setOnClickListener { ImagePickerUtils.openImagePicker(this) }
        mBinding.imageDel.setOnClickListener {
            it.visibility = View.GONE
            mBinding.imageContent.setImageResource(R.drawable.image_add_materil)
            imageUrl = ""
        }
        mBinding.tvComment.setOnClickListener {
            val intent = Intent()
            intent.setClass(mContext, ApproveCommentActivity::class.java)
            intent.putExtra("applyId", applyId)
            startActivityForResult(intent, 20000)
        }
    }

    /**
     * 加载申请详情
     */
    private fun loadApplyDetail() {
        showLoading()
        ProjectApi.loadInvoice(
            applyId,
            object : HttpCallback<FaPiaoBean>() {
                override fun onError(code: Int, message: String?) {
                    dialogDismiss()
                }

                override fun onNext(bean: FaPiaoBean) {
                    dialogDismiss()
                    mBinding.setFaPiao(bean)
                    copyNames = bean.copyUserName ?: ""
                    mBinding.tvFa.text = "发起人：" + (bean.creatorName ?: "")
                    mBinding.tvPer.text = "抄送人：" + copyNames
                    setImage(bean.imgUrl)
                    setAttachmentsData(bean.fileUrl)
                    loadProgress()
                }
            }
        )
    }

    /**
     * 审批进度
     */
    private fun loadProgress() {
        ProjectApi.loadContractApproveRecords(
            applyId,
            object : HttpCallback<List<ContractWageDetailBean.ProjectApproveRecordListBean>>() {
                override fun onError(code: Int, message: String?) {
                }

                override fun onNext(list: List<ContractWageDetailBean.ProjectApproveRecordListBean>) {
                    setProgressData(list, if (copyNames.isEmpty()) "空" else copyNames)
                }
            }
        )
    }

    private fun setProgressData(
        recordList: List<ContractWageDetailBean.ProjectApproveRecordListBean>?,
        copyNames: String
    ) {
        if (recordList.isNullOrEmpty()) return
        val list = recordList.filter {
            it.type != 99
        }
        // 第一个未审批的节点
        val index = list.indexOfFirst {
            it.managerStatus == 0
        }
        if (index >= 0) {
            type = if (index != list.size - 1) {
                list[index].type
            } else {
                -1
            }
        }
        mBinding.tvState.text = when {
            list.any { it.managerStatus == 2 } -> "已拒绝"
            index >= 0 -> "审批中"
            else -> "已通过"
        }
        mBinding.llApply.visibility =
            if (id == "1" && index >= 0) View.VISIBLE else View.GONE
        mBinding.llApplyContent.visibility =
            if (id == "1" && index >= 0) View.VISIBLE else View.GONE
        mBinding.llComment.visibility = if (id == "1") View.GONE else View.VISIBLE

        val list1: MutableList<Any> = ArrayList()
        list1.addAll(recordList)
        list1.add(copyNames)
        mBinding.rcvProgress.linear().setup {
            addType<ContractWageDetailBean.ProjectApproveRecordListBean>(ProgressLayoutSelector)
            addType<String>(R.layout.item_copys)
            onBind(ProgressItemBinder(this@ApplyFaPiaoDetailActivity, recordList.indexOfFirst { it.type != 99 && it.managerStatus == 0 }))
            onClick(R.id.tvRush, block = ManagerClickListener(this@ApplyFaPiaoDetailActivity))
            onClick(R.id.ivPhone, block = CallPhoneClick(this@ApplyFaPiaoDetailActivity))
            onClick(R.id.ivImage, block = ManagerImagePreviewClickHandler)
        }.models = list1
    }

    //发送消息
    fun remindApprover(managerId: Int) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["applyId"] = applyId
        map["type"] = "开票申请"
        map["userId"] = managerId
        com.talnolio.mobile.android.net.api.material.ProjectApi.sendInform(
            map,
            object : HttpCallback<HttpResult<*>?>() {
                override fun onError(code: Int, message: String?) {
                    dialogDismiss()
                }

                override fun onNext(baseResultEntity: HttpResult<*>?) {
                    ToastUtils.show(baseResultEntity?.msg ?: "")
                    dialogDismiss()
                }
            }
        )
    }

    /**
     * The attachments of a comment record (a JSON list of AttachmentsBean).
     */
    fun showManagerComment(rcvAttachments: MyRecyclerView, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            val type = AttachmentListTypeToken().type
            val list = Gson().fromJson<List<AttachmentsBean>>(url, type)
            rcvAttachments.linear().setup {
                addType<AttachmentsBean>(R.layout.item_attachments_list)
                onClick(R.id.item, block = AttachmentClick(this@ApplyFaPiaoDetailActivity))
            }.models = list
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置附件列表
     */
    private fun setAttachmentsData(attachmentStr: String?) {
        if (attachmentStr.isNullOrEmpty()) return
        try {
            val type = AttachmentListTypeToken().type
            val fileList: List<AttachmentsBean> = Gson().fromJson(attachmentStr, type)
            mBinding.rcvHTAttachments.linear().setup {
                addType<AttachmentsBean>(R.layout.item_attachments_list)
                onClick(R.id.item, block = AttachmentClickListener(this@ApplyFaPiaoDetailActivity))
            }.models = fileList
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("json解析异常")
        }
    }

    /**
     * Images (comma separated urls) in a five-column grid.
     */
    private fun setImage(urls: String?) {
        if (urls.isNullOrEmpty()) return
        // imgUrl holds the invoice form's JSON list of {url, fileName, fileType}; plain comma
        // separated urls are read too.
        val images: List<AttachmentsBean> = try {
            JsonParser.parseString(urls).asJsonArray.map {
                val photo = it.asJsonObject
                val bean = AttachmentsBean()
                bean.fileUrl = photo.get("url").asString
                bean.fileType = photo.get("fileType")?.asString
                bean
            }
        } catch (e: Exception) {
            urls.split(",").filter { it.isNotEmpty() }.map {
                val bean = AttachmentsBean()
                bean.fileUrl = it
                bean.fileType = "jpg"
                bean
            }
        }
        mBinding.rcvPicture.grid(5, scrollEnabled = false).dividerSpace(5, DividerOrientation.GRID).setup {
            addType<AttachmentsBean>(R.layout.item_attachments_list)
            onClick(R.id.item, block = PictureClickListener(this@ApplyFaPiaoDetailActivity))
        }.models = images
    }

    fun showAttachment(model: AttachmentsBean) = DocumentDetailActivity.open(this, model)

    /**
     * 通过或者不通过
     */
    private fun submitApproval(submitType: String) {
        val text = mBinding.etContent.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtils.show("请输入审批意见")
            return
        }
        showLoading()
        val params = mutableMapOf<String, Any>()
        params["applyId"] = applyId
        params["managerStatus"] = submitType
        params["managerReason"] = text
        params["managerUrl"] = imageUrl
        params["type"] = type
        ProjectApi.submitApplyData(
            params,
            object : HttpCallback<HttpResult<*>>() {
                override fun onError(code: Int, s: String) {
                    dialogDismiss()
                }

                override fun onNext(o: HttpResult<*>?) {
                    dialogDismiss()
                    val basebean = Basebean()
                    basebean.code = 100
                    EventPoster.post(basebean)
                    finishWithFadeAnimation()
                }
            }
        )
    }

    //上传图片
    private fun uploadImage(path: String) {
        showLoading()
        val file = BitmapUtils.compressImage(path, 1024)
        val imagePath = FileUtils.saveBitmap(this, file)
        UploadRequests.uploadFile(imagePath, object : HttpCallback<UpLoadBean>() {
            override fun onNext(upLoadBean: UpLoadBean) {
                dialogDismiss()
                GlideUtils.loadImage(mContext, upLoadBean.fileURL, R.drawable.image_task_photo_bg, mBinding.imageContent)
                imageUrl = upLoadBean.fileURL
                mBinding.imageDel.visibility = View.VISIBLE
            }

            override fun onError(errorCode: Int, message: String) {
                dialogDismiss()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                //添加图片返回
                @Suppress("UNCHECKED_CAST")
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                if (!images.isNullOrEmpty()) {
                    val imagePath = FileUtils.getPathFromUri(mContext, images[0].uri, ".jpg")
                    uploadImage(imagePath)
                }
            } else {
                ToastUtils.show("没有数据")
            }
        } else if (requestCode == 20000 && resultCode == RESULT_OK) {
            // 评论返回后刷新详情
            loadApplyDetail()
        }
    }

    val applyStatus: String
        get() = id

    /**
     * Binds progress rows by view type; position is fixed when the binder is created, so a new binder
     * is needed when it changes.
     */
    private class ProgressItemBinder(
        private val activity: ApplyFaPiaoDetailActivity,
        private val position: Int
    ) : (BindingAdapter.BindingViewHolder) -> Unit {
        fun bindProgressItem(holder: BindingAdapter.BindingViewHolder) {
            when {
                holder.itemViewType == R.layout.item_contract_wage_apply_detail_progress -> {
                    val binding: ContractWageApplyProgressBinding = holder.getBinding()
                    // The rush button is shown only on the record at the given position
                    val show = activity.applyStatus == "2" && position >= 0 && position == holder.modelPosition
                    binding.tvRush.visibility = if (show) View.VISIBLE else View.GONE
                }
                // Comment rows show the manager's attachments from managerUrl in the nested list.
                holder.itemViewType == R.layout.item_contract_wage_apply_progress_comment -> {
                    val model = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
                    val binding: ItemContractWageApplyProgressCommentBinding = holder.getBinding()
                    activity.showManagerComment(binding.attachmentList, model.managerUrl)
                }
            }
        }

        override fun invoke(p1: BindingAdapter.BindingViewHolder) {
            bindProgressItem(p1)
        }
    }

    /**
     * Item click handler that hands the bound AttachmentsBean to the activity; the position argument
     * is unused.
     */
    private class AttachmentClickListener(
        private val activity: ApplyFaPiaoDetailActivity
    ) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
        fun onAttachmentClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
            // getModel assumes the item bound to this holder is an AttachmentsBean.
            activity.showAttachment(holder.getModel<AttachmentsBean>())
        }

        override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
            onAttachmentClick(p1, p2)
        }
    }

    /**
     * Item click handler that hands the bound AttachmentsBean to the activity; the position argument
     * is unused.
     */
    private class PictureClickListener(
        private val activity: ApplyFaPiaoDetailActivity
    ) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
        fun onPictureClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
            // getModel assumes the item bound to this holder is an AttachmentsBean.
            activity.showAttachment(holder.getModel<AttachmentsBean>())
        }

        override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
            onPictureClick(p1, p2)
        }
    }
}
