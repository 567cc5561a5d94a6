/*
 * Shows one supplier payment application with its attachments and approval progress, and lets the
 * viewer approve, refuse or comment. After init, loadApplyDetail binds the application and fills
 * four attachment grids through setImage, then chains loadProgress, whose records go to
 * setProgressData. setProgressData sets the shared type field and chooses between the approval
 * panel and the comment bar. submitApproval sends the typed opinion, the photo URL that
 * uploadImage stored in imageUrl, and type. onActivityResult sends picked images to uploadImage
 * and reloads the whole page when the comment screen returns OK.
 */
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
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.api.payment.ProjectApi
import com.talnolio.mobile.android.api.upload.UploadRequests
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.AttachmentsBean
import com.talnolio.mobile.android.bean.SupplierPaymentBean
import com.talnolio.mobile.android.bean.ApproveProgressBean
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.ActivitySupplierPaymentDetailBinding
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
 * 供应商付款审批详情: the application of "applyId" with its approval progress. With id "1" the viewer is
 * the pending approver and approves or refuses with an opinion and a photo; otherwise the pending
 * node can be reminded and a comment added.
 */
@NavigationBarConfig(
    titleText = "供应商付款审批详情",
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row,
    titleColor = R.color.black
)
class SupplierPaymentDetailActivity : BaseBindingActivity<ActivitySupplierPaymentDetailBinding>() {

    /**
     * Read from the intent, empty when the extra is missing; sent with every request and passed on
     * to the comment screen.
     */
    private var applyId = ""

    /**
     * Only the exact value "1" is tested; any other value, including "2", gives the comment-bar
     * mode.
     */
    private var id = "" //1，申请，2，查看

    /**
     * URL of the uploaded opinion photo. uploadImage sets it on success and the delete button
     * clears it; it is sent as managerUrl, empty when there is no photo.
     */
    private var imageUrl = ""

    /**
     * Sent as "type" when submitting: the level (1 for the first) of the first pending approval
     * node, -1 when it is the last one.
     */
    private var type = -1

    override fun getLayoutId() = R.layout.activity_supplier_payment_detail

    override fun initView(savedInstanceState: Bundle?) {
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
        applyId = intent.getStringExtra("applyId") ?: ""
        // A missing extra defaults to "1", so a bare launch opens in approver mode.
        id = intent.getStringExtra("id") ?: "1"
    }

    override fun onAfterInit() {
        super.onAfterInit()
        loadApplyDetail()
    }

    override fun initListener() {
        super.initListener()
        // The string is sent as managerStatus: "1" approves and "2" refuses.
        mBinding.tvAgree.setOnClickListener { submitApproval("1") }
        mBinding.tvRefuse.setOnClickListener { submitApproval("2") }
        // The picked image comes back through onActivityResult under
        // ImagePickerUtils.imagePickRequestCode.
        mBinding.imageContent.setOnClickListener { ImagePickerUtils.openImagePicker(this) }
        // Restores the placeholder and empties imageUrl so the next submit carries no photo; the
        // delete button hides itself until the next upload succeeds.
        mBinding.imageDel.setOnClickListener {
            it.visibility = View.GONE
            mBinding.imageContent.setImageResource(R.drawable.image_add_materil)
            imageUrl = ""
        }
        mBinding.tvComment.setOnClickListener {
            val intent = Intent()
            intent.setClass(mContext, ApproveCommentActivity::class.java)
            intent.putExtra("applyId", applyId)
            // onActivityResult matches request code 20000 and reloads the detail only when the
            // result is RESULT_OK.
            startActivityForResult(intent, 20000)
        }
    }

    /**
     * 加载申请详情
     */
    private fun loadApplyDetail() {
        // Both callbacks dismiss the dialog. Progress is requested only after the detail succeeds,
        // so a failed detail also leaves the progress list empty.
        showLoading()
        ProjectApi.loadSupplierPayment(
            applyId,
            object : HttpCallback<SupplierPaymentBean>() {
                override fun onError(code: Int, message: String?) {
                    dialogDismiss()
                }

                override fun onNext(bean: SupplierPaymentBean) {
                    dialogDismiss()
                    mBinding.setSupplierPayment(bean)
                    // The project name comes from the "name" extra, not from the loaded bean;
                    // without the extra only the label shows.
                    mBinding.tvPname.text = "项目名称：" + (intent.getStringExtra("name") ?: "")
                    setImage(bean.url, mBinding.rcvPicture)
                    setImage(bean.url1, mBinding.rcvCheck)
                    setImage(bean.url2, mBinding.rcvInvoice)
                    setImage(bean.url3, mBinding.rcvHTAttachments)
                    // Chained so that progress is always fetched after the detail; it runs again
                    // whenever a comment reloads the page.
                    loadProgress()
                }
            }
        )
    }

    /**
     * 审批进度
     */
    private fun loadProgress() {
        ProjectApi.loadApproveProgress(
            applyId,
            object : HttpCallback<List<ApproveProgressBean>>() {
                // Failures are ignored, so the panels keep whatever visibility they already had.
                override fun onError(code: Int, message: String?) {
                }

                override fun onNext(list: List<ApproveProgressBean>) {
                    setProgressData(list)
                }
            }
        )
    }

