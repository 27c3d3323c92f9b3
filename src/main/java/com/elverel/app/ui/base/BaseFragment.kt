package com.elverel.app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Subclasses pass their binding's inflate function; binding is usable once onCreateView has run.
 * The binding is made once per fragment: a view created again (after Back) is the same one, with
 * the lists and pagers the subclasses set up once.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : Fragment() {

    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!::binding.isInitialized) binding = bindingInflater.invoke(inflater)
        return binding.root
    }
}
