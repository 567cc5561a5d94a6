/*
 * Collects a payment request into a lazily created ContractApplyBean, which the layout binds
 * through mBinding.contractApply, and posts it with type 1 only after every required field is
 * filled. initView must run first. It makes the navigation bar title load and pick a project, then
 * calls setupViews, which creates the photo and attachment lists with a sentinel entry at the end
 * of each and fills the three option tables. Each approver picker fetches a user list from
 * ProjectApi and stores both the nickname and the userId. Uploads go through UploadRequests and
 * put their results just before the sentinel. The submit handler reads only applyBean, photos and
 * fileParams.
 */
package com.talnolio.mobile.android.ui.wage

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.api.payment.ProjectApi
import com.talnolio.mobile.android.api.upload.UploadRequests
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.AttachmentsBean
import com.talnolio.mobile.android.bean.ContractApplyBean
import com.talnolio.mobile.android.bean.SalaryApplyBean
import com.talnolio.mobile.android.bean.TotalProjectIdBean
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.ContractApplyBinding
import com.talnolio.mobile.android.ui.projectmanger.check.AttachmentAdapter
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter
import com.talnolio.mobile.android.utils.DialogUtils2
import com.talnolio.mobile.android.utils.ImagePickerUtils
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.PickerUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.bitmap.BitmapUtils
import com.talnodor.martian.utils.DateUtils3
import com.talnodor.martian.utils.FileUtils
import com.talnodor.martian.utils.ToastUtils
import com.talnodor.martian.utils.rxjava.Bean.HttpResult
import core.module.net.http.HttpCallback
import java.io.File
import java.util.Calendar

/**
 * 支付申请单
 */
@NavigationBarConfig(
    backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row,
    titleText = "请选择项目", titleColor = R.color.black
)
/**
 * Form for a payment request: choose a project, fill amounts and approvers, attach photos and
 * files, then submit it all in one call to ProjectApi.submitApplyInfo.
 */
class ContractApplyActivity : BaseBindingActivity<ContractApplyBinding>() {

    /**
     * Uploaded photo URLs with the "fooot" entry kept last so the grid has an add cell; null until
     * setupViews runs.
     */
    private var photos: MutableList<String>? = null
    /**
     * Local paths of uploaded attachments for the file grid, ending with the "UPLOAD" entry once
     * setupViews has run.
     */
    private var fileList: MutableList<String>? = null
    /**
     * One map per uploaded attachment holding fileUrl, fileName and fileType. It has no sentinel,
     * so its indexes line up with the fileList entries before "UPLOAD". Submit sends it to Gson as
     * attachmentUrl.
     */
    private var fileParams: MutableList<Map<String, String>>? = null
    /**
     * Index of the last chosen project, handed back to the picker as its first selection.
     */
    private var projectIdPosition = 0
    /**
     * Projects fetched by loadProjects; while non-empty, a title click reuses it and does not
     * reload.
     */
    private var projectList: MutableList<TotalProjectIdBean>? = null
    /**
     * Last chosen date, passed back to the date dialog so it reopens on that day.
     */
    private var selectDate: Calendar? = null
    private var photoAdapter: PhotoGridAdapter? = null
    private var fileAdapter: AttachmentAdapter? = null
    /**
     * Option tables of name/type maps filled in setupViews; each picker shows "name" and stores
     * "type" in the bean.
     */
    private val paymentType: MutableList<MutableMap<String, Any>> by lazy {
        mutableListOf()
    }
    private val paymentChannel: MutableList<MutableMap<String, Any>> by lazy {
        mutableListOf()
    }
    private val invoiceType: MutableList<MutableMap<String, Any>> by lazy { mutableListOf() }
    /**
     * Form state shared by the data-bound layout, every picker and the submit checks.
     */
    private val applyBean: ContractApplyBean by lazy { ContractApplyBean() }

    override fun getLayoutId(): Int {
        return R.layout.activity_contract_apply
    }

