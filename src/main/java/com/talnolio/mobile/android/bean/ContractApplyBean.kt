/*
 * Holds the state of a contract payment application form and reports each edit to data-binding
 * observers. Every bindable setter stores its value and then calls notifyPropertyChanged, each
 * with its own integer field id. The four amount setters also rebuild a companion text by putting
 * "大写：" in front of ChineseAmountFormatter's output, and that companion then notifies its own
 * view. Assigning projectId clears the payment, invoice and staff selections through their
 * setters, so the bound views empty as well. The Id and Type fields have no notification.
 */
package com.talnolio.mobile.android.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.talnolio.mobile.android.utils.ChineseAmountFormatter

class ContractApplyBean : BaseObservable() {

    // Changing the project clears every project-dependent selection
    var projectId: String = ""
        set(value) {
            field = value
            // Each clear goes through the property's own setter, so views bound to these fields
            // refresh too. The Id fields have plain setters and are only set to zero. The Type
            // fields and the customer, bank and amount fields keep their values.
            paymentChannel = ""
            paymentType = ""
            paymentDate = ""
            invoice = ""
            constructionWorker = ""
            constructionWorkerId = 0
            projectManager = ""
            projectManagerId = 0
            business = ""
            businessId = 0
            areaManager = ""
            areaManagerId = 0

        }

    //客户单位
    @get:Bindable
    var collectingUnit: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(8)
        }

    //付款事由
    @get:Bindable
    var paymentCause: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    //合同款金额
    @get:Bindable
    var contractAmount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(11)
            // This runs after contractAmount's own notification. Assigning contractAmountBig goes
            // through its setter, so one edit updates both views. The three other amount fields
            // below follow the same pattern.
            contractAmountBig = "大写：${ChineseAmountFormatter.format(value)}"
        }

    //大写
    @get:Bindable
    var contractAmountBig: String = "大写："
        set(value) {
            // This can also be set directly, which replaces the text built from contractAmount
            // until that amount changes again.
            field = value
            notifyPropertyChanged(12)
        }

    //累计已完成产值
    @get:Bindable
    var accumulateCompleteOutputValue: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1)
            accumulateCompleteOutputValueBig = "大写：${ChineseAmountFormatter.format(value)}"
        }

    //大写
    @get:Bindable
    var accumulateCompleteOutputValueBig: String = "大写："
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }

    //累计已支付金额
    @get:Bindable
    var accumulateTotalPayment: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(3)
            accumulateTotalPaymentBig = "大写：${ChineseAmountFormatter.format(value)}"
        }

    //大写
    @get:Bindable
    var accumulateTotalPaymentBig: String = "大写："
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }


    //本次应付款金额
    @get:Bindable
    var thisTimePaymentAmount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(30)
            thisTimePaymentAmountBig = "大写：${ChineseAmountFormatter.format(value)}"
        }

    //大写
    @get:Bindable
    var thisTimePaymentAmountBig: String = "大写："
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }

    //拖欠货款中应付金额
    @get:Bindable
    var eligibleAssets: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    @get:Bindable
    var paymentChannel: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(23)
        }
    /**
     * A plain field with no notification, and the projectId setter does not reset it.
     * paymentTypeType and invoiceType work the same way.
     */
    var paymentChannelType: String = ""

    @get:Bindable
    var paymentType: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }
    var paymentTypeType: String = ""


    @get:Bindable
    var paymentDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }

    @get:Bindable
    var invoice: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    var invoiceType: String = ""


    //开户银行
    @get:Bindable
    var bankOfDeposit: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    //施工员
    var constructionWorkerId: Int = 0
    /**
     * Pairs with constructionWorkerId above: the projectId setter clears the name and zeroes the
     * id together. The three staff pairs below follow the same pattern.
     */
    @get:Bindable
    var constructionWorker: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }

    //项目经理
    var projectManagerId: Int = 0
    @get:Bindable
    var projectManager: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }

    //商务
    var businessId: Int = 0
    @get:Bindable
    var business: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }

    //区域经理
    var areaManagerId: Int = 0
    @get:Bindable
    var areaManager: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

}
