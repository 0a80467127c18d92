/*
 * Base screen that inflates its view binding through the constructor lambda and takes its
 * ViewModel class from the second type argument. It then calls the setup hooks in a fixed order:
 * views, data, listeners, observers.
 */
package com.example.dangerouscargodriver.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.example.dangerouscargodriver.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseAmazingActivity<VB : ViewBinding, VM : BaseViewModel>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity(), View.OnClickListener {
    lateinit var vb: VB
    lateinit var mViewModel: VM

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = inflate(layoutInflater)
        setContentView(vb.root)
        // Needs the concrete class to extend this one directly with real type arguments, because
        // index 1 of them is read as the VM class.
        mViewModel = ViewModelProvider(this).get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>)
        initView(savedInstanceState)
        initData()
        initListener()
        createObserver()
    }

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()
    abstract fun initListener()
    abstract fun createObserver()

    fun setOnClick(vararg views: View) = views.forEach { it.setOnClickListener(this) }
}