    override fun initListener() {
        super.initListener()
        // The construction worker list is fetched per project, so this picker needs a projectId
        // first.
        mBinding.tvConstructionWorker.setOnClickListener {
            // 主管施工员
            if (applyBean.projectId.isEmpty()) {
                ToastUtils.show("请选择项目")
            } else {
                showConstructionWorkerPicker()
            }
        }
        mBinding.tvPaymentChannel.setOnClickListener {
            val list = mutableListOf<String>()
            paymentChannel.mapTo(list, { it["name"].toString() })
            // The picker returns an index into paymentChannel. The display name goes to
            // paymentChannel and the type, as a string, to paymentChannelType, which is what
            // submit sends. Choosing "示例单位二" stores "2".
            PickerUtils.showOptionsPicker(this, list, 0) {
                val map = paymentChannel[it]
                applyBean.paymentChannel = map["name"].toString()
                applyBean.paymentChannelType = map["type"].toString()
            }
        }
        mBinding.tvPaymentType.setOnClickListener {
            val list = mutableListOf<String>()
            paymentType.mapTo(list, { it["name"].toString() })
            // Same pattern as the channel picker: choosing "电汇" sets paymentType to that name and
            // paymentTypeType to "3".
            PickerUtils.showOptionsPicker(this, list, 0) {
                val map = paymentType[it]
                applyBean.paymentType = map["name"].toString()
                applyBean.paymentTypeType = map["type"].toString()
            }
        }
        mBinding.tvInvoice.setOnClickListener {
            val list = mutableListOf<String>()
            invoiceType.mapTo(list, { it["name"].toString() })
            // Choosing "暂未开具发票" stores invoiceType "5", which submit sends as invoiceInformation.
            PickerUtils.showOptionsPicker(this, list, 0) {
                val map = invoiceType[it]
                applyBean.invoice = map["name"].toString()
                applyBean.invoiceType = map["type"].toString()
            }
        }
        mBinding.tvPaymentDate.setOnClickListener {
            // The dialog returns a Calendar. It is kept in selectDate and formatted by DateUtils3
            // into paymentDate, which submit sends as paymentDay.
            DialogUtils2.showDateDialog(this, {
                selectDate = it
                applyBean.paymentDate = DateUtils3.formatDate(selectDate!!.timeInMillis)
            }, selectDate)
        }
        mBinding.tvBusiness.setOnClickListener {
            // 主管商务
            showBusinessPicker()
        }
        mBinding.tvProjectManager.setOnClickListener {
            showProjectManagerPicker()
        }
        mBinding.tvAreaManager.setOnClickListener {
            showAreaManagerPicker()
        }
        // Checks run in form order and stop at the first empty field with one toast. Nothing is
        // sent until all seventeen pass. Amount fields are tested only for emptiness and are sent
        // as the strings typed.
        mBinding.tvSubmit.setOnClickListener {
            if (applyBean.projectId.isEmpty()) {
                ToastUtils.show("请选择项目")
            } else if (applyBean.collectingUnit.isEmpty()) {
                ToastUtils.show("请输入收款单位/班组")
            } else if (applyBean.paymentCause.isEmpty()) {
                ToastUtils.show("请输入付款事由")
            } else if (applyBean.contractAmount.isEmpty()) {
                ToastUtils.show("请输入合同金额")
            } else if (applyBean.accumulateCompleteOutputValue.isEmpty()) {
                ToastUtils.show("请输入累计完成产值金额")
            } else if (applyBean.accumulateTotalPayment.isEmpty()) {
                ToastUtils.show("请输入累计已付款总额")
            } else if (applyBean.thisTimePaymentAmount.isEmpty()) {
                ToastUtils.show("请输入本次付款金额")
            } else if (applyBean.eligibleAssets.isEmpty()) {
                ToastUtils.show("请输入合格产值")
            } else if (applyBean.paymentChannel.isEmpty()) {
                ToastUtils.show("请选择付款通道")
            } else if (applyBean.paymentType.isEmpty()) {
                ToastUtils.show("请选择付款方式")
            } else if (applyBean.paymentDate.isEmpty()) {
                ToastUtils.show("请选择付款日期")
            } else if (applyBean.invoice.isEmpty()) {
                ToastUtils.show("请选择发票情况")
            } else if (applyBean.bankOfDeposit.isEmpty()) {
                ToastUtils.show("请输入支付对象/开户行")
            } else if (applyBean.constructionWorker.isEmpty()) {
                ToastUtils.show("请选择主管施工员")
            } else if (applyBean.business.isEmpty()) {
                ToastUtils.show("请选择主管商务")
            } else if (applyBean.projectManager.isEmpty()) {
                ToastUtils.show("请选择项目经理")
            } else if (applyBean.areaManager.isEmpty()) {
                ToastUtils.show("请选择区域总经理")
            } else {
                // Server keys differ from bean names. For channel, method and invoice, submit
                // sends the stored type codes, not the display names.
                val params = mutableMapOf<String, Any>()
                params["type"] = 1
                params["collectionUnit"] = applyBean.collectingUnit
                params["remark"] = applyBean.paymentCause
                params["contractAmount"] = applyBean.contractAmount
                params["accruingAmounts"] = applyBean.accumulateCompleteOutputValue
                params["totalPayment"] = applyBean.accumulateTotalPayment
                params["totalMoney"] = applyBean.thisTimePaymentAmount
                params["qualifiedAmount"] = applyBean.eligibleAssets
                params["paymentChannel"] = applyBean.paymentChannelType
                params["paymentMethod"] = applyBean.paymentTypeType
                params["paymentDay"] = applyBean.paymentDate
                params["invoiceInformation"] = applyBean.invoiceType
                params["paymentObjrct"] = applyBean.bankOfDeposit
                // projectId is the string form set by the project picker. The approval ids that
                // follow keep a fixed order: worker, business, project manager, area manager. For
                // example, ids 11, 12, 13 and 14 give "11,12,13,14".
                params["projectId"] = applyBean.projectId
                //施工员id，商务id，项目经理id，区域经理id 以逗号拼接
                params["approvalIds"] = applyBean.constructionWorkerId.toString() + "," +
                        applyBean.businessId + "," +
                        applyBean.projectManagerId + "," +
                        applyBean.areaManagerId

                // attachmentUrl is sent only after at least one upload succeeds. It is a JSON
                // array such as [{"fileUrl":…,"fileName":"a.pdf","fileType":"pdf"}].
                if (!fileParams.isNullOrEmpty()) {
                    val json = Gson().toJson(fileParams)
                    params["attachmentUrl"] = json
                }
                // After setupViews this list always holds the sentinel, so the branch runs. The
                // "http" filter drops "fooot": [u1, u2, fooot] becomes "u1,u2". With no URLs,
                // "url" is sent empty.
                if (!photos.isNullOrEmpty()) {
                    var photoString =
                        photos?.filter { it.contains("http") }?.joinToString(",").orEmpty()
                    if (photoString.endsWith(",")) {
                        photoString =
                            photoString.substring(0, photoString.lastIndexOf(","))
                    }
                    // The photo addresses separated by commas, as the wage details read "url".
                    params["url"] = photoString
                }
                // The loader stays until either callback. On success the activity closes; on error
                // it stays open with all fields kept, so the user can submit again.
                showLoading()
                ProjectApi.submitApplyInfo(params, object : HttpCallback<HttpResult<*>>() {
                    override fun onNext(data: HttpResult<*>) {
                        dialogDismiss()
                        ToastUtils.show("提交成功")
                        finishWithFadeAnimation()
                    }

                    override fun onError(code: Int, message: String) {
                        dialogDismiss()
                    }
                })
            }
        }
    }

