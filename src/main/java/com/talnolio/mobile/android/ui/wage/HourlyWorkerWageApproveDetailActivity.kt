/*
 * Shows one hourly-wage approval request and lets the current approver approve or reject it with
 * an opinion and an optional uploaded image. The screen starts by reading applyId, applyType and
 * id from the intent, and then loadDetail fetches the detail bean and fills the person list, image
 * grid, attachment list and approval-progress list. setProgressData decides from the records
 * whether approval controls are visible and sets the type field. submitApprove later sends that
 * type, together with imageUrl, which is set by uploadImage and cleared by clearImage. Returning
 * from the picker triggers an upload, and returning OK from the comment screen reloads the detail.
 */
package com.talnolio.mobile.android.ui.wage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.api.payment.ProjectApi
import com.talnolio.mobile.android.api.upload.UploadRequests
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.AttachmentsBean
import com.talnolio.mobile.android.bean.HourlyWageDetailBean
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.HourlyWageApproveDetailBinding
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnolio.mobile.android.utils.ImagePickerUtils
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.talnolio.mobile.android.utils.widget.MyRecyclerView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.ActivityUtils
import com.talnodor.martian.utils.FileUtils
import com.talnodor.martian.utils.ToastUtils
import com.talnodor.martian.utils.bitmap.BitmapUtils
import com.talnodor.martian.utils.event.EventPoster
import com.talnodor.martian.utils.glide.GlideUtils
import com.talnodor.martian.utils.rxjava.Bean.Basebean
import com.talnodor.martian.utils.rxjava.Bean.HttpResult
import core.module.net.http.HttpCallback

/**
 * desc ：点工工资审批详情
 */
@NavigationBarConfig(
    titleColor = R.color.black,
    backgroundColor = R.color.white,
    titleText = "点工工资审批详情",
    leftSrc = R.mipmap.image_back_row
)
class HourlyWorkerWageApproveDetailActivity : BaseBindingActivity<HourlyWageApproveDetailBinding>() {

    private var applyId = ""
    private var applyType = ""

    /**
     * 当前审批节点的类型，最后一个节点时为 -1
     */
    private var type = -1

    /**
     * Defaults to "1" when the extra is missing, and the approval controls are shown only while it
     * equals "1".
     */
    var id = ""

