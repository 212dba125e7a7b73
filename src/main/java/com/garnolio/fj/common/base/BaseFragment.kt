/*
 * Base for fragments built from a view binding and a view model. The binding exists only between
 * onCreateView and onDestroyView, and mContext exists from onAttach on.
 */
package com.garnolio.fj.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Inflates the binding in onCreateView and runs initObserver, initData and initClick once the view
 * exists. The view model lives as long as the fragment.
 */
abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {
    private var _binding: VB? = null
    /**
     * Throws outside the view's lifetime, for example after onDestroyView has cleared _binding.
     */
    val binding: VB get() = _binding!!
    lateinit var mContext: Context
        private set
    private var viewModel: VM? = null

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun getViewModelClass(): Class<VM>

    fun getViewModel(): VM {
        // Created on the first call and cached after that. It is scoped to this fragment, not to
        // its view.
        return viewModel ?: ViewModelProvider(this).get(getViewModelClass()).also { viewModel = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initData()
        initClick()
    }

    open fun initObserver() {}

    open fun initData() {}

    open fun initClick() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that the fragment, which can outlive its view, keeps no old views.
        _binding = null
    }
}