    /**
     * Area manager choices come from loadSalaryApplyHistory. The chosen nickname is shown and
     * stored with its userId, which goes last in approvalIds.
     */
    private fun showAreaManagerPicker() {
        this.showLoading()
        ProjectApi.loadSalaryApplyHistory(object : HttpCallback<List<SalaryApplyBean>>() {
            override fun onNext(data: List<SalaryApplyBean>) {
                dialogDismiss()
                val list = mutableListOf<String>()
                // list and data share indexes, so the picker index selects both the name and the
                // matching user id.
                data.mapTo(list, { it.nickname })
                PickerUtils.showOptionsPicker(this@ContractApplyActivity, list, 0) {
                    dialogDismiss()
                    mBinding.tvAreaManager.text = list[it]
                    applyBean.areaManager = list[it]
                    applyBean.areaManagerId = data[it].userId
                }
            }

            override fun onError(code: Int, message: String?) {
                dialogDismiss()
            }
        })
    }

    /**
     * Business choices come from loadSalaryApplyAll; the chosen userId goes second in approvalIds.
     */
    private fun showBusinessPicker() {
        showLoading()
        ProjectApi.loadSalaryApplyAll(object : HttpCallback<List<SalaryApplyBean>>() {
            override fun onNext(data: List<SalaryApplyBean>) {
                dialogDismiss()
                val list = mutableListOf<String>()
                data.mapTo(list, { it.nickname })
                PickerUtils.showOptionsPicker(this@ContractApplyActivity, list, 0) {
                    mBinding.tvBusiness.text = list[it]
                    applyBean.business = list[it]
                    applyBean.businessId = data[it].userId
                }
            }

            override fun onError(code: Int, message: String) {
                dialogDismiss()
            }
        })
    }

