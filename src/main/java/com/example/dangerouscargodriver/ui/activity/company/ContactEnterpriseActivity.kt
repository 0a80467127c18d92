/*
 * Sends a contact request to an enterprise and then helps the user reach it by phone. Values read
 * from the launching intent and the signed-in user's phone prefill the form. Tapping the submit
 * button validates the name and phone, then calls the view model's contactCompany. The activity
 * reacts to three LiveData streams from the view model: a successful send shows a bottom dialog, a
 * phone number opens the dialer, and a "no times" result offers a shortcut to a mall item.
 */
package com.example.dangerouscargodriver.ui.activity.company

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.example.dangerouscargodriver.R
import com.example.dangerouscargodriver.getAppViewModel
import com.example.dangerouscargodriver.base.activity.BaseAmazingActivity
import com.example.dangerouscargodriver.databinding.ActivityContactEnterpriseBinding
import com.example.dangerouscargodriver.ext.toast
import com.example.dangerouscargodriver.utils.DlcTextUtils
import com.example.dangerouscargodriver.utils.dlcIsEmpty
import com.example.dangerouscargodriver.utils.dlcIsNotEmpty
import com.example.dangerouscargodriver.utils.img.RegexUtils
import com.example.dangerouscargodriver.view.TipPopupTitleNewWindow
import com.example.dangerouscargodriver.viewmodel.ContactEnterpriseViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.therouter.TheRouter

class ContactEnterpriseActivity : BaseAmazingActivity<ActivityContactEnterpriseBinding, ContactEnterpriseViewModel>(ActivityContactEnterpriseBinding::inflate) {


    val co_name by lazy { intent.getStringExtra("co_name") }
    val requirement by lazy { intent.getStringExtra("requirement") }

    /**
     * Read once from the intent on first access, may be null, and passed unchanged to
     * contactCompany.
     */
    val showJobPhone by lazy { intent.getStringExtra("show_job_phone") }  //招聘人联系方式
    val showJobName by lazy { intent.getStringExtra("show_job_name") }  //招聘人信息

    /**
     * Built on the first successful send and reused for later ones.
     */
    var dialogContactEnterprisePhone: CustomDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        vb.title.headTitle.text="联系企业"

        vb.title.ibBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Prefills the phone from the app-wide user info; this stays unset if that info has not
        // loaded yet.
        vb.etPhone.setText(getAppViewModel().mUserInfo.value?.baseInfo?.phone)
        if (dlcIsNotEmpty(requirement)){
            vb.etDemand.setText(requirement)
        }
    }

    override fun initListener() {
        setOnClick(vb.tvUp)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_up -> {
                // Checks run in a fixed order, and the first failure shows a toast and returns, so
                // contactCompany is only reached when every check passes.
                if (DlcTextUtils().isEmpty(vb.etName.text)) {
                    toast("请输入姓名")
                    return
                }
                // The length is measured on untrimmed text, while the regex below sees trimmed
                // text. For example, " Li " has length 4 and passes here even though its trimmed
                // form has 2 characters.
                if (vb.etName.text.toString().length in 2..18) {

                } else {
                    toast("姓名限制在2-18字以内")
                    return
                }


                if (!RegexUtils.isName(vb.etName.text.toString().trim())) {
                    toast("姓名输入错误")
                    return
                }

                if (DlcTextUtils().isEmpty(vb.etPhone.text)) {
                    toast("请输入电话")
                    return
                }
                // The phone must be exactly 11 characters before the regex check runs.
                if (vb.etPhone.text.toString().length != 11) {
                    toast("电话限制在11位")
                    return
                }

                if (!RegexUtils.isPhone(vb.etPhone.text.toString())) {
                    toast("电话输入错误")
                    return
                }


                // co_id falls back to 0 when the intent lacks it.
                mViewModel.contactCompany(intent.getIntExtra("co_id", 0), vb.etName.text.toString(), vb.etPhone.text.toString(), vb.etDemand.text.toString(),showJobPhone,showJobName)
            }
        }
    }

    override fun createObserver() {

        // A successful send clears all three fields, so a second tap must re-enter the name and
        // phone.
        mViewModel.companyContactListLiveData.observe(this, {
            toast("消息发送成功")
            vb.etName.setText("")
            vb.etPhone.setText("")
            vb.etDemand.setText("")
            if (dlcIsEmpty(dialogContactEnterprisePhone)) {
                dialogContactEnterprisePhone = CustomDialog(ContactEnterprisePhoneBinder(this, it))
                dialogContactEnterprisePhone!!.setAlign(CustomDialog.ALIGN.BOTTOM)
                dialogContactEnterprisePhone!!.setMaskColor(ContextCompat.getColor(this, R.color.black30))
                // Back press and outside taps cannot dismiss the dialog, so the binder has to
                // close it.
                dialogContactEnterprisePhone!!.setCancelable(false)
                dialogContactEnterprisePhone!!.show(this)
            } else {
                dialogContactEnterprisePhone!!.show(this)
            }
        })

        mViewModel.saveGetPhoneLogLiveData.observe(this, {
            // ACTION_DIAL only fills in the dialer with the number and does not place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$it")
            intent.data = data
            startActivity(intent)
        })


        // The popup shows bean.key, or an empty message when it is null. Its confirm action routes
        // to the mall details page with bean.value as goods_id.
        mViewModel.isNoTimesLiveData.observe(this, { bean ->

            var window = TipPopupTitleNewWindow(
                    this@ContactEnterpriseActivity,
                    "提示",
                    bean.key ?: "",
                    { TheRouter.build("vsiji/activity/MallDetails").withInt("goods_id", bean.value).navigation(this@ContactEnterpriseActivity) },
                    "前往",
                    "取消"
            )
            window.showPopupWindow()
        })

    }

}