    /**
     * URL of the uploaded approval image, sent as managerUrl. It holds the upload result, is
     * emptied by clearImage, and stays empty if no image was uploaded.
     */
    private var imageUrl = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_hourly_worker_wage_approve_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)

        applyId = intent.getStringExtra("applyId") ?: ""
        applyType = intent.getStringExtra("applyType") ?: ""
        // The intent values are read here, before onAfterInit runs loadDetail, because the request
        // needs applyId.
        id = intent.getStringExtra("id") ?: "1"
    }

    override fun onAfterInit() {
        super.onAfterInit()
        loadDetail()
        mBinding.tvPname.text = "项目名称：" + intent.getStringExtra("name")
    }

    override fun initListener() {
        super.initListener()
        mBinding.tvAgree.setOnClickListener {
            approveClick(it)
        }
        mBinding.tvRefuse.setOnClickListener {
            rejectClick(it)
        }
        mBinding.imageContent.setOnClickListener {
            pickImage(it)
        }
        mBinding.imageDel.setOnClickListener {
            clearImage(it)
        }

        mBinding.tvComment.setOnClickListener {
            openComment(it)
        }
    }

    private fun loadDetail() {
        showLoading()
        // Both callbacks dismiss the loading dialog opened above, and on error the screen keeps
        // whatever it showed before.
        ProjectApi.loadHourlyWageDetail(applyId, object : HttpCallback<HourlyWageDetailBean>() {
            override fun onError(code: Int, message: String?) {
                dialogDismiss()
            }

            override fun onNext(bean: HourlyWageDetailBean) {
                dialogDismiss()

                // applyType from the intent is copied onto the bean before binding, so the layout
                // can read it from hourlyWageDetail.
                bean.applyType = applyType
                mBinding.hourlyWageDetail = bean

                //设置人员信息
                setPersonData(bean.resultList)
                // The copy-recipient names fall back to the text "空" when copyNames is null, so
                // the progress list always ends with one copy row.
                setProgressData(bean.projectApproveRecordList, bean.copyNames ?: "空")
                if (!bean.resultList.isNullOrEmpty()) {
                    // Only the first result entry supplies images and attachments. Its url is a
                    // comma-separated list, so "a.jpg,b.jpg" gives two grid cells.
                    val imageList = bean.resultList[0].url?.split(",")
                    setImage(imageList)

                    val attachmentUrl = bean.resultList[0].attachmentUrl
                    if (!attachmentUrl.isNullOrEmpty()) {
                        // The attachment field holds JSON text, which Gson turns into a list of
                        // AttachmentsBean using the type from AttachmentListTypeToken.
                        val fileListType = AttachmentListTypeToken().type
                        val fileList: List<AttachmentsBean> = Gson().fromJson(attachmentUrl, fileListType)
                        setAttachmentsData(fileList)
                    }
                }


            }
        })
    }

    /**
     * 设置审批进度及抄送人员
     */
    private fun setProgressData(
        recordList: List<HourlyWageDetailBean.ProjectApproveRecordListBean>?,
        copyUserName: String
    ) {
        // With no records, nothing is shown, and type and the visibility of the approval controls
        // are left unchanged.
        if (recordList.isNullOrEmpty()) return

        //获取当前正在执行的进度
        var position = -1

        // The first record whose managerStatus is 0 is taken as the node awaiting action. For
        // statuses [1,0,0], position is 1.
        for (i in 0 until recordList.size) {
            if (recordList[i].managerStatus == 0) {
                position = i
                break

            }
        }
        // When the pending node is the last record, type becomes -1. For example, [1,1,0] gives
        // position 2 and type -1. When no node is pending, position stays -1 and type keeps its
        // earlier value.
        if (position >= 0) {
            this.type = recordList[position].type
            if (position == recordList.size - 1) {
                type = -1
            }
        }
        // Both the opinion and the image area need a pending node and id "1". For example, [1,1,1]
        // hides them.
        mBinding.llApply.visibility = if (id == "1" && position >= 0) View.VISIBLE else View.GONE
        mBinding.llApplyContent.visibility = if (id == "1" && position >= 0) View.VISIBLE else View.GONE

        // Records and a trailing String are mixed in one list, and addType picks the layout for
        // each row by its class, so the names render with item_copys.
        val data = ArrayList<Any?>()
        data.addAll(recordList)

        //拼接抄送人员
        data.add(copyUserName)

        mBinding.rcvProgress.linear().setup {
            addType<HourlyWageDetailBean.ProjectApproveRecordListBean>(ItemLayoutResolver)
            addType<String>(R.layout.item_copys)
            // position is passed to the bind handler so that rows can be drawn relative to the
            // current pending node.
            onBind(BindItemHandler(this@HourlyWorkerWageApproveDetailActivity, position))
            onClick(R.id.tvRush, block = ManagerClickHandler(this@HourlyWorkerWageApproveDetailActivity))

            onClick(R.id.ivPhone, block = ManagerPhoneClickHandler(this@HourlyWorkerWageApproveDetailActivity))

            onClick(R.id.ivImage) {
                // managerUrl is the image attached to this record. When it is null or empty, a
                // toast is shown and no viewer opens.
                val imageUrl = getModel<HourlyWageDetailBean.ProjectApproveRecordListBean>().managerUrl
                if (imageUrl.isNullOrEmpty()) {
                    ToastUtils.show("无附件")
                    return@onClick
                }
                val intent = Intent().apply {
                    setClass(context, ScanImageActivity::class.java)
                    putExtra("path", imageUrl)
                }
                context.startActivity(intent)
            }
        }.models = data

    }

    /**
     * 设置人员信息
     */
    private fun setPersonData(list: List<HourlyWageDetailBean.ResultListBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        // The row layout and binding for people come from PersonListSetup, and an empty or null
        // list leaves rcvPerson untouched.
        mBinding.rcvPerson.linear().setup(PersonListSetup).models = list

    }

    private fun uploadImage(path: String) {
        showLoading()
        // The picked file is compressed with BitmapUtils, saved back to a file and only then
        // uploaded. The loading dialog covers the whole request.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this@HourlyWorkerWageApproveDetailActivity, BitmapUtils.compressImage(path, 1024)), object : HttpCallback<UpLoadBean>() {
            override fun onError(code: Int, message: String) {
                dialogDismiss()
            }

            override fun onNext(upLoadBean: UpLoadBean) {
                dialogDismiss()
                // On success, the uploaded URL is shown in the image slot and stored for
                // submitApprove, and the delete button appears.
                GlideUtils.loadImage(mContext, upLoadBean.fileURL, R.drawable.image_task_photo_bg, mBinding.imageContent)
                imageUrl = upLoadBean.fileURL
                mBinding.imageDel.visibility = View.VISIBLE
            }
        })
    }

    private fun setImage(images: List<String>?) {
        if (images.isNullOrEmpty()) {
            return
        }
        // Five columns with 5 spacing in both directions, and scrolling is disabled, so the grid
        // grows with its content inside the page.
        mBinding.rcvImages.grid(5, scrollEnabled = false).dividerSpace(5, DividerOrientation.GRID).setup {
            addType<String>(R.layout.item_image_preview)
            onBind {
                val url = getModel<String>()
                GlideUtils.loadImage(context, url, R.drawable.no, findView(R.id.iv))
            }
            onClick(R.id.iv) {
                val path = getModel<String>()
                ActivityUtils.startActivity(ScanImageActivity::class.java) {
                    it.putExtra("path", path)
                }
            }
        }.models = images
    }

    /**
     * Unlike setAttachmentsData, this takes the target list and raw JSON, and it catches parse
     * failures by printing them instead of letting them propagate.
     */
    fun setAttachmentData(rcvAttachments: MyRecyclerView, url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        try {
            val fileListType = AttachmentListTypeToken().type
            val fileList = Gson().fromJson<List<AttachmentsBean>?>(url, fileListType)

            rcvAttachments.linear().setup {
                addType<AttachmentsBean>(R.layout.item_attachments_list)
                onClick(R.id.item) {
                    val bean = getModel<AttachmentsBean>()
                    openAttachment(bean)
                }
            }.models = fileList

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Tapping a row opens it through openAttachment.
     */
    private fun setAttachmentsData(list: List<AttachmentsBean>) {
        mBinding.rcvFiles.linear().setup {
            addType<AttachmentsBean>(R.layout.item_attachments_list)
            onClick(R.id.item) {
                val bean = getModel<AttachmentsBean>()
                openAttachment(bean)
            }
        }.models = list
    }

    private fun openAttachment(model: AttachmentsBean) {
        // The type check is case-insensitive and uses substrings, so "PNG" or "image/jpg" go to
        // the image viewer. Any other type opens the document screen with the whole bean.
        if (model.fileType.contains("png", true) ||
            model.fileType.contains("jpg", true) ||
            model.fileType.contains("webp", true)
        ) {
            ActivityUtils.startActivity(ScanImageActivity::class.java) {
                it.putExtra("path", model.fileUrl)
            }
        } else {
            val intent = Intent().apply {
                setClass(mContext, DocumentDetailActivity::class.java)
                putExtra("bean", model)
            }
            startActivity(intent)
        }
    }

    private fun approveClick(view: View) {
        // "1" marks approval and "2" rejection in the managerStatus field.
        submitApprove("1")
    }

    private fun rejectClick(view: View) {
        submitApprove("2")
    }

    private fun pickImage(view: View) {
        ImagePickerUtils.openImagePicker(this)
    }

    private fun clearImage(view: View) {
        // view is the delete button itself, which hides again until the next successful upload.
        view.visibility = View.GONE
        mBinding.imageContent.setImageResource(R.drawable.image_add_materil)
        imageUrl = ""
    }

    private fun openComment(view: View) {
        val intent = Intent().apply {
            setClass(mContext, ApproveCommentActivity::class.java)
            putExtra("applyId", applyId)
        }

        // Request code 20000 is matched in onActivityResult to reload the detail.
        startActivityForResult(intent, 20000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are recognised by their result code. Any other result is checked only for
        // the comment screen's request code and RESULT_OK.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                if (!images.isNullOrEmpty()) {

                    // Only the first picked image is used, and its URI is turned into a file path
                    // with a ".jpg" suffix before upload.
                    val imagePath = images[0].uri
                    val path = FileUtils.getPathFromUri(this, imagePath, ".jpg")
                    uploadImage(path)
                }
            } else {
                ToastUtils.show("没有数据")
            }
        } else {
            if (requestCode == 20000 && resultCode == Activity.RESULT_OK) {
                loadDetail()
            }
        }
    }

    /**
     * Sends a reminder for this application to the given manager with a fixed type label. Both the
     * success and error results are ignored.
     */
    fun remindApprover(managerId: Int) {
        val params = LinkedHashMap<String, Any>().apply {
            put("applyId", applyId)
            put("type", "工资审批")
            put("userId", managerId)
        }
        com.talnolio.mobile.android.net.api.material.ProjectApi.sendInform(params, object : HttpCallback<HttpResult<*>>() {
            override fun onError(code: Int, message: String?) {
            }

            override fun onNext(result: HttpResult<*>?) {
            }
        })
    }

    private fun submitApprove(submitType: String) {
        val content = mBinding.etContent.text.toString().trim()
        // A blank or whitespace-only opinion stops submission before any request is made.
        if (content.isEmpty()) {
            ToastUtils.show("请输入审批意见")
            return
        }

        val params = LinkedHashMap<String, Any>().apply {
            put("applyId", applyId)
            put("managerStatus", submitType)
            put("managerReason", content)
            put("managerUrl", imageUrl)
            // type is the value from setProgressData: the pending node's type, or -1 when that
            // node is the last one.
            put("type", type)
        }

        ProjectApi.submitApplyData(params, object : HttpCallback<HttpResult<*>>() {
            override fun onError(code: Int, s: String) {
                dialogDismiss()
            }

            override fun onNext(resultUpload: HttpResult<*>?) {
                dialogDismiss()
                // On success, a Basebean with code 100 is posted through EventPoster before this
                // screen closes.
                val baseBean = Basebean()
                baseBean.code = 100
                EventPoster.post(baseBean)
                finish()
            }
        })
    }
}