    /**
     * Project manager choices come from loadSalaryApplyPending; the chosen userId goes third in
     * approvalIds.
     */
    private fun showProjectManagerPicker() {
        showLoading()
        ProjectApi.loadSalaryApplyPending(object : HttpCallback<List<SalaryApplyBean>>() {
            override fun onNext(data: List<SalaryApplyBean>) {
                dialogDismiss()
                val list = mutableListOf<String>()
                data.mapTo(list, { it.nickname })
                PickerUtils.showOptionsPicker(this@ContractApplyActivity, list, 0) {
                    mBinding.tvProjectManager.text = list[it]
                    applyBean.projectManager = list[it]
                    applyBean.projectManagerId = data[it].userId
                }
            }

            override fun onError(code: Int, message: String?) {
                dialogDismiss()
            }
        })
    }

    /**
     * Candidates are filtered by the chosen applyBean.projectId; the chosen userId goes first in
     * approvalIds.
     */
    private fun showConstructionWorkerPicker() {
        ProjectApi.loadSalaryApplyByProject(applyBean.projectId,
            object : HttpCallback<List<SalaryApplyBean>>() {
                override fun onNext(data: List<SalaryApplyBean>) {
                    dialogDismiss()
                    val list = mutableListOf<String>()
                    data.mapTo(list, { it.nickname })
                    PickerUtils.showOptionsPicker(this@ContractApplyActivity, list, 0) {
                        mBinding.tvConstructionWorker.text = list[it]
                        applyBean.constructionWorker = list[it]
                        applyBean.constructionWorkerId = data[it].userId
                    }
                }

                override fun onError(code: Int, message: String) {
                    dialogDismiss()
                }
            })
    }

    //加载项目
    private fun loadProjects() {
        // Calls the material-package ProjectApi, a different class from the imported one. On
        // success it stores the list and opens the picker at once. On error projectList stays as
        // it was, so the next title click tries again.
        showLoading()
        com.talnolio.mobile.android.net.api.material.ProjectApi.queryProjects(object : HttpCallback<MutableList<TotalProjectIdBean>>() {
            override fun onNext(data: MutableList<TotalProjectIdBean>) {
                projectList = data
                dialogDismiss()
                showProjectDialog()
            }

            override fun onError(code: Int, message: String) {
                dialogDismiss()
            }
        })
    }


    /**
     * Takes a local path from the system file picker. On success the path is put before "UPLOAD"
     * so the add cell stays last, and a metadata map is added to fileParams at the same index.
     */
    private fun uploadAttachment(filePath: String) {
        showLoading()
        UploadRequests.uploadFile(filePath, object : HttpCallback<UpLoadBean>() {
            override fun onNext(upLoadBeans: UpLoadBean) {
                dialogDismiss()
                fileList?.remove("UPLOAD")
                fileList?.add(filePath)
                fileList?.add("UPLOAD")
                fileAdapter?.notifyDataSetChanged()
                val file = File(filePath)
                val fileName = file.name
                // The type is the text after the last dot: "plan.v2.pdf" gives "pdf". With no dot,
                // lastIndexOf returns -1 and the whole name is used.
                val fileType = fileName.substring(fileName.lastIndexOf(".") + 1)
                val params = mutableMapOf<String, String>()
                params["fileUrl"] = upLoadBeans.fileURL!!
                params["fileName"] = fileName
                params["fileType"] = fileType
                fileParams?.add(params)
            }

            override fun onError(code: Int, message: String) {
                dialogDismiss()
            }
        })
    }