    private fun setProgressData(recordList: List<ApproveProgressBean>?) {
        // A null or empty list returns before any visibility change, so the panels keep their
        // layout defaults and type keeps its earlier value.
        if (recordList.isNullOrEmpty()) return
        // 第一个未审批的节点
        val index = recordList.indexOfFirst {
            it.flag != 2 && it.status == 0
        }
        // Example with flags [1,2,1,1] and statuses [1,_,0,0]: index is 2, one node precedes it so
        // level is 2, there are 3 nodes in all, so type is 2. If the pending node were index 3,
        // level 3 equals 3 and type becomes -1. With no pending node, type is left unchanged.
        if (index >= 0) {
            // its level among the approval nodes (comments, flag 2, are no nodes)
            val level = recordList.take(index).count { it.flag != 2 } + 1
            type = if (level != recordList.count { it.flag != 2 }) level else -1
        }
        // The approval panel needs approver mode and a pending node. The comment bar below depends
        // only on id, whether or not a node is pending.
        mBinding.llApply.visibility =
            if (id == "1" && index >= 0) View.VISIBLE else View.GONE
        mBinding.llApplyContent.visibility =
            if (id == "1" && index >= 0) View.VISIBLE else View.GONE
        mBinding.llComment.visibility = if (id == "1") View.GONE else View.VISIBLE
        // Each record's layout comes from ProgressLayoutResolver; every bound holder is passed to
        // the binder, which fills in the comment attachments.
        val commentItemBinder = CommentItemBinder(this)
        mBinding.rcvProgress.linear().setup {
            addType<ApproveProgressBean> { ProgressLayoutResolver.resolveLayout(this, it) }
            onBind {
                commentItemBinder.bindCommentAttachments(this)
            }
        }.models = recordList
    }

    /**
     * The attachments of a comment record (a JSON list of AttachmentsBean).
     */
    fun setupCommentAttachments(rcvAttachments: MyRecyclerView, url: String?) {
        // A null or empty value leaves the list as it was.
        if (url.isNullOrEmpty()) return
        try {
            // The type token keeps the List element type that Gson needs, which a plain class
            // literal would lose.
            val type = AttachmentListTypeToken().type
            val list = Gson().fromJson<List<AttachmentsBean>>(url, type)
            rcvAttachments.linear().setup {
                addType<AttachmentsBean>(R.layout.item_attachments_list)
                // A tap goes through openAttachment to DocumentDetailActivity with the clicked
                // row's model.
                onClick(R.id.item, block = AttachmentClickListener(this@SupplierPaymentDetailActivity)::onAttachmentClick)
            }.models = list
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Images (comma separated urls) in a five-column grid.
     */
    private fun setImage(urls: String?, recyclerView: MyRecyclerView) {
        // A null or empty value returns without touching the grid.
        if (urls.isNullOrEmpty()) return
        // imgUrl holds a JSON list of AttachmentsBean; plain comma separated urls are read too.
        val images: List<AttachmentsBean> = try {
            val type = AttachmentListTypeToken().type
            Gson().fromJson(urls, type)
        } catch (e: Exception) {
            urls.split(",").filter { it.isNotEmpty() }.map {
                val bean = AttachmentsBean()
                bean.fileUrl = it
                // Every split URL is marked "jpg", whatever its real extension.
                bean.fileType = "jpg"
                bean
            }
        }
        // Five columns with a spacing of 5 and scrolling turned off.
        recyclerView.grid(5, scrollEnabled = false).dividerSpace(5, DividerOrientation.GRID).setup {
            addType<AttachmentsBean>(R.layout.item_attachments_list)
            onClick(R.id.item, block = AttachmentClickListener(this@SupplierPaymentDetailActivity)::onAttachmentClick)
        }.models = images
    }

    /**
     * Called by AttachmentClickListener for both the comment attachment lists and the image grids.
     */
    fun openAttachment(model: AttachmentsBean) = DocumentDetailActivity.open(this, model)

    /**
     * 通过或者不通过
     */
    private fun submitApproval(submitType: String) {
        // An opinion is required for both approve and refuse; whitespace-only counts as empty. The
        // photo is optional.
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
        // The value comes from setProgressData; it stays -1 if progress never loaded or the
        // pending node is the last one.
        params["type"] = type
        ProjectApi.submitApproval(
            params,
            object : HttpCallback<HttpResult<*>>() {
                // An error only closes the dialog, so the typed opinion stays for another try.
                override fun onError(code: Int, s: String) {
                    dialogDismiss()
                }

                override fun onNext(o: HttpResult<*>?) {
                    dialogDismiss()
                    // An event with code 100 is posted before the screen closes, for other
                    // listeners of EventPoster.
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
        // The picked image is compressed with the limit 1024 and written to a new file, and that
        // file is what gets uploaded.
        val file = BitmapUtils.compressImage(path, 1024)
        val imagePath = FileUtils.saveBitmap(this, file)
        UploadRequests.uploadFile(imagePath, object : HttpCallback<UpLoadBean>() {
            override fun onNext(upLoadBean: UpLoadBean) {
                dialogDismiss()
                // On success the preview, imageUrl and the delete button change together. On error
                // none of them change, so an earlier photo stays.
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
        // Picker results are identified by result code first; of those, only the picker's request
        // code with data is used, and every other case shows the no-data toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                //添加图片返回
                @Suppress("UNCHECKED_CAST")
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                if (!images.isNullOrEmpty()) {
                    // Only the first selected image is uploaded, even if several were picked.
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

    /**
     * Holds the activity so a method reference can serve as the list library's click block.
     */
    class AttachmentClickListener(private val activity: SupplierPaymentDetailActivity) {
        /**
         * The index is unused; the clicked holder's model is handed over as is.
         */
        fun onAttachmentClick(holder: BindingAdapter.BindingViewHolder, index: Int) {
            val model = holder.getModel<AttachmentsBean>()
            activity.openAttachment(model)
        }
    }
}