    /**
     * The picked image is compressed with BitmapUtils and written to a file by FileUtils before
     * upload. The returned URL is put just before "fooot", so the add cell stays last.
     */
    private fun uploadImage(path: String?) {
        showLoading()
        val compressImage = BitmapUtils.compressImage(path, 1024)
        val image = FileUtils.saveBitmap(this, compressImage)
        UploadRequests.uploadCoverImage(image, object : HttpCallback<UpLoadBean>() {
            override fun onNext(upLoadBean: UpLoadBean) {
                dialogDismiss()
                photos?.remove("fooot")
                photos?.add(upLoadBean.fileURL)
                photos?.add("fooot")
                photoAdapter?.notifyDataSetChanged()
            }

            override fun onError(code: Int, message: String) {
                dialogDismiss()
            }
        })
    }


    /**
     * Must run before any upload or submit, because it creates the lists that those steps add to.
     * The option tables are only appended to, so a second call would duplicate every choice.
     */
    private fun setupViews() {
        fileParams = mutableListOf()
        photos = mutableListOf()
        photos?.add("fooot")
        fileList = mutableListOf()
        fileList?.add("UPLOAD")
        photoAdapter = PhotoGridAdapter(this, photos, R.layout.item_photo_produce_check)
        mBinding.gvImage.adapter = photoAdapter
        //照片adapter设置
        photoAdapter?.setPhotoClickCallback(object : PhotoGridAdapter.PhotoClickCallback {
            override fun onAddClick() {
                ImagePickerUtils.openImagePicker(this@ContractApplyActivity)
            }

            // Removes the photo by value. If the sentinel itself was removed, it is added back so
            // the grid keeps an add cell.
            override fun onDeleteClick(path: String?) {
                path?.let { photos?.remove(it) }
                if (photos?.contains("fooot") == false) {
                    photos?.add("fooot")
                }
                photoAdapter?.notifyDataSetChanged()
            }

        })
        fileAdapter = AttachmentAdapter(mContext, fileList)


        //文件adapter设置
        mBinding.gvFile.adapter = fileAdapter
        // The adapter gives a position, and the same index is removed from both lists so they stay
        // aligned. Any exception is printed and the grid is not refreshed.
        fileAdapter?.setOnDeleteListener {
            try {
                fileList?.removeAt(it)
                fileParams?.removeAt(it)
                fileAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        //点击
        mBinding.gvFile.setOnItemClickListener { parent, view, position, id ->
            if (fileAdapter?.getItem(position).equals("UPLOAD")) {
                try {
                    val mimeTypes = arrayOf(
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  // .doc & .docx
                        "application/vnd.ms-powerpoint",
                        "text/plain",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/pdf",
                        "application/vnd.ms-excel", "application/x-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    )
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    startActivityForResult(intent, FILE_REQUEST_CODE)
                } catch (exception: Exception) {
                    ToastUtils.show("文件资源管理器打开异常")
                    exception.printStackTrace()
                }
            } else {
                // Any other cell opens DocumentDetailActivity with the url and type stored at that
                // position in fileParams. The position matches because the sentinel is last.
                val map = fileParams?.get(position)
                val attachmentsBean = AttachmentsBean()
                attachmentsBean.fileUrl = map?.get("fileUrl")
                attachmentsBean.fileType = map?.get("fileType")
                val mIntent = Intent()
                mIntent.setClass(mContext, DocumentDetailActivity::class.java)
                mIntent.putExtra("bean", attachmentsBean)
                startActivity(mIntent)
            }
        }
        // Payment methods: the picker shows the names and submit sends the numbers, for example
        // "贷记" is sent as 2.
        val map = mutableMapOf<String, Any>()
        map["name"] = "支票"
        map["type"] = 1
        paymentType.add(map)
        val map1 = mutableMapOf<String, Any>()
        map1["name"] = "贷记"
        map1["type"] = 2
        paymentType.add(map1)
        val map2 = mutableMapOf<String, Any>()
        map2["name"] = "电汇"
        map2["type"] = 3
        paymentType.add(map2)
        val map3 = mutableMapOf<String, Any>()
        map3["name"] = "汇票"
        map3["type"] = 4
        paymentType.add(map3)
        val map4 = mutableMapOf<String, Any>()
        map4["name"] = "银行卡"
        map4["type"] = 5
        paymentType.add(map4)
        val map6 = mutableMapOf<String, Any>()
        map6["name"] = "个人现金付款"
        map6["type"] = 6
        paymentType.add(map6)

        // Payment channels, stored as paymentChannelType 1 or 2.
        val map5 = mutableMapOf<String, Any>()
        map5["name"] = "示例单位一"
        map5["type"] = 1
        paymentChannel.add(map5)

        val map7 = mutableMapOf<String, Any>()
        map7["name"] = "示例单位二"
        map7["type"] = 2
        paymentChannel.add(map7)

        // Invoice options 1 to 5, sent as invoiceInformation.
        val map8 = mutableMapOf<String, Any>()
        map8["name"] = "普通发票"
        map8["type"] = 1
        invoiceType.add(map8)

        val map9 = mutableMapOf<String, Any>()
        map9["name"] = "增值税专用发票"
        map9["type"] = 2
        invoiceType.add(map9)

        val map10 = mutableMapOf<String, Any>()
        map10["name"] = "税务局待开发票-公司名义"
        map10["type"] = 3
        invoiceType.add(map10)

        val map11 = mutableMapOf<String, Any>()
        map11["name"] = "税务局代开发票-个人名义"
        map11["type"] = 4
        invoiceType.add(map11)

        val map12 = mutableMapOf<String, Any>()
        map12["name"] = "暂未开具发票"
        map12["type"] = 5
        invoiceType.add(map12)

    }

    /**
     * For images, only the first picked item is uploaded, resolved to a path with a ".jpg" suffix.
     * For files, only RESULT_OK is handled; if resolving the path throws, the error is printed and
     * nothing is uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //图片
        if (requestCode == ImagePickerUtils.imagePickRequestCode) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                val images: ArrayList<ImageItem> =
                    data?.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                uploadImage(FileUtils.getPathFromUri(mContext, images[0].uri, ".jpg"))
            }
        } else if (requestCode == FILE_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                val uri = data?.getData()
                val filePath = FileUtils.getPathFromUri(this, uri)
                uploadAttachment(filePath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the project names with projectIdPosition selected first. The chosen project's id is
     * stored as a string and its name becomes the bar title; if projectList is null, the pick
     * changes nothing.
     */
    private fun showProjectDialog() {
        PickerUtils.showOptionsPicker(
            this,
            projectList?.map { it.projectName },
            projectIdPosition
        ) { position ->
            projectIdPosition = position
            val projectBean = projectList?.get(position) ?: return@showOptionsPicker
            applyBean.projectId = projectBean.projectId.toString()
            mBinding.navigationBar.setTitle(projectBean.projectName)
        }
    }

    /**
     * The title starts as a prompt. The first click loads projects, and later clicks reuse the
     * list. The bean is bound before setupViews fills the lists and tables.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setLightMode(this, true)
        val navigationBar = mBinding.navigationBar
        NavigationBarUtils.initNavigationBar(this, navigationBar)
        StatusBarUtils.setLightMode(this, true)
        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black)
        navigationBar.setTitle("请选择项目")
        navigationBar.setOnTitleClickListener {
            if (projectList.isNullOrEmpty()) {
                loadProjects()
            } else {
                showProjectDialog()
            }
        }
        mBinding.contractApply = applyBean
        setupViews()
    }

    companion object {
        /**
         * Request code passed to startActivityForResult for the document picker and compared in
         * onActivityResult to route the result to uploadAttachment.
         */
        private const val FILE_REQUEST_CODE = 2222
    }
}
